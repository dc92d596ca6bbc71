/*
 * Feeds loose items through ShoppingListSummaries.summarize with an empty company index, and reads
 * back the mixed rows of summaries and items, the filterable summaries and the totals. The group
 * flag decides whether completed items stay with their publisher or move into DONE groups. rows
 * turns each row into a short string, so a whole ordering can be compared in one assertion.
 */
package app.shoppinglist3

import app.company3.CompanyIndex
import app.di.ServiceLocator
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary.ItemKind
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.user.UserDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The summaries of a list (ShoppingListSummaries): grouping by publisher, the DONE groups, the totals. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "summaries"])
class ShoppingListSummariesRulesTest {

    /**
     * A getter, so every call reads the provider's current value; the cast fails if that value is
     * not a ShoppingListBuilder.
     */
    private val builder get() = ServiceLocator.syncConfigProvider.value as ShoppingListBuilder

    /**
     * The publisher id follows from the name: the two names used here map to 5 and 6, and any
     * other name, null included, gives 0.
     */
    private fun item(title: String, publisher: String?, position: Int, done: Boolean = false, price: Float? = null, quantity: Int = 1) =
        ShoppingItem(title = title, publisherName = publisher, publisherId = if (publisher == "Aldi") 5L else if (publisher == "Lidl") 6L else 0L,
            position = position, completed = done, price = price, quantity = quantity)

    /**
     * The two trailing flags stay false in every test, so only group varies.
     */
    private fun summarize(group: Boolean, vararg items: ShoppingItem) = ShoppingListSummaries.summarize(builder,
        ShoppingList(ShoppingListMetaInfo(id = 1, name = "Week"), items.toList(), emptyList(), emptyList(), ShoppingListSummary(), emptyList(),
            emptyList<Any>(), null, null, false, false, false, 0, null, UserDetails()), CompanyIndex(emptyList()), group, false, false)

    /**
     * A summary reads "[TYPE name]" and an item reads "title<its summary's name>". The !! fails
     * the test if an item came back without a summary.
     */
    private fun rows(list: ShoppingList) = list.itemsWithSummaries.map {
        if (it is ShoppingListSummary) "[${it.type} ${it.name}]" else (it as ShoppingItem).run { "$title<${shoppingListSummary!!.name}>" }
    }

    /**
     * Five items: three for publisher 5, one for publisher 6 and one with no publisher; two of
     * them are completed.
     */
    private val items = arrayOf(item("Tea", "Lidl", 1), item("Milk", "Aldi", 1), item("Soap", null, 1, done = true),
        item("Eggs", "Aldi", 2, done = true), item("Bread", "Aldi", 3))

    @Test
    fun eachPublisherHasASummaryFollowedByItsItemsHighestPositionFirstAndNoPublisherGoesUnderOther() {
        val list = summarize(false, *items)
        // Trace: publisher 5's items run by descending position, Bread 3, Eggs 2, Milk 1. Without
        // grouping, the completed Eggs stays in place and the publisherless Soap lands under OTHER
        // at the end.
        assertEquals(listOf("[PUBLISHER Aldi]", "Bread<Aldi>", "Eggs<Aldi>", "Milk<Aldi>", "[PUBLISHER Lidl]", "Tea<Lidl>", "[OTHER Other]", "Soap<Other>"), rows(list))
        assertEquals(listOf("OVERALL Week", "PUBLISHER Aldi", "PUBLISHER Lidl", "OTHER Other"), list.filterableSummaries.map { "${it.type} ${it.name}" })
        assertEquals(5L, list.filterableSummaries[1].publisherId)
    }

    @Test
    fun groupedCompletedItemsLeaveTheirPublisherForItsDoneSummaryAndADonePage() {
        val list = summarize(true, *items)
        assertEquals(listOf("[PUBLISHER Aldi]", "Bread<Aldi>", "Milk<Aldi>", "[PUBLISHER Lidl]", "Tea<Lidl>",
            "[DONE Done]", "Eggs<Done>", "[DONE Done]", "Soap<Done>"), rows(list))
        // With grouping, Eggs moves to a DONE summary that keeps publisher id 5, and Soap moves to
        // one with no publisher id. Only one DONE summary is expected among the filterable
        // summaries.
        assertEquals(listOf(5L, null), list.itemsWithSummaries.filterIsInstance<ShoppingListSummary>().filter { it.type == ItemKind.DONE }.map { it.publisherId })
        assertEquals(listOf("OVERALL", "PUBLISHER", "PUBLISHER", "DONE"), list.filterableSummaries.map { it.type.name })
        assertEquals(true, list.groupCompletedItems)
    }

    @Test
    fun summariesTotalTheirItemsAndTheOverallOneEveryItem() {
        val list = summarize(false, item("Milk", "Aldi", 1, price = 1.5f, quantity = 2), item("Eggs", "Aldi", 2, done = true, price = 2f),
            item("Tea", null, 1))
        val aldi = list.filterableSummaries[1]
        // Trace for publisher 5: quantity 2+1=3; active quantity 2, since Eggs is done; price
        // 1.5*2 + 2*1 = 5.0; no item lacks a price. The overall summary adds Tea: quantity 4,
        // active 3, the same price, and one missing price.
        assertEquals(listOf(3, 2, 5.0, 0), listOf(aldi.quantity, aldi.activeQuantity, aldi.price, aldi.missingItemPriceCount))
        val overall = list.overallSummary
        assertEquals(listOf(4, 3, 5.0, 1), listOf(overall.quantity, overall.activeQuantity, overall.price, overall.missingItemPriceCount))
    }
}
