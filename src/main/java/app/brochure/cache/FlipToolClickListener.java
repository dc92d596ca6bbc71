/*
 * Dispatches clicks on the brochure viewer's controls to FlipToolActivity actions, and the type
 * passed at construction chooses the action. Most cases forward to the activity's brochure view
 * model or its shopping-list item view model. These open the brochure, load product info for the
 * current quick-add suggestion, share a preview, the current page or a short link, or add a custom
 * selection. The default case builds a jump-to-page dialog. Its slider reports back through
 * PageSliderListener and its OK button through JumpToPageDialogListener, and both are given the
 * same Handler.
 */
package app.brochure.cache;

import android.app.Application;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.app.DynamicLinkActionType;
import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;
import com.google.android.material.slider.Slider;

import app.brochure.overlay.QuickAddSuggestion;
import app.brochure.render.BrochureProductLoader;
import app.brochure.render.CustomOverlayInfoFunction;
import app.brochure2.BrochureViewModel;
import app.common.Resource;
import app.common.RxExtensionsKt;
import app.product.ShoppingListItemViewModel;
import app.shoppinglist2.TrackedLiveData;
import app.update.DynamicLinkInteractor;
import formatting.PageLabelFormatter;
import kotlin.Unit;
import share.ShareOption;
import share.SourceItem;

public final class FlipToolClickListener implements View.OnClickListener {
    // Selects which of the activity's click actions this listener runs.
    public final int type;
    public final FlipToolActivity activity;

    public FlipToolClickListener(FlipToolActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FlipToolActivity this$0 = this.activity;
        BrochureViewModel brochureViewModel;
        View inflatedView;
        switch (type) {
            case 0:
                brochureViewModel = this$0.brochureViewModel;
                brochureViewModel.openBrochure();
                return;
            case 1:
                ShoppingListItemViewModel productInfoViewModel = this$0.productInfoViewModel;
                long shoppingListId = this$0.shoppingListId;
                // Nothing happens when there is no quick-add suggestion.
                QuickAddSuggestion suggestion = productInfoViewModel.quickAddSuggestion.getValue();
                if (suggestion != null) {
                    BrochureProductLoader productLoader = productInfoViewModel.productLoader;
                    BrochureTag tag = suggestion.tag;
                    io.reactivex.Flowable productInfo;
                    // A suggestion with a brochure tag is loaded by brochure id and tag id, after
                    // the suggestion's index is copied into the tag. A suggestion without a tag is
                    // loaded by running CustomOverlayInfoFunction as a callable.
                    if (tag != null) {
                        tag.index = suggestion.index;
                        productInfo = productLoader.getProductInfo(tag.brochureId, tag.tagId, shoppingListId, false);
                    } else {
                        productInfo = RxExtensionsKt.fromCallable$default(null,
                                new CustomOverlayInfoFunction(suggestion, productLoader, shoppingListId), 1);
                    }
                    // subscribeOn moves the load work onto the RxJava IO scheduler before the view
                    // model subscribes to it.
                    io.reactivex.Flowable productInfoOnIo = productInfo.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    productInfoViewModel.loadProductInfo(productInfoOnIo, false, null);
                }
                return;
            case 2:
                this$0.addCustomSelectionToShoppingList();
                return;
            case 3:
                brochureViewModel = this$0.brochureViewModel;
                brochureViewModel.onShareBrochurePreview.j(Unit.INSTANCE);
                return;
            case 4:
                brochureViewModel = this$0.brochureViewModel;
                brochureViewModel.onBrochureShareCurrentPage.j(Unit.INSTANCE);
                return;
            case 5:
                brochureViewModel = this$0.brochureViewModel;
                Brochure brochure = brochureViewModel.brochure.getValue();
                // Sharing is skipped while no brochure has been loaded.
                if (brochure != null) {
                    String string;
                    boolean z;
                    TrackedLiveData<Resource<SourceItem>> shareLiveData = brochureViewModel.shareEvent;
                    DynamicLinkInteractor dynamicLinkInteractor = brochureViewModel.dynamicLinkInteractor;
                    Application applicationContext = brochureViewModel.application;
                    // The share title falls back to the brochure name when the headline is empty.
                    // For example, headline "" and name "Weekly deals" gives "Weekly deals".
                    if (brochure.headline.length() == 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        string = brochure.name;
                    } else {
                        string = brochure.headline;
                    }
                    // The short link targets the BROCHURE action and carries the brochure id as an
                    // itemId parameter, so id 42 gives "itemId=42". The result is posted to
                    // shareEvent as a text share.
                    brochureViewModel.postShare(shareLiveData, DynamicLinkInteractor.createShortLink$default(dynamicLinkInteractor, applicationContext, DynamicLinkActionType.BROCHURE, "itemId=" + brochure.getId(), null, string, null, 0, 64), ShareOption.TEXT);
                }
                return;
            default:
                brochureViewModel = this$0.brochureViewModel;
                Brochure current = brochureViewModel.getBrochure();
                // A missing brochure counts as zero pages, and a brochure with one page opens no
                // dialog, so the slider never gets an empty or one-value range.
                int pageCount = current != null ? current.size : 0;
                if (pageCount > 1) {
                    int pageIndex = this$0.getCurrentPageNumber();
                    inflatedView = View.inflate(this$0, R.layout.dialog_jump_to_page, null);
                    // This single Handler is passed to both the slider listener and the OK-button
                    // listener.
                    Handler pageHandler = new Handler();
                    Slider slider = (Slider) inflatedView.findViewById(R.id.rl_pages);
                    // The slider runs from 1 to pageCount in steps of 1 and starts at the current
                    // page. For example, 12 pages while on page 3 gives a range of 1 to 12 and a
                    // value of 3, and the start, end and edit labels show 1, 12 and 3.
                    slider.setValueFrom(1.0f);
                    slider.setValueTo((float) pageCount);
                    slider.setValue((float) pageIndex);
                    ((TextView) inflatedView.findViewById(R.id.tv_start)).setText(String.valueOf((int) slider.getValueFrom()));
                    ((TextView) inflatedView.findViewById(R.id.tv_end)).setText(String.valueOf((int) slider.getValueTo()));
                    ((EditText) inflatedView.findViewById(R.id.et_jump_to_page)).setText(String.valueOf((int) slider.getValue()));
                    slider.setStepSize(1.0f);
                    slider.setLabelFormatter(PageLabelFormatter.INSTANCE);
                    slider.addOnChangeListener(new PageSliderListener(inflatedView, pageHandler, this$0));
                    com.google.android.material.dialog.MaterialAlertDialogBuilder jumpDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$0, R.style.AlertDialogGreenPositiveButton);
                    jumpDialog.setView(inflatedView);
                    jumpDialog.setPositiveButton(android.R.string.ok, new JumpToPageDialogListener(inflatedView, pageHandler, this$0));
                    jumpDialog.show();
                }
                return;
        }
    }
}
