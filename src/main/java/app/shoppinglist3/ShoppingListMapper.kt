/*
 * Turns a user id into a Flowable of that user's shopping lists. Each DAO emission is mapped list
 * by list, with every list's items decorated and, when withInfo is set, its name resolved.
 */
package app.shoppinglist3

internal class ShoppingListMapper(private val manager: ShoppingListBuilder,
                                  private val withInfo: Boolean
) : io.reactivex.functions.Function<Long, io.reactivex.Flowable<List<ShoppingList>>> {

    override fun apply(user: Long): io.reactivex.Flowable<List<ShoppingList>> {

        val single = manager.shoppingListRepository.shoppingListDao.observeLists(user)

        return io.reactivex.internal.operators.flowable.FlowableMap(single, io.reactivex.functions.Function<List<ShoppingList>, List<ShoppingList>> { linkedLists ->

            linkedLists.map { meta ->

                val items = manager.decorateItems(meta.items.toMutableList(), null, null, true)

                // withInfo is fixed for each mapper instance, so every emission and every list
                // takes the same branch.
                if (withInfo) {
                    // Name resolution receives the whole emitted batch, so a list's resolved name
                    // can depend on the other lists in the same emission.
                    val newInfo = meta.metaInfo.copy(name = manager.nameInteractor.resolveName(meta, linkedLists))
                    return@map ShoppingList.copy(meta, newInfo, items, null, null, null, null, null, null, null, false, false, false, 0, null, null, 32764)
                } else {
                    return@map ShoppingList.copy(meta, null, items, null, null, null, null, null, null, null, false, false, false, 0, null, null, 32765)
                }
            }
        })
    }
}
