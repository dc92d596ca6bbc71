/*
 * One View.OnClickListener type serves many screens. Each constructor stores a screen object in
 * target together with its own kind code from 0 to 28, and onClick switches on kind, casts target
 * back and runs that screen's click action. The actions open chats, dismiss dialogs, toggle list
 * sections, start phone, name and password changes through view models, and show guest-name,
 * company-picker or share dialogs. kind and target are final, so an instance performs the same
 * action on every click.
 */
package chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.account.AccountViewModel;
import app.account.PasswordResetResultCallable;
import app.account.SignUpResultCallable;
import app.account.OnRetryRequested;
import app.account.UserProfile;
import app.ui.account.AccountSettingsViewModel;
import app.ui.account.ChangeNameDialog;
import app.ui.account.ChangePhoneDialog;
import app.ui.account.FieldValidator;
import accountsettings.PhoneStateForwarder;
import app.ui.account.ResetPasswordDialog;
import app.ui.account.StateForwarder;
import app.brochure.list.BrochureChooserFragment;
import app.brochure.overview2.BrochureOverviewAdapter4;
import app.shopping.categories.CategoryAdapter;
import app.chat2.ChatInfo;
import app.camera.ComicsFragment;
import app.common.ContextUtilsKt;
import app.common.Either;
import app.common.Failure;
import app.common.ViewExtensionsKt;
import app.company.CompanyListFragment;
import app.drariza.StoreListAdapter;
import app.config.ShoppingListConstants;
import app.valranix.ValraNixFragment;
import app.valranix.InvitationResultHandler;
import imagedialog.ImageDialog;
import app.imaging.ImageUtils;
import app.onboarding.favorites.OnboardingFavoritesFragment;
import search.SearchResultsAdapter;
import app.dialog3.DismissOnResultLambda;
import app.dialog3.QrBaseDialog;
import app.dialog3.ShareOptionsDialog;
import app.sharing.dialogs.CompanyPickerDialog;
import app.sharing.dialogs.GuestNameDialog;
import app.sharing.dialogs.GuestNameResultListener;
import app.sharing.dialogs.InvitedUsersAdapter;
import app.sharing.dialogs.ShareFriendsDialogFragment;
import app.sharing.dialogs.ShoppingListPickerAdapter;
import app.sharing.dialogs.ShoppingListShareDialog;
import app.shoppinglist.ui.CopyOverviewDialog;
import app.shoppinglist.ui.ShoppingCatalogSearchAdapter;
import app.shoppinglist.overview.ShoppingListOverviewAdapter;
import company.brochure.StoreDialogFragment;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.api.model.user.ChangePhoneBody;
import com.sydara.sydara.v2.api.model.user.ResetPasswordBody;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.sydara.sydara.v2.ui.brochure.BrochureToolbar;
import com.sydara.sydara.v2.ui.brochure.overview.TopDealsAdapter;
import com.sydara.sydara.v2.ui.chat.ChatActivity;
import com.sydara.sydara.v2.ui.chat.feedback.FeedbackChatActivity;
import com.sydara.sydara.v2.ui.onboarding.OnboardingPage;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogProductView;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Pair;
import app.media2.MediaUtils;

import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Each value belongs to exactly one constructor, and 28 has no
     * case label of its own, so the default branch handles it.
     */
    public final int kind;
    /**
     * The object the action works on. onClick casts it to the type that matches kind, so the two
     * fields must always be set as a pair.
     */
    public final Object target;

    /**
     * The constructors differ only in parameter type, so overload resolution picks the kind. A new
     * screen needs a new constructor, a kind number not used elsewhere and a matching case.
     */
    public ClickDispatcher(ChatOverviewAdapter.ChatViewHolder chatViewHolder) {
        this.kind = 0;
        this.target = chatViewHolder;
    }

    public ClickDispatcher(SpeechRecognitionView speechRecognitionView) {
        this.kind = 1;
        this.target = speechRecognitionView;
    }

    public ClickDispatcher(ShareOptionsDialog shareOptionsDialog) {
        this.kind = 2;
        this.target = shareOptionsDialog;
    }

    public ClickDispatcher(QrBaseDialog qrBaseDialog) {
        this.kind = 3;
        this.target = qrBaseDialog;
    }

    /**
     * Kind 4 finishes this activity on click. A null activity is allowed and makes the click do
     * nothing.
     */
    public ClickDispatcher(Activity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public ClickDispatcher(TopDealsAdapter.TopDealViewHolder topDealViewHolder) {
        this.kind = 5;
        this.target = topDealViewHolder;
    }

    public ClickDispatcher(BrochureOverviewAdapter4.FollowedCompanyViewHolder followedCompanyViewHolder) {
        this.kind = 6;
        this.target = followedCompanyViewHolder;
    }

    public ClickDispatcher(CategoryAdapter.CategoryViewHolder categoryViewHolder) {
        this.kind = 7;
        this.target = categoryViewHolder;
    }

    public ClickDispatcher(CompanyListFragment companyListFragment) {
        this.kind = 8;
        this.target = companyListFragment;
    }

    public ClickDispatcher(StoreDialogFragment storeDialogFragment) {
        this.kind = 9;
        this.target = storeDialogFragment;
    }

    public ClickDispatcher(StoreListAdapter.StoreViewHolder storeViewHolder) {
        this.kind = 10;
        this.target = storeViewHolder;
    }

    public ClickDispatcher(ValraNixFragment valraNixFragment) {
        this.kind = 11;
        this.target = valraNixFragment;
    }

    public ClickDispatcher(ChangePhoneDialog changePhoneDialog) {
        this.kind = 12;
        this.target = changePhoneDialog;
    }

    public ClickDispatcher(ChangeNameDialog changeNameDialog) {
        this.kind = 13;
        this.target = changeNameDialog;
    }

    public ClickDispatcher(ResetPasswordDialog resetPasswordDialog) {
        this.kind = 14;
        this.target = resetPasswordDialog;
    }

    public ClickDispatcher(ComicsFragment comicsFragment) {
        this.kind = 15;
        this.target = comicsFragment;
    }

    public ClickDispatcher(ImageDialog imageDialog) {
        this.kind = 16;
        this.target = imageDialog;
    }

    public ClickDispatcher(OnboardingFavoritesFragment onboardingFavoritesFragment) {
        this.kind = 17;
        this.target = onboardingFavoritesFragment;
    }

    public ClickDispatcher(SearchResultsAdapter.SearchResultViewHolder searchResultViewHolder) {
        this.kind = 18;
        this.target = searchResultViewHolder;
    }

    public ClickDispatcher(CopyOverviewDialog copyOverviewDialog) {
        this.kind = 19;
        this.target = copyOverviewDialog;
    }

    public ClickDispatcher(ShoppingCatalogSearchAdapter shoppingCatalogSearchAdapter) {
        this.kind = 20;
        this.target = shoppingCatalogSearchAdapter;
    }

    public ClickDispatcher(BrochureChooserFragment brochureChooserFragment) {
        this.kind = 21;
        this.target = brochureChooserFragment;
    }

    public ClickDispatcher(ShoppingCatalogProductView shoppingCatalogProductView) {
        this.kind = 22;
        this.target = shoppingCatalogProductView;
    }

    public ClickDispatcher(CompanyPickerDialog companyPickerDialog) {
        this.kind = 23;
        this.target = companyPickerDialog;
    }

    public ClickDispatcher(ShareFriendsDialogFragment shareFriendsDialogFragment) {
        this.kind = 24;
        this.target = shareFriendsDialogFragment;
    }

    public ClickDispatcher(InvitedUsersAdapter.InvitedUserViewHolder invitedUserViewHolder) {
        this.kind = 25;
        this.target = invitedUserViewHolder;
    }

    public ClickDispatcher(ShoppingListShareDialog shoppingListShareDialog) {
        this.kind = 26;
        this.target = shoppingListShareDialog;
    }

    public ClickDispatcher(ShoppingListPickerAdapter.PickerViewHolder pickerViewHolder) {
        this.kind = 27;
        this.target = pickerViewHolder;
    }

    /**
     * Kind 28 is handled by the default branch, which casts target to this adapter type.
     */
    public ClickDispatcher(ShoppingListOverviewAdapter shoppingListOverviewAdapter) {
        this.kind = 28;
        this.target = shoppingListOverviewAdapter;
    }

    /**
     * Runs for every click on a view this listener is attached to. The clicked view is used only
     * by kind 7.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // Every case returns or throws inside its own block, so no case falls through into the
        // next.
        switch (kind) {
            case 0:
                ChatOverviewAdapter.ChatViewHolder chatViewHolder = (ChatOverviewAdapter.ChatViewHolder) this.target;
                tf.b_2.h(chatViewHolder, "this$0");
                ChatInfo chatInfo = chatViewHolder.chat;
                // A holder that is not yet bound to a chat ignores clicks.
                if (chatInfo != null) {
                    // A chat whose target user id equals this fixed id opens in
                    // FeedbackChatActivity with only the chat id. Every other chat opens
                    // ChatActivity.
                    if (tf.b_2.b(chatInfo.targetUserId, "syPpEbwZEKVuiBkvUYQox4uXBg53")) {
                        FeedbackChatActivity.Launcher.start(FeedbackChatActivity.LAUNCHER, chatViewHolder.context, chatInfo.chatId, false, 4);
                        return;
                    }
                    Context context = chatViewHolder.context;
                    String targetUserId = chatInfo.targetUserId;
                    String chatId = chatInfo.chatId;
                    tf.b_2.h(context, "context");
                    tf.b_2.h(targetUserId, "targetUserId");
                    // ChatActivity gets both ids under the extras chat_id and target_user_id, and
                    // those keys must match what the activity reads.
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("chat_id", chatId);
                    intent.putExtra("target_user_id", targetUserId);
                    context.startActivity(intent);
                    return;
                }
                return;
            case 1:
                SpeechRecognitionView speechRecognitionView = (SpeechRecognitionView) this.target;
                int speechIndex = SpeechRecognitionView.DEFAULT_INDEX;
                tf.b_2.h(speechRecognitionView, "this$0");
                // Order matters: listening stops first, then handleRecognitionResult gets the
                // current session id with a null result and the flags false and true, and only
                // after that does the cancel listener run.
                speechRecognitionView.stopListening();
                SpeechRecognitionView.Companion.handleRecognitionResult(speechRecognitionView, speechRecognitionView.getCurrentSessionId(), null, false, true);
                speechRecognitionView.getOnCancelListener().invoke();
                return;
            case 2:
                ShareOptionsDialog shareOptionsDialog = (ShareOptionsDialog) this.target;
                int shareFlags = ShareOptionsDialog.DEFAULT_FLAGS2;
                tf.b_2.h(shareOptionsDialog, "this$0");
                // DismissOnResultLambda wraps this dialog for the guest-name result. The listener
                // is registered before the GuestNameDialog is shown, so a result set by that
                // dialog already has a receiver.
                DismissOnResultLambda dismissOnResultLambda = new DismissOnResultLambda(shareOptionsDialog);
                FragmentManager shareManager = shareOptionsDialog.getChildFragmentManager();
                tf.b_2.g(shareManager, "fragment.childFragmentManager");
                // The listener is keyed change_guest_name and tied to this dialog's lifecycle, so
                // it is removed once the dialog is destroyed.
                shareManager.setFragmentResultListener("change_guest_name", shareOptionsDialog, new GuestNameResultListener(dismissOnResultLambda));
                GuestNameDialog guestNameDialog = new GuestNameDialog();
                Integer titleRes = Integer.valueOf((int) R.string.guest_name_title_default);
                Boolean withDesc = Boolean.FALSE;
                // The argument bundle carries the default guest-name title resource under
                // title_res_arg and false under with_desc_arg. The dialog goes on the same child
                // manager whose listener waits for its result.
                guestNameDialog.z0(ImageUtils.toBundle(new Pair<>("title_res_arg", titleRes), new Pair<>("with_desc_arg", withDesc)));
                guestNameDialog.U0(shareManager, "dialog_guest_shopping_share");
                return;
            case 3:
                QrBaseDialog qrBaseDialog = (QrBaseDialog) this.target;
                int qrFlags = QrBaseDialog.DEFAULT_FLAGS;
                tf.b_2.h(qrBaseDialog, "this$0");
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, where plain dismiss would throw. The cost is that this change may be lost
                // on restore.
                qrBaseDialog.dismissAllowingStateLoss();
                return;
            case 4:
                Activity activity = (Activity) this.target;
                int toolbarFlags = BrochureToolbar.DEFAULT_FLAGS;
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 5:
                TopDealsAdapter.TopDealViewHolder topDealViewHolder = (TopDealsAdapter.TopDealViewHolder) this.target;
                int dealPosition = 0;
                tf.b_2.h(topDealViewHolder, "this$0");
                NewsMessage newsMessage = topDealViewHolder.currentItem;
                // Nothing opens when no item is bound or when its target URL is empty.
                if (newsMessage == null || newsMessage.getTargetUrl().length() <= 0) {
                    return;
                }
                ContextUtilsKt.openCustomTab$default(topDealViewHolder.context, newsMessage.getTargetUrl(), 0, false, 6);
                return;
            case 6:
                BrochureOverviewAdapter4.FollowedCompanyViewHolder followedCompanyViewHolder = (BrochureOverviewAdapter4.FollowedCompanyViewHolder) this.target;
                int companyViewType = BrochureOverviewAdapter4.FollowedCompanyViewHolder.VIEW_TYPE_COMPANY;
                tf.b_2.h(followedCompanyViewHolder, "this$0");
                View newslettersList = followedCompanyViewHolder.newslettersList;
                tf.b_2.g(newslettersList, "newslettersList");
                View currentList = followedCompanyViewHolder.newslettersList;
                tf.b_2.g(currentList, "newslettersList");
                // Toggles between VISIBLE (0) and GONE (8). A visible list becomes GONE, and any
                // other state, including INVISIBLE (4), becomes VISIBLE.
                newslettersList.setVisibility(!(currentList.getVisibility() == 0) ? 0 : 8);
                return;
            case 7:
                CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder) this.target;
                int categoryFlag = CategoryAdapter.CategoryViewHolder.UNUSED_FLAG;
                tf.b_2.h(categoryViewHolder, "this$0");
                tf.b_2.g(view, "view");
                categoryViewHolder.onItemClick(view);
                return;
            case 8:
                CompanyListFragment companyListFragment = (CompanyListFragment) this.target;
                CompanyListFragment.Companion companion = CompanyListFragment.Companion;
                tf.b_2.h(companyListFragment, "this$0");
                // The ViewModelProvider is built on the host activity, so loadCompanies reaches
                // the CompanyViewModel instance shared across that activity, not a fragment-scoped
                // one.
                new androidx.lifecycle.ViewModelProvider(companyListFragment.requireActivity()).get(app.company.CompanyViewModel.class).loadCompanies();
                return;
            case 9:
                StoreDialogFragment storeDialogFragment = (StoreDialogFragment) this.target;
                int storeDialogArg = StoreDialogFragment.defaultArg;
                tf.b_2.h(storeDialogFragment, "this$0");
                storeDialogFragment.dismiss();
                return;
            case 10:
                StoreListAdapter.StoreViewHolder storeViewHolder = (StoreListAdapter.StoreViewHolder) this.target;
                int storeFlag = StoreListAdapter.StoreViewHolder.DEFAULT_FLAG;
                tf.b_2.h(storeViewHolder, "this$0");
                // Rows without work hours never expand.
                if (storeViewHolder.hasWorkHours) {
                    // expanded flips first, and both the arrow and the hours visibility are then
                    // set from the new value so they stay in step. Expanded shows the down
                    // triangle and VISIBLE (0). Collapsed shows the left triangle and GONE (8).
                    storeViewHolder.expanded = !storeViewHolder.expanded;
                    TextView textView = storeViewHolder.workDaysView;
                    boolean expanded = storeViewHolder.expanded;
                    // Only the start (clock) and end (triangle) drawables are set. A 0 for top and
                    // bottom leaves those slots empty.
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_24dp, 0, expanded ? R.drawable.ic_triangle_down : R.drawable.ic_triangle_left, 0);
                    View openHoursView = storeViewHolder.openHoursView;
                    tf.b_2.g(openHoursView, "openHours");
                    openHoursView.setVisibility(storeViewHolder.expanded ? 0 : 8);
                    return;
                }
                return;
            case 11:
                ValraNixFragment valraNixFragment = (ValraNixFragment) this.target;
                int invitationFlag = ValraNixFragment.DEFAULT_FLAG;
                tf.b_2.h(valraNixFragment, "this$0");
                // The name comes from the shared account view model's current user details. With
                // no details loaded, name stays null.
                UserDetails details = ((AccountSettingsViewModel) valraNixFragment.sharedViewModel.getValue()).userDetails.getValue();
                String name = details != null ? UserProfile.UserProfileDefaults.getName$default(details, valraNixFragment.requireContext(), null, 2, null) : null;
                // The checks run in order. Any ready.d() value other than Boolean.TRUE, including
                // null, leads only to prepare on this click. When ready and a name exists, the
                // list is shared directly.
                if (!tf.b_2.b(valraNixFragment.getViewModel().ready.d(), Boolean.TRUE)) {
                    valraNixFragment.getViewModel().prepare();
                    return;
                } else if (name != null) {
                    valraNixFragment.getViewModel().share();
                    return;
                } else {
                    // No guest name yet: ask for one before sharing
                    InvitationResultHandler invitationResultHandler = new InvitationResultHandler(valraNixFragment);
                    FragmentManager invitationManager = valraNixFragment.getChildFragmentManager();
                    tf.b_2.g(invitationManager, "fragment.childFragmentManager");
                    // This uses the same key, arguments and dialog tag as the share-options flow.
                    // The result goes to InvitationResultHandler for this fragment, and the
                    // listener follows this fragment's lifecycle.
                    invitationManager.setFragmentResultListener("change_guest_name", valraNixFragment, new GuestNameResultListener(invitationResultHandler));
                    GuestNameDialog invitationNameDialog = new GuestNameDialog();
                    Integer guestTitleRes = Integer.valueOf((int) R.string.guest_name_title_default);
                    Boolean guestWithDesc = Boolean.FALSE;
                    invitationNameDialog.z0(ImageUtils.toBundle(new Pair<>("title_res_arg", guestTitleRes), new Pair<>("with_desc_arg", guestWithDesc)));
                    invitationNameDialog.U0(invitationManager, "dialog_guest_shopping_share");
                    return;
                }
            case 12:
                ChangePhoneDialog changePhoneDialog = (ChangePhoneDialog) this.target;
                int phoneDialogFlag = ChangePhoneDialog.DEFAULT_FLAG;
                tf.b_2.h(changePhoneDialog, "this$0");
                // Every lookup below goes through getView, which is null once the dialog's view is
                // gone. The view must still exist for this click to get as far as validation.
                View phoneRoot = changePhoneDialog.getView();
                String trimmedText = ViewExtensionsKt.getTrimmedText((EditText) (phoneRoot == null ? null : phoneRoot.findViewById(R.id.et_phone)));
                FieldValidator fieldValidator = FieldValidator.INSTANCE;
                Context phoneContext = changePhoneDialog.requireContext();
                View phoneContainerRoot = changePhoneDialog.getView();
                View phoneContainer = phoneContainerRoot == null ? null : phoneContainerRoot.findViewById(R.id.phone_container);
                tf.b_2.g(phoneContainer, "phone_container");
                CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) phoneContainer;
                View phoneErrorRoot = changePhoneDialog.getView();
                View phoneError = phoneErrorRoot == null ? null : phoneErrorRoot.findViewById(R.id.tv_phone_error);
                tf.b_2.g(phoneError, "tv_phone_error");
                TextView phoneErrorView = (TextView) phoneError;
                // The trimmed number is checked against ShoppingListConstants.CODE_LENGTH_RANGE,
                // along with the empty-field and length error string resources. The mask 128 (bit
                // 7) marks the eighth parameter, the trailing null, to take its default.
                if (FieldValidator.validate$default(fieldValidator, phoneContext, customTextInputLayout, phoneErrorView, trimmedText, ShoppingListConstants.CODE_LENGTH_RANGE, R.string.fields_empty_error, R.string.error_phone_number_length, null, 128)) {
                    AccountSettingsViewModel phoneViewModel = changePhoneDialog.getViewModel();
                    Objects.requireNonNull(phoneViewModel);
                    AccountViewModel phoneRepository = phoneViewModel.accountApi;
                    Objects.requireNonNull(phoneRepository);
                    // The request body carries only the trimmed number that has just passed
                    // validation.
                    retrofit2.Call phoneCall = phoneRepository.api.changePhone(new ChangePhoneBody(trimmedText));
                    SignUpResultCallable phoneChangeCallable = new SignUpResultCallable<>(phoneCall);
                    // The Retrofit call runs inside a SingleFromCallable on the io scheduler. A
                    // thrown error becomes Either.Left holding UnknownFailure instead of an error
                    // signal, then passes through mapWithErrorHandling with an OnRetryRequested
                    // for the repository. PhoneStateForwarder gets the result for the view model.
                    io.reactivex.disposables.Disposable phoneDisposable = fk.a_2.h(MediaUtils.mapWithErrorHandling(new io.reactivex.internal.operators.single.SingleFromCallable<>(phoneChangeCallable).onErrorReturnItem(new Either.Left<>(new Failure.UnknownFailure<>()))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()), new OnRetryRequested(phoneRepository)), null, new PhoneStateForwarder(phoneViewModel), 1);
                    // The subscription is kept in the view model's disposables, so its lifetime
                    // follows the view model rather than this dialog.
                    phoneViewModel.disposables.add(phoneDisposable);
                    return;
                }
                return;
            case 13:
                ChangeNameDialog changeNameDialog = (ChangeNameDialog) this.target;
                int nameDialogValue = ChangeNameDialog.INITIAL_VALUE;
                tf.b_2.h(changeNameDialog, "this$0");
                View firstContainerRoot = changeNameDialog.getView();
                ((CustomTextInputLayout) (firstContainerRoot == null ? null : firstContainerRoot.findViewById(R.id.first_name_container))).clearError();
                View lastContainerRoot = changeNameDialog.getView();
                ((CustomTextInputLayout) (lastContainerRoot == null ? null : lastContainerRoot.findViewById(R.id.last_name_container))).clearError();
                View errorRoot = changeNameDialog.getView();
                View nameErrorView = errorRoot == null ? null : errorRoot.findViewById(R.id.tv_name_error);
                tf.b_2.g(nameErrorView, "tv_name_error");
                nameErrorView.setVisibility(8);
                View firstNameRoot = changeNameDialog.getView();
                String firstName = ViewExtensionsKt.getTrimmedText((EditText) (firstNameRoot == null ? null : firstNameRoot.findViewById(R.id.et_first_name)));
                View lastNameRoot = changeNameDialog.getView();
                String lastName = ViewExtensionsKt.getTrimmedText((EditText) (lastNameRoot == null ? null : lastNameRoot.findViewById(R.id.et_last_name)));
                Context nameContext = changeNameDialog.requireContext();
                FieldValidator nameValidator = FieldValidator.INSTANCE;
                View firstLayoutRoot = changeNameDialog.getView();
                View firstNameContainer = firstLayoutRoot == null ? null : firstLayoutRoot.findViewById(R.id.first_name_container);
                tf.b_2.g(firstNameContainer, "first_name_container");
                CustomTextInputLayout firstNameLayout = (CustomTextInputLayout) firstNameContainer;
                View firstErrorRoot = changeNameDialog.getView();
                // Both name fields report into the same tv_name_error view.
                View firstNameError = firstErrorRoot == null ? null : firstErrorRoot.findViewById(R.id.tv_name_error);
                tf.b_2.g(firstNameError, "tv_name_error");
                // Each name is validated and stored before the results are combined. Both checks
                // always run, so each field shows its own error even when the first name fails.
                boolean firstNameValid = nameValidator.validateName(nameContext, firstName, firstNameLayout, (TextView) firstNameError);
                View lastLayoutRoot = changeNameDialog.getView();
                View lastNameContainer = lastLayoutRoot == null ? null : lastLayoutRoot.findViewById(R.id.last_name_container);
                tf.b_2.g(lastNameContainer, "last_name_container");
                CustomTextInputLayout lastNameLayout = (CustomTextInputLayout) lastNameContainer;
                View lastErrorRoot = changeNameDialog.getView();
                View lastNameError = lastErrorRoot == null ? null : lastErrorRoot.findViewById(R.id.tv_name_error);
                tf.b_2.g(lastNameError, "tv_name_error");
                boolean lastNameValid = nameValidator.validateName(nameContext, lastName, lastNameLayout, (TextView) lastNameError);
                if (firstNameValid && lastNameValid) {
                    // The loading state is shown before changeName starts the request.
                    changeNameDialog.setNameLoading(true);
                    changeNameDialog.getViewModel().changeName(firstName, lastName);
                    return;
                }
                return;
            case 14:
                ResetPasswordDialog resetPasswordDialog = (ResetPasswordDialog) this.target;
                int resetDialogState = ResetPasswordDialog.DEFAULT_STATE;
                tf.b_2.h(resetPasswordDialog, "this$0");
                View passwordRoot = resetPasswordDialog.getView();
                String newPassword = String.valueOf(((TextInputEditText) (passwordRoot == null ? null : passwordRoot.findViewById(R.id.et_new_password))).getText());
                // Both validators run before the test, so the password and repeat fields can show
                // errors at the same time.
                boolean passwordValid = resetPasswordDialog.validatePassword();
                boolean repeatValid = resetPasswordDialog.validatePasswordRepeat();
                if (passwordValid && repeatValid) {
                    resetPasswordDialog.showResetProgress(true);
                    AccountSettingsViewModel accountSettingsViewModel = (AccountSettingsViewModel) resetPasswordDialog.viewModelDelegate.getValue();
                    String email = resetPasswordDialog.email;
                    // A null email or token never reaches the request. The branch calls tf.b_2.p
                    // with the field name, then throw null raises a NullPointerException.
                    if (email == null) {
                        tf.b_2.p("email");
                        throw null;
                    }
                    String token = resetPasswordDialog.token;
                    if (token == null) {
                        tf.b_2.p("token");
                        throw null;
                    }
                    Objects.requireNonNull(accountSettingsViewModel);
                    AccountViewModel resetRepository = accountSettingsViewModel.accountApi;
                    Objects.requireNonNull(resetRepository);
                    // The new password is sent twice, once as the password and once as its repeat,
                    // together with the stored email and token.
                    ResetPasswordBody body = new ResetPasswordBody(email, newPassword, newPassword, token);
                    retrofit2.Call resetCall = resetRepository.accountApi.resetPassword(body);
                    PasswordResetResultCallable passwordResetCallable = new PasswordResetResultCallable<>(resetCall);
                    // This follows the same pattern as the phone change but without
                    // mapWithErrorHandling. Failures become Either.Left(UnknownFailure),
                    // StateForwarder gets the result, and the subscription is kept in the view
                    // model's disposables.
                    io.reactivex.disposables.Disposable resetDisposable = fk.a_2.h(new io.reactivex.internal.operators.single.SingleFromCallable<>(passwordResetCallable).onErrorReturnItem(new Either.Left<>(new Failure.UnknownFailure<>())).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null,
                            new StateForwarder(accountSettingsViewModel), 1);
                    accountSettingsViewModel.disposables.add(resetDisposable);
                    return;
                }
                return;
            case 15:
                ComicsFragment comicsFragment = (ComicsFragment) this.target;
                int comicsValue = ComicsFragment.INITIAL_VALUE;
                tf.b_2.h(comicsFragment, "this$0");
                // Finishes the whole host activity, not just this fragment.
                comicsFragment.requireActivity().finish();
                return;
            case 16:
                ImageDialog imageDialog = (ImageDialog) this.target;
                int imageDialogFlag = ImageDialog.DEFAULT_FLAG;
                tf.b_2.h(imageDialog, "this$0");
                kotlin.jvm.functions.Function1<String, kotlin.Unit> callback = imageDialog.callback;
                String imagePath = imageDialog.imagePath;
                // With a path set, the callback gets it, and a null callback makes the click a
                // no-op. A null path goes to tf.b_2.p and then throw null.
                if (imagePath != null) {
                    if (callback != null) {
                        callback.invoke(imagePath);
                    }
                    return;
                } else {
                    tf.b_2.p("image");
                    throw null;
                }
            case 17:
                OnboardingFavoritesFragment onboardingFavoritesFragment = (OnboardingFavoritesFragment) this.target;
                int favoritesIndex = OnboardingFavoritesFragment.defaultIndex;
                tf.b_2.h(onboardingFavoritesFragment, "this$0");
                // Moves onboarding to the FAVORITES page through the view model instead of
                // changing views here.
                onboardingFavoritesFragment.getViewModel().showPage(OnboardingPage.FAVORITES);
                return;
            case 18:
                SearchResultsAdapter.SearchResultViewHolder searchResultViewHolder = (SearchResultsAdapter.SearchResultViewHolder) this.target;
                int searchFlag = 0;
                tf.b_2.h(searchResultViewHolder, "this$0");
                // callOnClick runs the add-to-list button's own listener, so a row click and a
                // button click do the same thing.
                searchResultViewHolder.getAddToListButton().callOnClick();
                return;
            case 19:
                CopyOverviewDialog copyOverviewDialog = (CopyOverviewDialog) this.target;
                int copyDialogFlag = CopyOverviewDialog.DEFAULT_FLAG;
                tf.b_2.h(copyOverviewDialog, "this$0");
                copyOverviewDialog.dismiss();
                return;
            case 20:
                ShoppingCatalogSearchAdapter shoppingCatalogSearchAdapter = (ShoppingCatalogSearchAdapter) this.target;
                int catalogTag = ShoppingCatalogSearchAdapter.ProductViewHolder.UNUSED_TAG;
                tf.b_2.h(shoppingCatalogSearchAdapter, "this$0");
                // One onActionClick action serves the whole adapter, and no item is passed to it.
                shoppingCatalogSearchAdapter.onActionClick.invoke();
                return;
            case 21:
                BrochureChooserFragment brochureChooserFragment = (BrochureChooserFragment) this.target;
                int chooserIndex = BrochureChooserFragment.ZERO_INDEX;
                tf.b_2.h(brochureChooserFragment, "this$0");
                // The picker goes on the parent fragment manager, so it is not a child of this
                // chooser. The bundle puts SelectCompanyAction under action_type.
                FragmentManager chooserManager = brochureChooserFragment.getParentFragmentManager();
                CompanyPickerDialog.ActionType.SelectCompanyAction selectCompanyAction = CompanyPickerDialog.ActionType.SelectCompanyAction.INSTANCE;
                CompanyPickerDialog companyPickerDialog = new CompanyPickerDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("action_type", selectCompanyAction);
                companyPickerDialog.z0(bundle);
                companyPickerDialog.U0(chooserManager, "company_picker_dialog");
                return;
            case 22:
                ShoppingCatalogProductView shoppingCatalogProductView = (ShoppingCatalogProductView) this.target;
                int defaultQuantity = ShoppingCatalogProductView.DEFAULT_QUANTITY;
                tf.b_2.h(shoppingCatalogProductView, "this$0");
                ShoppingCatalogProduct shoppingCatalogProduct = shoppingCatalogProductView.getProduct();
                // A view with no product bound ignores clicks. Otherwise the product goes to the
                // view's own click callback.
                if (shoppingCatalogProduct != null) {
                    shoppingCatalogProductView.getOnClickListener().invoke(shoppingCatalogProduct);
                    return;
                }
                return;
            case 23:
                CompanyPickerDialog companyPickerDialog2 = (CompanyPickerDialog) this.target;
                int pickerDefault = CompanyPickerDialog.DEFAULT;
                tf.b_2.h(companyPickerDialog2, "this$0");
                companyPickerDialog2.dismiss();
                return;
            case 24:
                ShareFriendsDialogFragment shareFriendsDialogFragment = (ShareFriendsDialogFragment) this.target;
                int shareFriendsCode = ShareFriendsDialogFragment.REQUEST_CODE;
                tf.b_2.h(shareFriendsDialogFragment, "this$0");
                shareFriendsDialogFragment.dismiss();
                return;
            case 25:
                InvitedUsersAdapter.InvitedUserViewHolder invitedUserViewHolder = (InvitedUsersAdapter.InvitedUserViewHolder) this.target;
                int invitedViewType = InvitedUsersAdapter.InvitedUserViewHolder.VIEW_TYPE;
                tf.b_2.h(invitedUserViewHolder, "this$0");
                // Same forwarding as kind 18: the row click runs the options button's listener.
                invitedUserViewHolder.optionsButton.callOnClick();
                return;
            case 26:
                ShoppingListShareDialog shoppingListShareDialog = (ShoppingListShareDialog) this.target;
                int shareDialogValue = ShoppingListShareDialog.DEFAULT_INT;
                tf.b_2.h(shoppingListShareDialog, "this$0");
                // The friends dialog is shown on the activity's support manager under tag
                // shopping_share_friends. It therefore belongs to the activity, not to this share
                // dialog, which stays open here.
                FragmentManager shareFriendsManager = shoppingListShareDialog.requireActivity().getSupportFragmentManager();
                tf.b_2.g(shareFriendsManager, "requireActivity().supportFragmentManager");
                new ShareFriendsDialogFragment().show(shareFriendsManager, "shopping_share_friends");
                return;
            case 27:
                ShoppingListPickerAdapter.PickerViewHolder pickerViewHolder = (ShoppingListPickerAdapter.PickerViewHolder) this.target;
                int pickerFlag = ShoppingListPickerAdapter.PickerViewHolder.DEFAULT_FLAG;
                tf.b_2.h(pickerViewHolder, "this$0");
                // Selection handling stays in the holder; this branch only forwards the click to
                // selectIfChanged.
                pickerViewHolder.selectIfChanged();
                return;
            default:
                ShoppingListOverviewAdapter shoppingListOverviewAdapter = (ShoppingListOverviewAdapter) this.target;
                tf.b_2.h(shoppingListOverviewAdapter, "this$0");
                // QR scanning is started from the adapter's activity, since the adapter is not a
                // Context itself.
                ContextUtilsKt.startQrScan(shoppingListOverviewAdapter.getActivity());
                return;
        }
    }
}
