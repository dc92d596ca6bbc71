package app.shoppinglist3

import app.common.ColorScheme
import app.company3.CompanyIndex
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary.ItemKind
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem

/**
 * The summaries of one list as its screen shows them, built each time the list, the companies or the view options
 * change:
 * - a PUBLISHER summary per publisher of the list's items (in the companies' order, then by name) and an OTHER
 *   summary for the items of no publisher, each followed in itemsWithSummaries by its items (highest position
 *   first, as a drag numbers them);
 * - with "group completed items", the completed items leave their publisher's summary for a DONE summary of that
 *   publisher, after all open summaries;
 * - the OVERALL summary (under the list's name) totals every item.
 * filterableSummaries are the list screen's pages: OVERALL, each publisher's and OTHER, and one DONE page while
 * completed items are grouped. Every item, in items and in itemsWithSummaries, carries its summary and the list's
 * comments on it (by its server id, highest position first).
 */
object ShoppingListSummaries {

    @JvmStatic
    fun summarize(builder: ShoppingListBuilder, list: ShoppingList, companies: CompanyIndex, groupCompleted: Boolean,
                  sortExpiring: Boolean, expandComments: Boolean): ShoppingList {
        val config = builder.remoteConfig.shoppingListConfig
        val editable = list.metaInfo.isEditable
        fun summary(kind: ItemKind, name: String, company: Company?, items: List<ShoppingItem>) =
            ShoppingListSummary(kind, name, items.sumOf { it.quantity }, items.filter { !it.completed }.sumOf { it.quantity },
                items.sumOf { it.totalPrice.toDouble() }, items.sumOf { it.totalOldPrice.toDouble() },
                items.all { !it.hasPrice || it.isPriceExact }, items.all { !it.hasPrice || it.isOldPriceExact },
                items.count { !it.hasPrice }, company, ColorScheme(), config, 0, editable)

        val items = list.items.sortedByDescending { it.position }
        val byName = items.groupBy(PublisherNameMapper(builder)::invoke).mapKeys { it.key as String }
        val order = companies.companies.withIndex().associate { it.value.name to it.index }
        val names = byName.keys.filter { it != builder.otherLabel }
            .sortedWith(FallbackComparator<String>(MapOrderComparator<String>(order))) + builder.otherLabel
        val open = mutableListOf<Pair<ShoppingListSummary, List<ShoppingItem>>>()
        val done = mutableListOf<Pair<ShoppingListSummary, List<ShoppingItem>>>()
        for (name in names.filter { ContainsKeyPredicate(byName).invoke(it) as Boolean }) {
            val group = byName.getValue(name)
            val company = if (name == builder.otherLabel) null else companyOf(group[0], companies)
            val (completed, rest) = if (groupCompleted) group.partition { CompletedItemPredicate.INSTANCE.invoke(it) as Boolean } else Pair(emptyList(), group)
            if (rest.isNotEmpty()) {
                open += summary(if (company == null) ItemKind.OTHER else ItemKind.PUBLISHER, name, company, rest) to rest
            }
            if (completed.isNotEmpty()) {
                done += summary(ItemKind.DONE, builder.doneLabel, company, completed) to completed
            }
        }

        val rows = mutableListOf<Any>()
        val withSummaries = mutableListOf<ShoppingItem>()
        for ((groupSummary, group) in open + done) {
            val attached = group.map { item ->
                item.copy(shoppingListSummary = groupSummary, comments = list.comments.filter { it.remoteShoppingItemId == item.remoteShoppingItemId }
                    .sortedWith(app.shoppinglist.actions.ItemPositionComparator<ShoppingItemComment>()))
            }
            groupSummary.items = attached
            rows.add(groupSummary)
            rows.addAll(attached)
            withSummaries.addAll(attached)
        }
        val overall = summary(ItemKind.OVERALL, list.name, null, items).also { it.items = withSummaries }
        val pages = listOf(overall) + open.map { it.first } +
            (if (done.isEmpty()) emptyList() else listOf(summary(ItemKind.DONE, builder.doneLabel, null, done.flatMap { it.second })))
        return ShoppingList(list.metaInfo, withSummaries, list.users, list.comments, overall, pages, rows, list.lastAddedCompany,
            list.formattedCreationDate, groupCompleted, sortExpiring, expandComments, open.count { it.first.price > 0 },
            list.restrictedPublisherId, list.localOwnerUserDetails)
    }

    /** The stored company of the item's publisher, else one made of what the item knows of it. */
    private fun companyOf(item: ShoppingItem, companies: CompanyIndex): Company =
        companies.byPublisherId.value[item.publisherId]
            ?: Company(id = item.publisherRefId ?: 0L, publisherId = item.publisherId ?: 0L, name = item.publisherName ?: "")
}
