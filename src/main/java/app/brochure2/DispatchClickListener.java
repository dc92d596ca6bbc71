/*
 * Routes clicks from many unrelated screens through one View.OnClickListener type. Each
 * constructor takes a fixed pair of objects, stores them as target and argument, and fixes
 * classId. onClick switches on classId, casts the pair back to the types that constructor took,
 * and runs that case's handler. Most handlers read the current bound item from a view holder and
 * pass it to a callback field on the adapter or fragment. Some change shared state instead:
 * selection and expansion flags, camera mode, follow state, or the login and register dialogs.
 */
package app.brochure2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochurePage;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.company.CompanyOffer;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import com.sydara.sydara.v2.ui.base.view.FollowStatusButton;
import com.sydara.sydara.v2.ui.brochure.BrochureToolbar;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.main.RemoteMessageActionType;
import com.sydara.sydara.v2.ui.main.account.RegisterData;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagePickerActivity;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagesType;
import com.sydara.sydara.v2.ui.onboarding.OnboardingActivity;
import com.sydara.sydara.v2.ui.search.tab.SearchTab;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.location.AvailableLocation;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import text.matching.StringContainsKt;
import text.matching.StringSplitKt;

import account.AccountTab;
import app.brochure.details.BrochureDetailsAdapter;
import app.brochure.details.CatalogAdapter;
import app.brochure.overview2.BrochureOverviewAdapter.HeaderViewHolder;
import app.brochure.overview.BrochureOverviewAdapter;
import app.brochure.overview.BrochureOverviewViewModel;
import app.brochure.render.ProductInfo;
import app.camera.CameraFragment;
import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;
import app.company.offers.CompanyOffersAdapter;
import app.dialog3.ShareOptionsDialog;
import app.location2.SearchSuggestionAdapter.SuggestionViewHolder;
import app.location2.PredefinedLocationAdapter;
import app.main.MessageDialogFragment;
import app.product.PhotoPagerAdapter;
import app.search.SearchFragment;
import app.search.SearchSuggestionAdapter;
import app.search.SearchViewModel;
import app.search.SuggestionLookupTask;
import app.search.adapters.ShoppingCatalogAdapter;
import app.search.adapters.RecentSearchesAdapter;
import app.search3.BrandSearchResultsFragment;
import app.sharing.dialogs.ShoppingListShareOptionsDialog;
import app.shopping.categories.CategoryAdapter;
import app.shoppinglist.ui.ShoppingCatalogSearchAdapter;
import app.shoppinglist.ui.ShoppingCommentAdapter;
import app.shoppinglist3.ShoppingList;
import app.ui.account.AccountSettingsViewModel;
import app.ui.account.LoginDialogFragment;
import app.ui.account.RegisterDialogFragment;
import search2.SearchParams;
import share.ShareOption;

/**
 * Shared click listener; {@link #classId} selects which handler runs for the given target and argument.
 */
public final class DispatchClickListener
implements View.OnClickListener {
    /**
     * Handler selector, fixed by the constructor. Each constructor sets a distinct value from 0 to
     * 29. The value 29 has no case label of its own and runs the default branch.
     */
    public final int classId;
    /**
     * First object of the pair. Its runtime type must match what the case for classId casts it to,
     * which is the constructor's first parameter type.
     */
    public final Object target;
    /**
     * Second object of the pair, cast in the same way as target. For some cases it is a plain
     * value (share option, bitmap, action string) rather than an adapter or holder.
     */
    public final Object argument;

    /**
     * Each case reads its data at click time, not at construction, so a recycled view holder
     * reports whatever it is bound to now. Only case 2 uses the clicked view. Every case returns
     * right after its handler, so no case falls through to another.
     */
    @Override
    public final void onClick(View view) {
        int n10 = this.classId;
        switch (n10) {
            case 0: {
                CommentQuantityAdapter.QuantityViewHolder holder = (CommentQuantityAdapter.QuantityViewHolder)this.target;
                CommentQuantityAdapter adapter = (CommentQuantityAdapter)this.argument;
                holder.setHighlighted(false);
                // Moves the selection only when another row is tapped. The old selectedPosition is
                // redrawn before it is overwritten; for example, with row 2 selected, tapping row
                // 5 rebinds row 2, then stores 5. Tapping the selected row again changes nothing
                // here, but still fires the callback below.
                if (adapter.selectedPosition != holder.getAdapterPosition()) {
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.selectedPosition = holder.getAdapterPosition();
                }
                CommentQuantityAdapter.CommentItem item = holder.item;
                // A holder with no bound item skips the callback, though the highlight and
                // selection changes above have already happened.
                if (item != null) {
                    String text = item.text;
                    // The callback is optional. When it is null, the tap only updates the
                    // selection.
                    Function1<String, Unit> onCommentSelected = adapter.onCommentSelected;
                    if (onCommentSelected != null) {
                        onCommentSelected.invoke(text);
                    }
                }
                return;
            }
            case 1: {
                ShareOptionsDialog dialog = (ShareOptionsDialog)this.target;
                ShareOption shareType = (ShareOption)this.argument;
                // The dialog receives the share option given to the constructor, so each share row
                // gets its own listener instance.
                dialog.onShareTargetClicked(shareType);
                return;
            }
            case 2: {
                // Passes both the wrapped listener and the toolbar, along with the clicked view,
                // to the toolbar's static helper.
                BrochureToolbar.clickThenHideFakeMenu((View.OnClickListener)this.target, (BrochureToolbar)this.argument, view);
                return;
            }
            case 3: {
                BrochureDetailsAdapter adapter = (BrochureDetailsAdapter)this.target;
                BrochureDetailsAdapter.PageTitleViewHolder holder = (BrochureDetailsAdapter.PageTitleViewHolder)this.argument;
                // Page title rows already hold a page index, which goes unchanged as the
                // callback's second argument.
                Function2 onBrochurePageOpenRequest = adapter.onPageClick;
                Brochure brochure = holder.brochure;
                onBrochurePageOpenRequest.invoke(brochure, holder.pageIndex);
                return;
            }
            case 4: {
                BrochureDetailsAdapter adapter = (BrochureDetailsAdapter)this.target;
                BrochureDetailsAdapter.PageViewHolder holder = (BrochureDetailsAdapter.PageViewHolder)this.argument;
                Function2 onBrochurePageOpenRequest = adapter.onPageClick;
                Brochure brochure = holder.currentBrochure;
                BrochurePage page = holder.currentPage;
                // Page rows hold a BrochurePage instead, and its order is shifted down by one
                // before the call, so order 1 gives 0 and order 4 gives 3.
                onBrochurePageOpenRequest.invoke(brochure, page.order - 1);
                return;
            }
            case 5: {
                CatalogAdapter.CategoryViewHolder holder = (CatalogAdapter.CategoryViewHolder)this.target;
                CatalogAdapter adapter = (CatalogAdapter)this.argument;
                CatalogAdapter.CategoryItem categoryItem = holder.item;
                if (categoryItem != null) {
                    ShoppingCatalogSection category = categoryItem.category;
                    // Category names serve as keys in expandedCategoryIds, so two categories with
                    // the same name expand and collapse together.
                    if (adapter.expandedCategoryIds.contains(category.name)) {
                        adapter.expandedCategoryIds.remove(category.name);
                    } else {
                        adapter.expandedCategoryIds.add(category.name);
                        // onCategoryToggle runs only when a category is being expanded, and it
                        // receives the row's current adapter position. Collapsing does not call
                        // it.
                        adapter.onCategoryToggle.invoke(holder.getAdapterPosition());
                    }
                    // Passes the adapter's own list back to setCategories so that the rows are
                    // rebuilt from the changed expanded set.
                    adapter.setCategories(adapter.categories);
                }
                return;
            }
            case 6: {
                BrochureOverviewAdapter.PreviewViewHolder holder = (BrochureOverviewAdapter.PreviewViewHolder)this.target;
                BrochureOverviewAdapter adapter = (BrochureOverviewAdapter)this.argument;
                BrochureOverview overview = holder.overview;
                // Rows with no bound overview ignore the tap. Otherwise the view model receives
                // the overview and the preview image view of the tapped row.
                if (overview != null) {
                    BrochureOverviewViewModel.openBrochure$default(adapter.viewModel, overview, holder.previewImage, false, 4);
                }
                return;
            }
            case 7: {
                app.brochure.overview2.BrochureOverviewAdapter adapter = (app.brochure.overview2.BrochureOverviewAdapter)this.target;
                HeaderViewHolder holder = (HeaderViewHolder)this.argument;
                // Flips the adapter's flag first, so that the callback and the header rebind both
                // see the new value. For example, false becomes true, and true is passed to
                // onExpandToggle.
                boolean expanded = adapter.expanded = !adapter.expanded;
                adapter.onExpandToggle.invoke(expanded);
                holder.bindStatusMessage();
                return;
            }
            case 8: {
                PhotoPagerAdapter adapter = (PhotoPagerAdapter)this.target;
                Bitmap bitmap = (Bitmap)this.argument;
                // The bitmap was fixed when the listener was made, so each page of the pager needs
                // its own listener.
                adapter.onImageClick.invoke(bitmap);
                return;
            }
            case 9: {
                ProductInfoView productInfoView = (ProductInfoView)this.target;
                Context context = (Context)this.argument;
                // Nothing happens when the view shows no product.
                ProductInfo product = productInfoView.currentProduct;
                if (product != null) {
                    Long brochureId = null;
                    // The id of the attached Brochure wins. brochureTag.brochureId is used only
                    // when there is no brochure or its id is null.
                    Brochure brochure = product.brochure;
                    if (brochure != null) {
                        brochureId = brochure.getId();
                    }
                    long id = brochureId == null ? product.brochureTag.brochureId : brochureId.longValue();
                    // Ids of zero or less open nothing. With no brochure, a tag id of 42 and
                    // pageNumber 3, FlipToolActivity starts on brochure 42 at page index 2.
                    if (id > 0L) {
                        FlipToolActivity.Companion.start$default(FlipToolActivity.Companion, context, id, 0, product.brochureTag.pageNumber - 1, 0.0f, 0.0f, false, 0L, 244);
                    }
                }
                return;
            }
            case 10: {
                CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder)this.target;
                CategoryAdapter adapter = (CategoryAdapter)this.argument;
                // name stays null when the holder has no category, and then the tap is ignored.
                Object name = null;
                ShoppingCatalogSection category = holder.category;
                if (category != null) {
                    name = category.name;
                }
                if (name != null) {
                    boolean expanded = true;
                    // remove returns true when the name was present, which means the category was
                    // open and now collapses. Otherwise the name is added and the category
                    // expands.
                    if (!adapter.expandedCategories.remove(name)) {
                        ((Set)adapter.expandedCategories).add(name);
                    } else {
                        expanded = false;
                    }
                    // Only this holder is updated. The adapter is not notified, so other rows stay
                    // as they are.
                    holder.setExpanded(expanded);
                }
                return;
            }
            case 11: {
                CompanyOffersAdapter.OfferViewHolder holder = (CompanyOffersAdapter.OfferViewHolder)this.target;
                CompanyOffersAdapter adapter = (CompanyOffersAdapter)this.argument;
                CompanyOffer offer = holder.offer;
                // Rows with no bound offer ignore the tap.
                if (offer != null) {
                    adapter.getOnOfferClickListener().invoke(offer);
                }
                return;
            }
            case 12: {
                FragmentActivity activity = (MainActivity)this.target;
                RegisterData registerData = (RegisterData)this.argument;
                RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
                // The register dialog goes on the activity's support fragment manager, with both
                // flags false and the RegisterData given to the constructor.
                FragmentManager manager = activity.getSupportFragmentManager();
                companion.show(manager, false, false, registerData);
                return;
            }
            case 13: {
                MessageDialogFragment fragment = (MessageDialogFragment)this.target;
                String action = (String)this.argument;
                // An action counts as a website action when it starts with the WEBSITE or
                // FORCED_WEBSITE name, so it may carry text after the prefix. All other actions
                // must equal a type name exactly.
                boolean website = action != null && StringContainsKt.startsWith$default(action, RemoteMessageActionType.WEBSITE.name(), false, 2);
                boolean forcedWebsite = action != null && StringContainsKt.startsWith$default(action, RemoteMessageActionType.FORCED_WEBSITE.name(), false, 2);
                if (!website && !forcedWebsite) {
                    AccountSettingsViewModel accountViewModel = fragment.accountViewModel;
                    UserDetails details = accountViewModel.userDetails.getValue();
                    // Login or register prompts are shown only when user details are loaded and
                    // say signed out. When details are null, needsLogin is false, and those
                    // actions just dismiss.
                    boolean needsLogin = details != null && !details.signedIn;
                    // Every branch inside this block returns, so only LOGIN reaches the check at
                    // the end of the non-website path.
                    if (!RemoteMessageActionType.LOGIN.name().equals(action)) {
                        FragmentManager registerManager;
                        RegisterDialogFragment registerDialog;
                        Bundle registerArgs;
                        if (RemoteMessageActionType.REGISTER.name().equals(action)) {
                            // A REGISTER action from a signed-in user simply closes the message.
                            if (!needsLogin) {
                                fragment.dismissDialog();
                                return;
                            }
                            // The non-forced REGISTER path sets pendingResult to TRUE and
                            // dismisses the message before opening a register dialog that is not
                            // fullscreen.
                            fragment.pendingResult = Boolean.TRUE;
                            fragment.dismissDialog();
                            registerManager = fragment.requireActivity().getSupportFragmentManager();
                            registerDialog = new RegisterDialogFragment();
                            registerArgs = new Bundle();
                            registerArgs.putBoolean("is_fullscreen", false);
                        } else {
                            if (RemoteMessageActionType.FORCED_LOGIN.name().equals(action)) {
                                // FORCED_LOGIN opens a fullscreen login dialog without dismissing
                                // the message first, and sets pendingResult to FALSE. Signed-in
                                // users only see the message dismissed.
                                if (needsLogin) {
                                    fragment.pendingResult = Boolean.FALSE;
                                    FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                                    LoginDialogFragment loginDialog = new LoginDialogFragment();
                                    Bundle args = new Bundle();
                                    args.putBoolean("is_fullscreen", true);
                                    loginDialog.setArguments(args);
                                    loginDialog.show(manager, "login_dialog_fragment");
                                    return;
                                }
                                fragment.dismissDialog();
                                return;
                            }
                            // Actions that are neither FORCED_LOGIN nor FORCED_REGISTER are
                            // handled inside this block, and each of them returns.
                            if (!RemoteMessageActionType.FORCED_REGISTER.name().equals(action)) {
                                if (RemoteMessageActionType.TERMINATE.name().equals(action)) {
                                    // suppressDismiss is set before the activity finishes.
                                    // TERMINATE never calls dismissDialog.
                                    fragment.suppressDismiss = true;
                                    // Onboarding gets a result intent with finish set to true and
                                    // code -1, which is Activity.RESULT_OK, before it finishes.
                                    // Any other host removes its whole task.
                                    if (fragment.getActivity() instanceof OnboardingActivity) {
                                        Intent intent = new Intent();
                                        intent.putExtra("finish", true);
                                        Activity resultActivity = fragment.getActivity();
                                        if (resultActivity != null) {
                                            // getActivity is checked for null each time it is
                                            // read, because the fragment may be detached.
                                            resultActivity.setResult(-1, intent);
                                        }
                                        Activity finishingActivity = fragment.getActivity();
                                        if (finishingActivity == null) {
                                            return;
                                        }
                                        finishingActivity.finish();
                                        return;
                                    }
                                    fragment.requireActivity().finishAndRemoveTask();
                                    return;
                                }
                                // Every action except NONE ends here with a dismiss. That includes
                                // CLOSE, unknown names and a null action, because
                                // NONE.equals(null) is false.
                                if (RemoteMessageActionType.CLOSE.name().equals(action)
                                        || !RemoteMessageActionType.NONE.name().equals(action)) {
                                    fragment.dismissDialog();
                                    return;
                                }
                                // A NONE action leaves the message dialog open.
                                return;
                            }
                            // A FORCED_REGISTER action from a signed-in user only closes the
                            // message.
                            if (!needsLogin) {
                                fragment.dismissDialog();
                                return;
                            }
                            // As with FORCED_LOGIN, the forced path keeps the message open, sets
                            // pendingResult to FALSE, and asks for a fullscreen register dialog.
                            fragment.pendingResult = Boolean.FALSE;
                            registerManager = fragment.requireActivity().getSupportFragmentManager();
                            registerDialog = new RegisterDialogFragment();
                            registerArgs = new Bundle();
                            registerArgs.putBoolean("is_fullscreen", true);
                        }
                        // REGISTER and FORCED_REGISTER share this tail. Both send from_login as
                        // false and null register_data. The branch only picks the fullscreen flag
                        // and whether the message was dismissed.
                        registerArgs.putBoolean("from_login", false);
                        registerArgs.putSerializable("register_data", null);
                        registerDialog.setArguments(registerArgs);
                        registerDialog.show(registerManager, "register_dialog_fragment");
                        return;
                    }
                    // LOGIN from a signed-out user sets pendingResult to TRUE, closes the message
                    // and opens a login dialog that is not fullscreen. A signed-in user falls
                    // through to the dismiss at the end.
                    if (needsLogin) {
                        fragment.pendingResult = Boolean.TRUE;
                        fragment.dismissDialog();
                        FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                        LoginDialogFragment loginDialog = new LoginDialogFragment();
                        Bundle args = new Bundle();
                        args.putBoolean("is_fullscreen", false);
                        loginDialog.setArguments(args);
                        loginDialog.show(manager, "login_dialog_fragment");
                        return;
                    }
                } else {
                    String text = action == null ? "" : StringSplitKt.substringAfter$default(action, ":", null, 2);
                    Context context = fragment.getContext();
                    if (context != null) {
                        ContextUtilsKt.showToast(context, text, 0, null, 0, 0);
                    }
                    // FORCED_WEBSITE shows the toast but keeps the message open. Only WEBSITE goes
                    // on to dismiss it.
                    if (!website) {
                        return;
                    }
                }
                fragment.dismissDialog();
                return;
            }
            case 14: {
                Context context = (Context)this.target;
                Fragment fragment = (RegisterDialogFragment)this.argument;
                // The picker is started from the fragment, not the context, so result code 1 comes
                // back to the fragment's onActivityResult. The context only builds the explicit
                // intent.
                Intent intent = new Intent(context, ImagePickerActivity.class);
                intent.putExtra("images_type", ImagesType.PROFILE);
                fragment.startActivityForResult(intent, 1);
                return;
            }
            case 15: {
                CameraFragment camera = (CameraFragment)this.target;
                ImageButton button = (ImageButton)this.argument;
                int mode = 1;
                // Toggles captureMode between 1 and 2. Mode 1 becomes 2 with the flash-off icon.
                // Any other value becomes 1 with the flash-on icon.
                if (camera.captureMode == 1) {
                    button.setBackgroundResource(R.drawable.ic_flash_off);
                    mode = 2;
                } else {
                    button.setBackgroundResource(R.drawable.ic_flash_on);
                }
                camera.captureMode = mode;
                // The camera is bound again after the mode is stored, so the new mode takes
                // effect.
                camera.bindCamera();
                return;
            }
            case 16: {
                UserDetails details = (UserDetails)this.target;
                View itemView = (View)this.argument;
                // Taps from signed-out users do nothing.
                if (details.signedIn) {
                    Context context = itemView.getContext();
                    // The tab opens only when the item view's context is a MainActivity itself.
                    // Any other context, including a wrapper around one, ignores the tap.
                    MainActivity activity = context instanceof MainActivity ? (MainActivity)context : null;
                    if (activity != null) {
                        activity.openAccountTab(AccountTab.FRIENDS);
                    }
                }
                return;
            }
            case 17: {
                PredefinedLocationAdapter.PredefinedLocationViewHolder holder = (PredefinedLocationAdapter.PredefinedLocationViewHolder)this.target;
                PredefinedLocationAdapter adapter = (PredefinedLocationAdapter)this.argument;
                AvailableLocation location = holder.location;
                // Holders with no bound location ignore the tap. Otherwise the location goes to
                // the adapter's selection callback.
                if (location != null) {
                    adapter.onLocationSelected.invoke(location);
                }
                return;
            }
            case 18: {
                SuggestionViewHolder holder = (SuggestionViewHolder)this.target;
                app.location2.SearchSuggestionAdapter adapter = (app.location2.SearchSuggestionAdapter)this.argument;
                AvailableLocation location = holder.location;
                // This adapter comes from the location package and shares its simple name with the
                // search adapter used in cases 19 and 20, so its full name is spelled out.
                if (location != null) {
                    adapter.onSuggestionSelected.invoke(location);
                }
                return;
            }
            case 19: {
                SearchSuggestionAdapter.CategoryViewHolder holder = (SearchSuggestionAdapter.CategoryViewHolder)this.target;
                SearchSuggestionAdapter adapter = (SearchSuggestionAdapter)this.argument;
                SearchSuggestion suggestion = holder.suggestion;
                // Holders with no bound suggestion ignore the tap.
                if (suggestion != null) {
                    adapter.onCategoryClick.invoke(suggestion);
                }
                return;
            }
            case 20: {
                SearchSuggestionAdapter.ShowMoreViewHolder holder = (SearchSuggestionAdapter.ShowMoreViewHolder)this.target;
                SearchSuggestionAdapter adapter = (SearchSuggestionAdapter)this.argument;
                SearchParams searchModel = holder.getMItem();
                if (searchModel != null) {
                    Function1<SearchTab, Unit> onTabClick = adapter.onTabClick;
                    SearchTab tab = searchModel.tab;
                    // When the search params have no tab, SearchTab.DEFAULT is passed instead of
                    // null.
                    onTabClick.invoke(tab == null ? SearchTab.DEFAULT : tab);
                }
                return;
            }
            case 21: {
                SearchFragment fragment = (SearchFragment)this.target;
                FollowStatusButton button = (FollowStatusButton)this.argument;
                SearchViewModel viewModel = fragment.getSearchViewModel();
                SearchSuggestion suggestion = viewModel.selectedSuggestion.getValue();
                if (suggestion != null) {
                    // The follow lookup runs as a view model task. The button is set right away to
                    // the opposite of the suggestion's current isFollowed, without waiting for the
                    // task.
                    viewModel.launchTask(new SuggestionLookupTask(viewModel, suggestion, suggestion, true));
                    button.setFollowed(!suggestion.isFollowed());
                }
                return;
            }
            case 22: {
                ShoppingCatalogAdapter adapter = (ShoppingCatalogAdapter)this.target;
                ShoppingCatalogAdapter.ProductViewHolder holder = (ShoppingCatalogAdapter.ProductViewHolder)this.argument;
                // Builds a suggestion from the name text alone, with every other constructor
                // argument left at its default.
                adapter.onSuggestionSelected.invoke(new SearchSuggestion(0L, holder.nameView.getText().toString(), null, null, null, false, 0, null, 253, null));
                return;
            }
            case 23: {
                BrandSearchResultsFragment fragment = (BrandSearchResultsFragment)this.target;
                TextView textView = (TextView)this.argument;
                View root = fragment.getView();
                View noResultsText = root == null ? null : root.findViewById(R.id.tv_filter_no_results_text);
                // Visibility 0 is View.VISIBLE, so show is true when the no-results text is
                // currently hidden. Each tap therefore flips it.
                boolean show = !(noResultsText.getVisibility() == 0);
                // The root is fetched a second time to find the same view that is handed to
                // updateNoResultsView.
                View currentRoot = fragment.getView();
                View noResultsView = currentRoot == null ? null : currentRoot.findViewById(R.id.tv_filter_no_results_text);
                fragment.updateNoResultsView(show, textView, noResultsView);
                return;
            }
            case 24: {
                RecentSearchesAdapter adapter = (RecentSearchesAdapter)this.target;
                RecentSearchesAdapter.TabViewHolder holder = (RecentSearchesAdapter.TabViewHolder)this.argument;
                // Passes the holder's current recent search to onRecentClick.
                adapter.onRecentClick.invoke(holder.recentSearch);
                return;
            }
            case 25: {
                ShoppingCommentAdapter.CommentViewHolder holder = (ShoppingCommentAdapter.CommentViewHolder)this.target;
                ShoppingCommentAdapter adapter = (ShoppingCommentAdapter)this.argument;
                ShoppingItemComment comment = holder.comment;
                if (comment != null) {
                    // Passes the comment and the adapter's collapsedCount to onCommentAction.
                    adapter.onCommentAction.invoke(comment, adapter.collapsedCount);
                    boolean expanded = adapter.expanded;
                    // onExpandToggle is called only while the adapter is collapsed, and then
                    // always with false.
                    if (!expanded) {
                        adapter.onExpandToggle.invoke(expanded);
                    }
                }
                return;
            }
            case 26: {
                ShoppingListAdapter.ShareViewHolder holder = (ShoppingListAdapter.ShareViewHolder)this.target;
                ShoppingListAdapter adapter = (ShoppingListAdapter)this.argument;
                ShoppingListAdapter.QrShareItem currentItem = holder.qrItem;
                // The qr item's user field is a ShoppingList. When it is null, no share dialog
                // opens.
                ShoppingList shoppingList = currentItem.user;
                if (shoppingList != null) {
                    // The share options dialog is hosted by the adapter's fragment and receives
                    // the list owner's local details and the list id.
                    ShoppingListShareOptionsDialog.Companion.show(adapter.fragment, shoppingList.localOwnerUserDetails, shoppingList.getListId());
                }
                return;
            }
            case 27: {
                ShoppingCatalogSearchAdapter.CompanyViewHolder holder = (ShoppingCatalogSearchAdapter.CompanyViewHolder)this.target;
                ShoppingCatalogSearchAdapter adapter = (ShoppingCatalogSearchAdapter)this.argument;
                // Copies the company's publisher id and its id onto the holder's product before
                // the click callback. The product keeps these values after the tap.
                holder.product.setPublisherId(holder.company.getPublisherId());
                holder.product.setPublisherRefId(holder.company.getId());
                // Besides the product, the callback receives null, the icon drawable, the icon's
                // on-screen bounds and the state of the add-to-history checkbox, all read at click
                // time.
                adapter.onProductClick.invoke(holder.product, null, holder.icon.getDrawable(), ViewExtensionsKt.getBoundsOnScreen(holder.icon), holder.addToHistoryBox.isChecked());
                return;
            }
            case 28: {
                ShoppingCatalogSearchAdapter adapter = (ShoppingCatalogSearchAdapter)this.target;
                ShoppingCatalogSearchAdapter.CustomSearchViewHolder holder = (ShoppingCatalogSearchAdapter.CustomSearchViewHolder)this.argument;
                Function1 onQuerySelected = adapter.onQuerySelected;
                ShoppingCatalogSearchAdapter.CustomSearchItem currentItem = holder.item;
                // Passes the custom search item's query to onQuerySelected.
                onQuerySelected.invoke(currentItem.query);
                return;
            }
            // Only the ShoppingCatalogSearchAdapter and ProductViewHolder constructor sets 29, and
            // 29 lands here. This does the same as case 27 but does not change the product's
            // publisher fields first.
            default: {
                ShoppingCatalogSearchAdapter adapter = (ShoppingCatalogSearchAdapter)this.target;
                ShoppingCatalogSearchAdapter.ProductViewHolder holder = (ShoppingCatalogSearchAdapter.ProductViewHolder)this.argument;
                adapter.onProductClick.invoke(holder.product, null, holder.icon.getDrawable(), ViewExtensionsKt.getBoundsOnScreen(holder.icon), holder.addToHistoryBox.isChecked());
                return;
            }
        }
    }

    /**
     * Each constructor fixes classId from its parameter types. Two handlers with the same pair of
     * types would need a different order of parameters to stay distinct overloads.
     */
    public DispatchClickListener(Context target, RegisterDialogFragment argument) {
        this.classId = 14;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Wraps another click listener so that the toolbar helper in case 2 receives both of them.
     */
    public DispatchClickListener(View.OnClickListener target, BrochureToolbar argument) {
        this.classId = 2;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(ProductInfoView target, Context argument) {
        this.classId = 9;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(MainActivity target, RegisterData argument) {
        this.classId = 12;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(ShoppingListAdapter.ShareViewHolder target, ShoppingListAdapter argument) {
        this.classId = 26;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(UserDetails target, View argument) {
        this.classId = 16;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(PredefinedLocationAdapter.PredefinedLocationViewHolder target, PredefinedLocationAdapter argument) {
        this.classId = 17;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(SuggestionViewHolder target, app.location2.SearchSuggestionAdapter argument) {
        this.classId = 18;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Id 0 is the comment quantity row. The holder comes first and the adapter second, the reverse
     * of the brochure details constructors.
     */
    public DispatchClickListener(CommentQuantityAdapter.QuantityViewHolder target, CommentQuantityAdapter argument) {
        this.classId = 0;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(SearchSuggestionAdapter.CategoryViewHolder target, SearchSuggestionAdapter argument) {
        this.classId = 19;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(SearchSuggestionAdapter.ShowMoreViewHolder target, SearchSuggestionAdapter argument) {
        this.classId = 20;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(SearchFragment target, FollowStatusButton argument) {
        this.classId = 21;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(CompanyOffersAdapter.OfferViewHolder target, CompanyOffersAdapter argument) {
        this.classId = 11;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(ShoppingCatalogAdapter target, ShoppingCatalogAdapter.ProductViewHolder argument) {
        this.classId = 22;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(BrandSearchResultsFragment target, TextView argument) {
        this.classId = 23;
        this.target = target;
        this.argument = argument;
    }

    /**
     * A share option is bound per row, so each row of the share dialog needs its own instance.
     */
    public DispatchClickListener(ShareOptionsDialog target, ShareOption argument) {
        this.classId = 1;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(RecentSearchesAdapter target, RecentSearchesAdapter.TabViewHolder argument) {
        this.classId = 24;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(ShoppingCatalogSearchAdapter.CompanyViewHolder target, ShoppingCatalogSearchAdapter argument) {
        this.classId = 27;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(ShoppingCatalogSearchAdapter target, ShoppingCatalogSearchAdapter.CustomSearchViewHolder argument) {
        this.classId = 28;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The only constructor that sets 29. Its handler is the default branch of onClick.
     */
    public DispatchClickListener(ShoppingCatalogSearchAdapter target, ShoppingCatalogSearchAdapter.ProductViewHolder argument) {
        this.classId = 29;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(ShoppingCommentAdapter.CommentViewHolder target, ShoppingCommentAdapter argument) {
        this.classId = 25;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(BrochureDetailsAdapter target, BrochureDetailsAdapter.PageTitleViewHolder argument) {
        this.classId = 3;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(BrochureDetailsAdapter target, BrochureDetailsAdapter.PageViewHolder argument) {
        this.classId = 4;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(CatalogAdapter.CategoryViewHolder target, CatalogAdapter argument) {
        this.classId = 5;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(BrochureOverviewAdapter.PreviewViewHolder target, BrochureOverviewAdapter argument) {
        this.classId = 6;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(app.brochure.overview2.BrochureOverviewAdapter target, HeaderViewHolder argument) {
        this.classId = 7;
        this.target = target;
        this.argument = argument;
    }

    /**
     * A null action string is allowed. It reaches the final branch of case 13 and dismisses the
     * message.
     */
    public DispatchClickListener(MessageDialogFragment target, String argument) {
        this.classId = 13;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(PhotoPagerAdapter target, Bitmap argument) {
        this.classId = 8;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(CategoryAdapter.CategoryViewHolder target, CategoryAdapter argument) {
        this.classId = 10;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The camera fragment and flash button pair is used by the flash toggle in case 15.
     */
    public DispatchClickListener(CameraFragment target, ImageButton argument) {
        this.classId = 15;
        this.target = target;
        this.argument = argument;
    }
}
