/*
 * Orders time windows by kind, Valid before Future before Past, and within a kind by ascending
 * millis.
 */
package app.brochure.db

sealed class TimeWindow : Comparable<TimeWindow> {
    data class Past(val millisAfterFinish : Long) : TimeWindow()
    data class Valid(val remainingMillis : Long) : TimeWindow()
    data class Future(val millisBeforeStart : Long) : TimeWindow()

    /**
     * Rank decides first, so Valid(5000) sorts before Future(10). Only for equal ranks are millis
     * compared, so Past(100) sorts before Past(200).
     */
    override fun compareTo(other: TimeWindow) : Int {
        return if (this.rank != other.rank) {
            rank.compareTo(other.rank)
        } else {
            this.millis.compareTo(other.millis)
        }
    }

    /**
     * These rank values fix the group order that compareTo relies on.
     */
    val rank get() = when(this) {
        is Valid -> 1
        is Future-> 2
        is Past -> 3
    }

    val millis get() = when(this) {
        is Valid -> remainingMillis
        is Future -> millisBeforeStart
        is Past -> millisAfterFinish
    }
}
