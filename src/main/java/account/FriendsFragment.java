/*
 * Shows the user's friends in a RecyclerView backed by FriendsAdapter. Its data comes from a
 * FriendsViewModel scoped to this fragment and a MainViewModel shared through the activity. The
 * view model's friends list and shoppingListId LiveData update the adapter through two
 * FriendsObserver kinds. The adapter's add-friend action reads the current user details from
 * MainViewModel and opens the share dialog.
 */
package account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.account.FriendsAdapter;
import app.shoppinglist2.BaseSpeechFragment;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.UserDetails;
import app.dialog3.EmptyArgsProvider;
import app.dialog3.ShareDialogLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.Unit;
import app.main.MainViewModel;
import shopping.share.FriendsViewModel;

public final class FriendsFragment extends BaseSpeechFragment {

    public static final int UNSET_ID = 0;

    /**
     * FriendsViewModel held in this fragment's own store, created in the constructor with the
     * default factory.
     */
    public final Lazy friendsViewModel;

    /**
     * MainViewModel from the activity-level store and factory pair; only the add-friend action
     * reads its userDetails.
     */
    public final Lazy profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new FriendsStoreProvider(this), new FriendsFactoryProvider(this));

    public FriendsFragment() {
        super(R.layout.fragment_account_friends);
        this.friendsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FriendsViewModel.class), new FriendsOwnerStoreProvider(new FriendsOwnerProvider(this)), null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A null bundle means a fresh creation, so loading starts only then. A fragment restored
        // from saved state starts no load here.
        if (bundle == null) {
            getFriendsViewModel().loadFriends();
        }
        // A new adapter is built for each view creation, and the observers below are bound to that
        // same instance.
        FriendsAdapter friendsAdapter = new FriendsAdapter(requireActivity(), getFriendsViewModel());

        // opens the share dialog for the current user, if one is loaded
        final class FriendsAddFriendAction extends Lambda implements Function0 {
            FriendsAddFriendAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                UserDetails details = ((MainViewModel) FriendsFragment.this.profileViewModel.getValue()).userDetails.getValue();
                // Null user details mean nothing is loaded yet, and the tap is ignored.
                if (details != null) {
                    ShareDialogLauncher launcher = AddFriendOptionsFragment.Companion;
                    launcher.show(FriendsFragment.this, details, (Function0) EmptyArgsProvider.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
        friendsAdapter.onAddFriendClick = new FriendsAddFriendAction();
        View view2 = getView();
        RecyclerView recyclerView = (RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_all_friends));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(friendsAdapter);
        // The observers use the view's lifecycle owner, so they stop when the view is destroyed
        // even if the fragment itself lives on.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FriendsViewModel friendsViewModel = getFriendsViewModel();
        friendsViewModel.friendsLiveData.observe(viewLifecycleOwner, new FriendsObserver(friendsAdapter, 0));
        friendsViewModel.shoppingListId.observe(viewLifecycleOwner, new FriendsObserver(friendsAdapter, 1));
    }

    public final FriendsViewModel getFriendsViewModel() {
        return (FriendsViewModel) friendsViewModel.getValue();
    }
}
