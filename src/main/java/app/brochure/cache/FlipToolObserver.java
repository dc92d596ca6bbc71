package app.brochure.cache;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;
import com.sydara.sydara.v2.ui.brochure.BrochureToolbar;
import com.sydara.sydara.v2.ui.brochure.BrochureTransitionTargetView;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.brochure.overlay.QuickAddSuggestion;
import app.brochure2.BrochureViewModel;
import app.common.ContextUtilsKt;
import app.common.Resource;
import app.common.ShareHelper;
import app.common.ViewExtensionsKt;
import app.product.ShoppingListItemViewModel;
import app.shoppinglist.ui.FlyToCartAnimations;
import app.shoppinglist.ui.ShoppingListViewModel2;
import app.sharing.dialogs.ShoppingListPickerDialog;
import kotlin.Pair;

/**
 * Reacts to LiveData changes for FlipToolActivity, and the type given at construction chooses
 * which value is expected and how it updates the screen. Values arrive as Object, and each case
 * casts them to its own type, such as an add request, a brochure paired with lists, a created-list
 * event, a suggestion, a flag or a share resource. Cases update views found by id on the activity,
 * call activity or view-model methods, or schedule work with a delay. An instance must observe
 * only a LiveData whose value type matches its case, or the cast throws.
 */
public final class FlipToolObserver implements Observer<Object> {
    // Selects which of the activity's observers this instance runs.
    public final int type;
    public final FlipToolActivity activity;

    public FlipToolObserver(FlipToolActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        FlipToolActivity obj2 = this.activity;
        // Stays null unless case 7 finds a toolbar, so the count text is skipped when there is no
        // toolbar.
        MaterialButton materialButton = null;
        ShoppingListAddRequest it;
        switch (type) {
            case 0:
                FlipToolActivity this$0 = obj2;
                it = (ShoppingListAddRequest) obj;
                // Only status ordinals 2 and 5 do anything, and other statuses are ignored.
                // Ordinals follow the enum's declaration order, so reordering its constants
                // changes which status triggers each branch.
                switch (it.status.ordinal()) {
                    case 2:
                        // Animate the added item into the toolbar's shopping count button.
                        ImageView view = (ImageView) this$0.findViewById(R.id.iv_shopping_add_animation);
                        FlyToCartAnimations flyToCartAnimations = FlyToCartAnimations.INSTANCE;
                        // The fly animation goes from the add-animation image to the toolbar's
                        // shopping count button, with ActivityRefreshAction bound to the activity
                        // passed in as well.
                        FlyToCartAnimations.startFlyAnimation$default(flyToCartAnimations, it, view, ((BrochureToolbar) this$0.findViewById(R.id.toolbar)).getShoppingCountButton(), null, 0, new ActivityRefreshAction(this$0), 24);
                        return;
                    case 5:
                        this$0.onShoppingItemAdded();
                        return;
                    default:
                        return;
                }
            case 1:
                FlipToolActivity this$02 = obj2;
                Pair keyValuePair = (Pair) obj;
                Brochure brochure = (Brochure) keyValuePair.getFirst();
                List shoppingLists = (List) keyValuePair.getSecond();
                // An activity opened for a specific list (id above 0) just finishes. Otherwise the
                // brochure's own displayed list is used if it is set, and the user picks a list
                // only when neither id exists. For example, shoppingListId 0 and
                // displayedShoppingListId 7 opens the brochure with list 7.
                if (this$02.shoppingListId > 0) {
                    this$02.finish();
                    return;
                }
                long displayedShoppingListId = brochure.displayedShoppingListId;
                if (displayedShoppingListId > 0) {
                    this$02.openBrochureWithList(brochure, displayedShoppingListId);
                    return;
                } else {
                    // The picker is filled with the lists and given OpenBrochureAction as its done
                    // listener before it is created, so the chosen list opens the brochure.
                    ShoppingListPickerDialog dialog = new ShoppingListPickerDialog(this$02);
                    dialog.showDialog(shoppingLists);
                    dialog.setDoneListener(new OpenBrochureAction(this$02, brochure));
                    dialog.createDialog();
                    return;
                }
            case 2:
                FlipToolActivity this$03 = obj2;
                ShoppingListViewModel2.CreatedListEvent createdListEvent = (ShoppingListViewModel2.CreatedListEvent) obj;
                long j = createdListEvent.listId;
                boolean z = createdListEvent.rememberList;
                ShoppingListItemViewModel shoppingListItemViewModel = this$03.productInfoViewModel;
                ShoppingListAddRequest currentItem = shoppingListItemViewModel.currentItem.getValue();
                // Once a new list has been created, the pending item, if there is one, is added to
                // that list, and rememberList is passed through.
                if (currentItem != null) {
                    shoppingListItemViewModel = this$03.productInfoViewModel;
                    ShoppingListItemViewModel.addToShoppingList$default(shoppingListItemViewModel, currentItem, j, z, null, null, 24);
                }
                return;
            case 3:
                FlipToolActivity this$04 = obj2;
                QuickAddSuggestion quickAddSuggestion = (QuickAddSuggestion) obj;
                BrochureTagType type = quickAddSuggestion.type;
                Group group_shopping_item_control = (Group) this$04.findViewById(R.id.group_shopping_item_control);
                // The control group shows only when the suggestion is visible and its type is a
                // product or a custom overlay. Any other type, or visible false, hides it. A
                // missing group view is skipped.
                if (group_shopping_item_control != null) {
                    group_shopping_item_control.setVisibility(quickAddSuggestion.visible
                            && (type == BrochureTagType.CUSTOM_OVERLAY || type == BrochureTagType.PRODUCT) ? View.VISIBLE : View.GONE);
                }
                return;
            case 4:
                FlipToolActivity this$05 = obj2;
                Pair keyValuePair2 = (Pair) obj;
                BrochureViewModel brochureViewModel = this$05.brochureViewModel;
                // Posts true only when the pair's first element is a Resource.Success; a null pair
                // or any other resource posts false. postValue may be called from any thread.
                brochureViewModel.operationSucceeded.postValue((keyValuePair2 != null ? (Resource) keyValuePair2.getFirst() : null) instanceof Resource.Success);
                return;
            case 5:
                FlipToolActivity this$06 = obj2;
                Boolean success = (Boolean) obj;
                // Only a failure shows the connection-error snackbar; success does nothing here.
                if (!success) {
                    ViewExtensionsKt.showSnackbar$default(this$06, R.string.connection_error, 0, null, null, 14);
                    return;
                }
                return;
            case 6:
                FlipToolActivity this$07 = obj2;
                Boolean success$0040 = (Boolean) obj;
                // Success clears the product photo, and failure shows the connection-error
                // snackbar.
                if (success$0040.booleanValue()) {
                    ShoppingListItemViewModel shoppingListItemViewModel2 = this$07.productInfoViewModel;
                    shoppingListItemViewModel2.resetPhoto();
                    return;
                }
                ViewExtensionsKt.showSnackbar$default(this$07, R.string.connection_error, 0, null, null, 14);
                return;
            case 7:
                FlipToolActivity this$08 = obj2;
                Brochure it2 = (Brochure) obj;
                BrochureToolbar toolbar = (BrochureToolbar) this$08.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    materialButton = toolbar.getShoppingCountButton();
                }
                if (materialButton != null && it2 != null) {
                    // The toolbar count shows the brochure's shopping-list count. A null brochure
                    // leaves both the count and the content state unchanged.
                    materialButton.setText(String.valueOf(it2.shoppingListCount));
                }
                boolean fromShoppingList = this$08.fromShoppingList;
                if (it2 != null) {
                    // Shows the brochure content state from the brochure's details, the activity's
                    // fromShoppingList flag and the brochure's overview.
                    FlipToolActivity.showContentState$default(this$08, FlipToolActivity.ContentState.BROCHURE, it2.publisherName, it2.mediaItemType, it2.validFromDate, it2.validToDate, it2.size, true, it2.name, it2.headline, fromShoppingList, it2.toOverview(), null, 2048, null);
                }
                return;
            case 8:
                FlipToolActivity this$09 = obj2;
                Boolean success$00402 = (Boolean) obj;
                // On failure a TransitionStartTask is posted to the transition target view with a
                // 150 ms delay; success does nothing here.
                if (!success$00402.booleanValue()) {
                    BrochureTransitionTargetView iv_window_transition_target = (BrochureTransitionTargetView) this$09.findViewById(R.id.iv_window_transition_target);
                    iv_window_transition_target.postDelayed(new TransitionStartTask(this$09), 150L);
                    return;
                }
                return;
            case 9:
                FlipToolActivity this$010 = obj2;
                // Any value shows the load-error state with the connection-error title, an unknown
                // media type, empty details and the error red colour. The observed value itself is
                // not read.
                this$010.showContentState(FlipToolActivity.ContentState.LOAD_ERROR, this$010.getString(R.string.connection_error_title), MediaItemType.UNKNOWN, null, null, 0, false, null, null, false, null, ContextUtilsKt.getColorCompat(this$010, R.color.errorRed));
                return;
            case 10:
                FlipToolActivity this$011 = obj2;
                BrochureOverview brochureOverview = (BrochureOverview) obj;
                // The overview is opened only after a 200 ms delay, through runDelayed.
                this$011.runDelayed(200L, new OverviewOpenAction(this$011, brochureOverview));
                return;
            default:
                FlipToolActivity this$012 = obj2;
                Resource operation = (Resource) obj;
                // Any type without its own case treats the value as a share Resource and passes it
                // to ShareHelper together with the activity.
                ShareHelper.share$default(operation, this$012, null, null, null, 14);
                return;
        }
    }
}
