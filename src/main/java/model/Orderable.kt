package model

import app.items.OrderedItem

/**
 * An item of a list that the app keeps in its own order (brochures, alerts, companies, search results): [order] is
 * its place, set when the list is loaded or paged and used to sort and to page on from the last item. It is an
 * [OrderedItem], so the paged lists (ItemListManager) take it.
 */
interface Orderable : OrderedItem
