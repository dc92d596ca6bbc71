package app.items

/**
 * An item of a paged list (alerts, news messages, offers) with its place in the list: [order] is set when a page is
 * stored, and the next page is fetched from the order after the last item's.
 */
interface OrderedItem {
    var order: Int
}
