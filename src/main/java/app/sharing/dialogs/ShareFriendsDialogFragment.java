/*
 * Dialog that shows friends in a horizontal list backed by ShareFriendsAdapter. It holds a
 * FriendsViewModel scoped to itself and an activity-scoped ShoppingListViewModel, whose state is
 * shared with other users of that activity store. onCreateView styles the window. onViewCreated
 * loads friends, builds the adapter and connects the view model streams and the done button, all
 * tied to the view lifecycle.
 */
package app.sharing.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.ClickDispatcher;
import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;
import app.common.ViewExtensionsKt;
import shopping.share.FriendsViewModel;
import app.util.ViewModelStoreUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.alerts2.LambdaDispatcher;
import app.shoppinglist.ui.ShoppingListViewModel;

public final class ShareFriendsDialogFragment extends DialogFragment {

    public static final int REQUEST_CODE = 0;

    /**
     * Created on first getValue() in this fragment's own ViewModelStore, so it is cleared together
     * with the fragment.
     */
    public final Lazy friendsViewModel;

    /**
     * Taken from the activity's store through the activity's default factory, so it outlives this
     * dialog.
     */
    public final Lazy shareShoppingListViewModel;

    public ShareFriendsDialogFragment() {
        // Supplies this fragment as the store owner for the friends view model.
        final Function0<ViewModelStoreOwner> ownerProducer = new Function0<ViewModelStoreOwner>() {
            @Override
            public ViewModelStoreOwner invoke() {
                return ShareFriendsDialogFragment.this;
            }
        };
        // A null factory producer makes createViewModelLazy use the fragment's default factory.
        this.friendsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FriendsViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore store = ownerProducer.invoke().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                return store;
            }
        }, null);
        this.shareShoppingListViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShoppingListViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                return ViewModelStoreUtils.requireActivityStore(ShareFriendsDialogFragment.this, "requireActivity().viewModelStore");
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                return ShareFriendsDialogFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_share_friends, viewGroup, false);
        Dialog dialog = this.getDialog();
        // The window is styled only when a dialog and its window exist; getDialog() is null when
        // the fragment is not shown as a dialog.
        if (!(dialog == null || (dialog == null ? null : dialog.getWindow()) == null)) {
            Dialog dialog2 = this.getDialog();
            if (dialog2 != null) {
                Window window = dialog2.getWindow();
                if (window != null) {
                    // ColorDrawable(0) is fully transparent, so only the layout's own background
                    // is drawn.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            Dialog dialog3 = this.getDialog();
            if (dialog3 != null) {
                Window window2 = dialog3.getWindow();
                if (window2 != null) {
                    // 1 is Window.FEATURE_NO_TITLE; requestFeature has to run before the window
                    // content is added, which happens after onCreateView.
                    window2.requestFeature(1);
                }
            }
            Dialog dialog4 = this.getDialog();
            if (dialog4 != null) {
                Window window3 = dialog4.getWindow();
                if (window3 != null) {
                    // Dims the content behind the dialog by 80 percent.
                    window3.setDimAmount(0.8f);
                }
            }
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecyclerView recyclerView;
        Intrinsics.checkNotNullParameter(view, "view");
        // Friends start loading before any observer is attached; LiveData still delivers the
        // latest value to an observer once it is active.
        ViewExtensionsKt.setDialogWidthPercent(this, 90);
        ((FriendsViewModel) this.friendsViewModel.getValue()).loadFriends();
        ShareFriendsAdapter shareFriendsAdapter = new ShareFriendsAdapter((ShoppingListViewModel) this.shareShoppingListViewModel.getValue());
        View view2 = this.getView();
        View view3 = null;
        if (view2 == null) {
            recyclerView = null;
        } else {
            recyclerView = (RecyclerView) view2.findViewById(R.id.rv_share_friends);
        }
        // Orientation 0 is HORIZONTAL, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        recyclerView.setAdapter(shareFriendsAdapter);
        // Observers bound to the view lifecycle are removed when the view is destroyed, so a
        // recreated view does not collect duplicates; friendsLiveData goes to a LambdaDispatcher
        // holding this fragment and the adapter.
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        ((FriendsViewModel) this.friendsViewModel.getValue()).friendsLiveData.observe(owner, new LambdaDispatcher(this, shareFriendsAdapter));
        ShoppingListViewModel shoppingListViewModel = (ShoppingListViewModel) this.shareShoppingListViewModel.getValue();
        // Kind 0 recomputes pending users from users; kind 1 refreshes all rows whenever listState
        // becomes Resource.Success.
        shoppingListViewModel.users.observe(owner, new SharedUsersObserver(shareFriendsAdapter, 0));
        shoppingListViewModel.listState.observe(owner, new SharedUsersObserver(shareFriendsAdapter, 1));
        // ShareDialogClickListener also posts to messageEvent; here it goes to a LiveDataObserver
        // holding this fragment.
        shoppingListViewModel.messageEvent.observe(owner, new LiveDataObserver(this));
        // The done button's click goes to a ClickDispatcher holding this fragment.
        View view4 = this.getView();
        if (view4 != null) {
            view3 = view4.findViewById(R.id.btn_done);
        }
        ((MaterialButton) view3).setOnClickListener(new ClickDispatcher(this));
    }
}
