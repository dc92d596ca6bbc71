/*
 * A dialog button handler whose action is fixed by the constructor that created it. Type 0 shares
 * a text through the system share chooser, started from the drawer controller's activity. Type 1
 * launches an OverviewStoreTask on the overview adapter's view model. owner and payload are stored
 * as Object and cast in onClick according to type. The index of the button that was pressed is
 * ignored.
 */
package app.drawer;

import android.content.DialogInterface;
import android.content.Intent;

import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.overview.OverviewStoreTask;
import app.shoppinglist.overview.ShoppingListOverviewAdapter;
import app.shoppinglist.overview.ShoppingListOverviewViewModel;

public final class DrawerDialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object payload;
    /**
     * Set only by the constructors, to 0 or 1. This keeps the casts in onClick matched to what was
     * stored.
     */
    public final int type;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
        case CODE_SHARE_SHOPPING_LIST:
            MainDrawerController mainDrawerController = (MainDrawerController) owner;
            String shoppingListCode = (String) payload;
            Intent intent = new Intent();
            // ACTION_SEND with a text/plain type and the text in EXTRA_TEXT. The chooser is
            // created with a null title.
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", shoppingListCode);
            intent.setType("text/plain");
            Intent chooser = Intent.createChooser(intent, null);
            mainDrawerController.activity.startActivity(chooser);
            return;
        case CODE_DELETE_SHOPPING_LIST:
        // Type 1 lands here. So would any other value, with the same casts.
        default:
            ShoppingListOverviewAdapter shoppingListOverviewAdapter = (ShoppingListOverviewAdapter) owner;
            ShoppingListOverview shoppingListOverview = (ShoppingListOverview) payload;

            ShoppingListOverviewViewModel shoppingListOverviewViewModel = shoppingListOverviewAdapter.viewModel;
            // The task gets both the view model and the overview, and is run through the view
            // model's launch.
            shoppingListOverviewViewModel.launch(new OverviewStoreTask(shoppingListOverviewViewModel, shoppingListOverview));
            return;
        }
    }

    public DrawerDialogClickListener(MainDrawerController mainDrawerController, String shareText) {
        this.type = 0;
        this.owner = mainDrawerController;
        this.payload = shareText;
    }

    public DrawerDialogClickListener(ShoppingListOverviewAdapter shoppingListOverviewAdapter, ShoppingListOverview overview) {
        this.type = 1;
        this.owner = shoppingListOverviewAdapter;
        this.payload = overview;
    }

    private static final int CODE_SHARE_SHOPPING_LIST = 0;
    private static final int CODE_DELETE_SHOPPING_LIST = 1;
}
