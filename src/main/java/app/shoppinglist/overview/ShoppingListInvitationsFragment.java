/*
 * Fragment that lists pending shopping list share invitations and lets the user accept or decline
 * them. It observes the invitations LiveData of an activity-scoped ShoppingListViewModel and shows
 * the entries in a RecyclerView through ShareInvitationAdapter, with accept and decline callbacks
 * wired into that adapter. Accepting first checks, through the activity-scoped MainViewModel,
 * whether the user has a name. If not, a guest-name dialog is shown and acceptance waits for its
 * result. setupViews looks up views through getView(), so it needs the fragment's view to exist.
 */
package app.shoppinglist.overview;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.UserProfile;
import q.ActionDispatcher;
import app.main.MainViewModel;
import app.sharing.dialogs.GuestNameDialog;
import app.sharing.dialogs.LiveDataObserver;
import app.shoppinglist.ui.AcceptShareInvitation;
import app.shoppinglist.ui.ShoppingListViewModel;
import app.shoppinglist2.BaseSpeechFragment;
import app.util.SnackbarHelper;
import app.util.ViewModelStoreUtils;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.user.UserDetails;

import java.util.Objects;

public final class ShoppingListInvitationsFragment extends BaseSpeechFragment {
    public static final int INITIAL_VALUE = 0;
    public ShareInvitationAdapter invitationsAdapter;
    /**
     * Both view model lazies resolve on their first getValue from the host activity's
     * ViewModelStore. As a result they are shared with the activity rather than owned by this
     * fragment.
     */
    public final kotlin.Lazy invitationsViewModel;
    public final kotlin.Lazy shoppingListViewModel;
    /**
     * Created from requireContext when first read, so it must not be read before the fragment is
     * attached.
     */
    public final kotlin.Lazy snackbarHelper;

    /**
     * Supplies the host activity's default ViewModelProvider factory. requireActivity throws if
     * the fragment is detached when the lazy first resolves.
     */
    public static final class ActivityFactoryOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment activity;

        public ActivityFactoryOwner(Fragment activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return activity.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Same factory supplier as ActivityFactoryOwner, used for the MainViewModel lazy.
     */
    public static final class ActivityFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment activity;

        public ActivityFactoryProvider(Fragment activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return activity.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the host activity's ViewModelStore, which scopes the ShoppingListViewModel to the
     * activity.
     */
    public static final class ActivityStoreOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment activity;

        public ActivityStoreOwner(Fragment activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return ViewModelStoreUtils.requireViewModelStore(activity, "requireActivity().viewModelStore");
        }
    }

    /**
     * Same store supplier as ActivityStoreOwner, used for the MainViewModel lazy.
     */
    public static final class ActivityStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment activity;

        public ActivityStoreProvider(Fragment activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return ViewModelStoreUtils.requireViewModelStore(activity, "requireActivity().viewModelStore");
        }
    }

    @Override
    public void observeLifecycle(LifecycleOwner owner) {
        tf.b_2.h(owner, "owner");
        // Each invitations update goes to a LiveDataObserver bound to this fragment, and
        // observation follows the given owner's lifecycle.
        getViewModel().invitations.observe(owner, new LiveDataObserver(this));
    }

    @Override
    public void setupViews() {
        // The adapter gets its accept and decline callbacks before it is attached to the
        // RecyclerView, so no click can reach an unset callback.
        ShareInvitationAdapter invitationAdapter = new ShareInvitationAdapter(requireActivity());
        InvitationAcceptHandler acceptHandler = new InvitationAcceptHandler(this);
        tf.b_2.h(acceptHandler, "<set-?>");
        invitationAdapter.onAcceptClick = acceptHandler;
        // Declining reuses AcceptShareInvitation with false, then dismisses the invitation's
        // snackbar. Unlike accepting, it does no name check and does not change the selected list.
        final class DeclineInvitationHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public DeclineInvitationHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                ShareInvitation invitation = (ShareInvitation) obj;
                tf.b_2.h(invitation, "it");
                ShoppingListInvitationsFragment fragment = ShoppingListInvitationsFragment.this;
                int initial_value = ShoppingListInvitationsFragment.INITIAL_VALUE;
                ShoppingListViewModel viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                tf.b_2.h(invitation, "invitation");
                viewModel.addDisposable(new AcceptShareInvitation(viewModel, invitation, false));
                ((SnackbarHelper) fragment.snackbarHelper.getValue()).dismiss((int) invitation.id);
                return kotlin.Unit.INSTANCE;
            }
        }
        DeclineInvitationHandler onDeclineClick = new DeclineInvitationHandler();
        tf.b_2.h(onDeclineClick, "<set-?>");
        invitationAdapter.onDeclineClick = onDeclineClick;
        this.invitationsAdapter = invitationAdapter;
        View view = getView();
        // If the view is null, the cast yields null and setLayoutManager throws, so this must run
        // after the view is created.
        RecyclerView rv_shopping_list_invitations = (RecyclerView) (view == null ? null
                : view.findViewById(R.id.rv_shopping_list_invitations));
        rv_shopping_list_invitations.setLayoutManager(new LinearLayoutManager(rv_shopping_list_invitations.getContext()));
        ShareInvitationAdapter shareInvitationAdapter = this.invitationsAdapter;
        // If the adapter field is null, control falls to the lines after this block, which end by
        // throwing.
        if (shareInvitationAdapter != null) {
            rv_shopping_list_invitations.setAdapter(shareInvitationAdapter);
            View view2 = getView();
            SwipeRefreshLayout swipe_refresh_shopping_invitations = (SwipeRefreshLayout) (view2 != null
                    ? view2.findViewById(R.id.swipe_refresh_shopping_invitations) : null);
            // Pull-to-refresh is handled by an ActionDispatcher that receives this fragment and
            // the refresh layout.
            swipe_refresh_shopping_invitations.setOnRefreshListener(new ActionDispatcher(this, swipe_refresh_shopping_invitations));
            return;
        }
        tf.b_2.p("overviewInvitationsAdapter");
        throw null;
    }

    /**
     * Accept callback stored in the adapter. Its static acceptInvitation is also reused by
     * InvitationResultHandler once the guest-name dialog succeeds.
     */
    public static final class InvitationAcceptHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final ShoppingListInvitationsFragment fragment;

        public InvitationAcceptHandler(ShoppingListInvitationsFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        /**
         * Sets the selected list id to the invitation's list, then hands AcceptShareInvitation
         * with true to the view model's addDisposable. The decline path uses the same class with
         * false.
         */
        public static final void acceptInvitation(ShoppingListInvitationsFragment fragment, ShareInvitation invitation) {
            int initial_value = ShoppingListInvitationsFragment.INITIAL_VALUE;
            ShoppingListViewModel viewModel = fragment.getViewModel();
            Objects.requireNonNull(viewModel);
            tf.b_2.h(invitation, "invitation");
            viewModel.setSelectedListId(invitation.shoppingListId);
            viewModel.addDisposable(new AcceptShareInvitation(viewModel, invitation, true));
        }

        @Override
        public Object invoke(Object obj) {
            ShareInvitation invitation = (ShareInvitation) obj;
            tf.b_2.h(invitation, "invitation");
            // Reads the current MainViewModel user details. A null user and a null name from
            // getName$default both count as having no name.
            UserDetails d = ((MainViewModel) this.fragment.shoppingListViewModel.getValue()).userDetails.getValue();
            if ((d != null ? UserProfile.UserProfileDefaults.getName$default(d, this.fragment.requireContext(), null, 2, null) : null) != null) {
                acceptInvitation(this.fragment, invitation);
            } else {
                GuestNameDialog.Companion companion = GuestNameDialog.Companion;
                ShoppingListInvitationsFragment fragment = this.fragment;
                // With no name, the guest-name dialog opens with the default title and a false
                // flag, and acceptance moves to InvitationResultHandler. The snackbar is dismissed
                // on both paths.
                GuestNameDialog.Companion.show(fragment, R.string.guest_name_title_default, false, new InvitationResultHandler(fragment, invitation));
            }
            ((SnackbarHelper) this.fragment.snackbarHelper.getValue()).dismiss((int) invitation.id);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Passes the layout resource to the base class and only sets up the lazies. Each one waits for
     * its first getValue before creating anything.
     */
    public ShoppingListInvitationsFragment() {
        super(R.layout.fragment_shopping_list_invitations);
        this.invitationsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, vk.u_2.a(ShoppingListViewModel.class), new ActivityStoreOwner(this), new ActivityFactoryOwner(this));
        this.shoppingListViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, vk.u_2.a(MainViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));
        final class SnackbarHelperFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public SnackbarHelperFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                Context context = ShoppingListInvitationsFragment.this.requireContext();
                return new SnackbarHelper(context);
            }
        }
        this.snackbarHelper = ia.b0_2.r(new SnackbarHelperFactory());
    }

    /**
     * Returns the activity-scoped ShoppingListViewModel, creating it on the first call, so the
     * fragment must be attached by then.
     */
    public final ShoppingListViewModel getViewModel() {
        return (ShoppingListViewModel) this.invitationsViewModel.getValue();
    }
}
