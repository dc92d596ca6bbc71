/*
 * Base invitation screen shared by the shopping list and friend variants, which only supply
 * bindInvitation. It connects ValraNixViewModel and the account settings view model to the layout.
 * observeLifecycle wires four InvitationViewObserver kinds, and setupListeners hooks up the accept
 * checkbox and the continue button. Both methods find views through getView and cast them without
 * a null check, so they need the view to exist.
 */
package app.valranix;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.ui.account.AccountSettingsViewModel;
import app.brochure.cache.FlipToolCheckedListener;
import app.shoppinglist2.BaseSpeechFragment;

import chat.ClickDispatcher;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class ValraNixFragment extends BaseSpeechFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Resolved on the first getViewModel call, through the Invitation store and factory providers.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValraNixViewModel.class), new InvitationViewModelStoreProvider(this), new InvitationViewModelFactoryProvider(this));
    /**
     * Source of userDetails; a signed-in update accepts the invitation.
     */
    public final Lazy sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class), new SharedViewModelStoreProvider(this), new SharedViewModelFactoryProvider(this));

    public ValraNixFragment() {
        super(R.layout.fragment_guest_invitation);
    }

    public final ValraNixViewModel getViewModel() {
        return (ValraNixViewModel) this.viewModel.getValue();
    }

    public abstract void bindInvitation(ShareInvitation shareInvitation, ShoppingUserInfo shoppingUserInfo);

    @Override
    public void observeLifecycle(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Kind 0 fills in the screen once the invitation has loaded, and kind 1 keeps the continue
        // label in step with the checkbox state.
        getViewModel().shareInvitation.observe(owner, new InvitationViewObserver(this, 0));
        getViewModel().loggedInState.observe(owner, new InvitationViewObserver(this, 1));
        View view = getView();
        CheckBox materialCheckBox = (MaterialCheckBox) (view == null ? null : view.findViewById(R.id.cb_accept_invitation));
        Boolean d2 = getViewModel().loggedInState.getValue();
        // The checkbox is seeded from the stored state and falls back to checked when nothing is
        // stored. The view model's constructor seeds TRUE, so a fresh screen starts checked.
        materialCheckBox.setChecked(d2 == null ? true : d2.booleanValue());
        // Kind 2 drives the progress bar from the accept result; the next line's kind 3 accepts on
        // sign-in.
        getViewModel().invitationResult.observe(owner, new InvitationViewObserver(this, 2));
        ((AccountSettingsViewModel) this.sharedViewModel.getValue()).userDetails.observe(owner, new InvitationViewObserver(this, 3));
    }

    @Override
    public void setupListeners() {
        View view = getView();
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) (view == null ? null : view.findViewById(R.id.cb_accept_invitation));
        // Checkbox changes go to FlipToolCheckedListener and button clicks go to ClickDispatcher,
        // and each is given this fragment.
        materialCheckBox.setOnCheckedChangeListener(new FlipToolCheckedListener(this));
        View view1 = getView();
        MaterialButton materialButton = (MaterialButton) (view1 != null ? view1.findViewById(R.id.btn_invitation_continue) : null);
        materialButton.setOnClickListener(new ClickDispatcher(this));
    }
}
