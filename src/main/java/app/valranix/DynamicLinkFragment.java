/*
 * Bottom-sheet dialog that reads the action type of the current dynamic link from
 * ValraNixViewModel and fills its container with the matching invitation screen. A shopping list
 * link gets ShoppingListInvitationFragment and a friend request gets ValraNixFriendFragment. With
 * no action type the sheet closes at once. Cancelling the sheet calls finish on the same view
 * model.
 */
package app.valranix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.dialog3.BaseBottomSheetDialog;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.app.DynamicLinkActionType;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DynamicLinkFragment extends BaseBottomSheetDialog {
    /**
     * Resolved lazily on first getValue, using the store from ViewModelStoreProvider and the
     * activity's default factory from ViewModelFactoryProvider.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValraNixViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    public DynamicLinkFragment() {
        super(R.layout.layout_fragment_container, false, false, 6);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DynamicLinkActionType actionType = ((ValraNixViewModel) this.viewModel.getValue()).dynamicLink.actionType;
        // Without an action type there is no screen to show, so the sheet dismisses and returns
        // before starting a transaction.
        if (actionType == null) {
            dismiss();
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        FragmentTransaction transaction = manager.beginTransaction();
        int containerId = R.id.fragment_container;
        ValraNixFragment fragment;
        switch (actionType) {
            case SHOPPING_LIST:
                fragment = new ShoppingListInvitationFragment();
                break;
            case FRIEND_REQUEST:
                fragment = new ValraNixFriendFragment();
                break;
            default:
                // An enum constant that has no case here crashes the sheet instead of leaving the
                // container empty.
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported action type: ", actionType));
        }
        // replace clears whatever the container already holds, so only one invitation screen sits
        // in it.
        transaction.replace(containerId, fragment, null);
        transaction.commit();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel is treated as declining: finish clears the pending link and fires the finished
        // event.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ((ValraNixViewModel) this.viewModel.getValue()).finish();
    }
}
