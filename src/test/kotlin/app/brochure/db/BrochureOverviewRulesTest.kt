/*
 * Tests the Discover tab's BrochureOverviewComparator and the followed tab's comparator, together
 * with the validity flags that BrochureOverview derives from its date strings. All dates are built
 * relative to today, so the expectations hold on any run day.
 */
package app.brochure.db

import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.company.Company
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.brochure.loader.BrochureOverviewComparator as FollowedBrochureComparator

/** The overview's sort rules (discover and followed tabs) and its validity dates. */
class BrochureOverviewRulesTest {

    /**
     * Gives the date offset days from today as a yyyy-MM-dd string, the form the model reads its
     * dates from.
     */
    private fun day(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, offset)
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    /**
     * The publisher id mirrors the id, so each brochure stands for its own retailer.
     */
    private fun brochure(id: Long, begin: Int, end: Int) =
        BrochureOverview(id = id, publisherId = id, beginDateString = day(begin), endDateString = day(end))

    @Test
    fun discoverPutsFollowedCompaniesFirstInTheirOrderThenMoreClickedOnes() {
        val followedSecond = BrochureWithCompany(brochure(1, -1, 5), Company(id = 1, isFollowed = true, order = 2))
        val followedFirst = BrochureWithCompany(brochure(2, -1, 5), Company(id = 2, isFollowed = true, order = 1))
        val fewClicks = BrochureWithCompany(brochure(3, -1, 5), Company(id = 3, clickCount = 1))
        val manyClicks = BrochureWithCompany(brochure(4, -1, 5), Company(id = 4, clickCount = 9))
        // Followed companies come first by their order (order 1 is brochure 2, then brochure 1).
        // Unfollowed ones follow by click count, highest first: 9 before 1.
        val sorted = listOf(fewClicks, followedSecond, manyClicks, followedFirst).sortedWith(BrochureOverviewComparator(Date()))
        assertEquals(listOf(2L, 1L, 4L, 3L), sorted.map { it.brochure.id })
    }

    @Test
    fun followedTabShowsValidBrochuresFirstSoonestEndingFirst() {
        val expired = brochure(1, -9, -2)
        val future = brochure(2, 3, 9)
        val validLater = brochure(3, -1, 6)
        val validSooner = brochure(4, -1, 2)
        val comparator = FollowedBrochureComparator()
        // Valid brochures come first, the one ending in 2 days before the one ending in 6, and the
        // expired brochure comes last.
        assertEquals(listOf(4L, 3L, 1L), listOf(expired, validLater, validSooner).sortedWith(comparator).map { it.id })
        // A valid brochure comes before one that has not begun.
        assertEquals(listOf(4L, 2L), listOf(future, validSooner).sortedWith(comparator).map { it.id })
    }

    @Test
    fun followedTabOrdersFutureBrochuresByBeginDate() {
        val later = brochure(1, 5, 9)
        val sooner = brochure(2, 2, 7)
        // Beginning in 5 days against 2 days returns a positive 1, so the later one sorts after.
        assertEquals(1, FollowedBrochureComparator().compare(later, sooner))
        assertEquals(listOf(2L, 1L), listOf(later, sooner).sortedWith(FollowedBrochureComparator()).map { it.id })
    }

    @Test
    fun followedTabShowsFutureBrochuresBeforeExpiredOnes() {
        val expired = brochure(1, -9, -2)
        val future = brochure(2, 3, 9)
        assertEquals(listOf(2L, 1L), listOf(expired, future).sortedWith(FollowedBrochureComparator()).map { it.id })
    }

    @Test
    fun aBrochureEndingTodayIsStillValidAndOneEndingYesterdayIsExpired() {
        // Ending today (offset 0) is not expired, ending yesterday is expired, and beginning
        // tomorrow counts as future.
        assertFalse(brochure(1, -3, 0).isExpired)
        assertTrue(brochure(2, -3, -1).isExpired)
        assertTrue(brochure(3, 1, 4).isFuture)
    }
}
