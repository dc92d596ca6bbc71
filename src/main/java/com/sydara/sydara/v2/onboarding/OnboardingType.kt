/*
 * Maps each onboarding variant to the ordered list of pages it shows, and turns a name into a
 * variant; a name that matches no constant gives null instead of an exception.
 */
package com.sydara.sydara.v2.onboarding

import androidx.annotation.Keep
import com.sydara.sydara.v2.ui.onboarding.OnboardingPage

@Keep
enum class OnboardingType(val pages: List<OnboardingPage>) {
    NO(listOf()),
    FAVORITES(listOf(OnboardingPage.FAVORITES)),
    LOCATION(listOf(OnboardingPage.LOCATION)),
    FAVORITES_LOCATION(listOf(OnboardingPage.FAVORITES, OnboardingPage.LOCATION)),
    LOCATION_FAVORITES(listOf(OnboardingPage.LOCATION, OnboardingPage.FAVORITES)),
    /**
     * FULL holds the same pages in the same order as LOCATION_FAVORITES.
     */
    FULL(listOf(OnboardingPage.LOCATION, OnboardingPage.FAVORITES));

    companion object {
        @JvmStatic
        fun fromString(value: String): OnboardingType? {
            return try {
                // valueOf matches names exactly and case-sensitively, so "full" or " FULL" falls
                // to the catch and returns null.
                valueOf(value)
            } catch (e: Exception) {
                null
            }
        }
    }
}
