/*
 * A three-argument callback that opens the shopping list screen for a chosen list overview; the
 * label and flag do not affect the launch.
 */
package app.main;

import app.shoppinglist.ShoppingListOverview;

import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity;

public final class ShoppingListLaunchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final MainActivity activity;

    public ShoppingListLaunchAction(MainActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object overview, Object label, Object flag) {
        ShoppingListOverview shoppingListOverview = (ShoppingListOverview) overview;
        String name = (String) label;
        ((Boolean) flag).booleanValue();
        // With a null overview the call returns Unit without starting any activity.
        if (shoppingListOverview != null) {
            // Of the list's data, only its id is given to the launcher.
            ShoppingListActivity.Launcher.start$default(ShoppingListActivity.Companion, this.activity, null, null, shoppingListOverview.id, null, false, false, false, 246);
        }
        return kotlin.Unit.INSTANCE;
    }
}
