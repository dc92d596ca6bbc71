package app.shoppinglist3

internal class ShoppingListMapper(private val manager: ShoppingListBuilder,
                                  private val withInfo: Boolean
) : nj.g_2<Long, jj.g_2<List<ShoppingList>>> {

    override fun apply(user: Long): jj.g_2<List<ShoppingList>> {

        val single = manager.shoppingListRepository.getListsForUser(user)

        // Every list returned for the user gets its items decorated again.
        return tj.a0_2(single, nj.g_2<List<ShoppingList>, List<ShoppingList>> { linkedLists ->

            linkedLists.map { meta ->

                val items = manager.decorateItems(lk.j_2.s0(meta.items), null, null, true)

                if (withInfo) {
                    // The name is resolved against all of the user's lists, not this one alone.
                    val newInfo = meta.metaInfo.copy(name = manager.nameInteractor.resolveName(meta, linkedLists))
                    return@map meta.copy(metaInfo = newInfo, items = items)
                } else {
                    return@map meta.copy(items = items)
                }
            }
        })
    }
}
