package com.sydara.sydara.v2.app

/**
 * UP_TO_DATE and FLEXIBLE_DOWNLOADED keep the defaults -1 and 0.
 */
enum class AppUpdateState(
    val updateAvailability: Int = -1, val installStatus: Int = 0
) {
    UP_TO_DATE,
    FLEXIBLE_NEEDED(
        updateAvailability = 0,
        installStatus = 1
    ),
    IMMEDIATE_NEEDED(
        updateAvailability = 1,
        installStatus = 2
    ),
    FLEXIBLE_DOWNLOADED;

    /** The Play update type (AppUpdateType FLEXIBLE 0, IMMEDIATE 1) that the state stands for: updateAvailability. */
    @JvmField
    val status: Int = updateAvailability

    fun getStatus(): Int = status

    companion object
}
