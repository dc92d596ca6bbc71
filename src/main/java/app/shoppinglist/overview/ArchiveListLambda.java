/*
 * Deferred no-argument callback that hands one shopping list overview to the adapter's
 * onOverviewClick handler when it runs. Both values are captured up front, so the call can run
 * later, for example after a delay.
 */
package app.shoppinglist.overview;

import app.shoppinglist.ShoppingListOverview;

public final class ArchiveListLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public ArchiveListLambda(ShoppingListOverviewAdapter fragment, ShoppingListOverview shoppingList) {
        super(0);
        this.fragment = fragment;
        this.shoppingList = shoppingList;
    }

    public final ShoppingListOverviewAdapter fragment;
    public final ShoppingListOverview shoppingList;

    @Override
    public Object invoke() {
        this.fragment.onOverviewClick.g(this.shoppingList);
        return kotlin.Unit.INSTANCE;
    }
}
