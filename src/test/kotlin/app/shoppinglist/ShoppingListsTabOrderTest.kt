/*
 * Checks that sorting list overviews with ItemOrderComparator gives ascending order values, and
 * with ItemReverseOrderComparator gives the most recently completed list first, by comparing
 * resulting ids.
 */
package app.shoppinglist

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.user.UserDetails
import org.junit.Assert.assertEquals
import org.junit.Test

/** The lists tab shows active lists in their stored order and completed lists newest-completed first. */
class ShoppingListsTabOrderTest {

    /**
     * Only the meta info varies between overviews; isCompleted is true only when completedAt is
     * positive, so the default of 0 builds an active list.
     */
    private fun overview(id: Long, order: Int = 0, completedAt: Long = 0) = ShoppingListOverview(
        ShoppingListMetaInfo(id = id, name = "List $id", order = order, isCompleted = completedAt > 0, completionStatusTimestamp = completedAt),
        emptyList(), emptySet(), emptyList(), 0, 0, null, null, null, false, UserDetails()
    )

    @Test
    fun activeListsFollowTheirOrder() {
        val lists = listOf(overview(1, order = 3), overview(2, order = 1), overview(3, order = 2))
        // Orders 1, 2, 3 belong to ids 2, 3, 1.
        assertEquals(listOf(2L, 3L, 1L), lists.sortedWith(ItemOrderComparator<ShoppingListOverview>()).map { it.id })
    }

    @Test
    fun completedListsShowTheLatestCompletedFirst() {
        val lists = listOf(overview(1, completedAt = 100), overview(2, completedAt = 300), overview(3, completedAt = 200))
        // Timestamps 300, 200, 100 belong to ids 2, 3, 1.
        assertEquals(listOf(2L, 3L, 1L), lists.sortedWith(ItemReverseOrderComparator<ShoppingListOverview>()).map { it.id })
    }
}
