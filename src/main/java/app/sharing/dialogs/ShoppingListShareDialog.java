/*
 * Bottom sheet that shows who a shopping list is shared with and lets the original owner edit each
 * friend's sharing settings. It reads three view models: the list view model and main view model
 * from the activity, and a ShoppingListViewModel2 kept in the sheet's own store. On first creation
 * onViewCreated loads the list id from the arguments and restarts the repository stream of shared
 * users. It then fills a RecyclerView of users and attaches ShoppingListObserver and
 * LiveDataObserver instances to the view lifecycle. show builds the sheet with its
 * "shopping_list_id" argument.
 */
package app.sharing.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import kotlin.Lazy;
import kotlin.Unit;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import keys.KeySelector;
import app.shoppinglist3.ShoppingList;
import app.main.MainViewModel;
import mapping.ResultMapper;
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged;
import io.reactivex.internal.operators.flowable.FlowableMap;
import repository.RepositoryFunction;
import app.shoppinglist3.ShoppingListRepository;


import app.shoppinglist.ui.ShoppingListViewModel2;
import shoppinglist.SharedUsersCallback;
import shoppinglist.ShoppingListViewModel;
import io.reactivex.Flowable;

import users.UserNames;

public final class ShoppingListShareDialog extends BottomSheetDialogFragment {
    public static final int RESERVED;
    /**
     * Activity-scoped, so the same instance, with its sharedUsers LiveData and stream
     * subscription, is found each time the sheet is shown.
     */
    public final Lazy listViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ShoppingListViewModel.class),
            new ActivityStoreSupplier(this), new ActivityFactorySupplier(this));
    /**
     * Built from ParentStoreSupplier and ParentFactorySupplier; read here only for the current
     * user details given to the adapter.
     */
    public final Lazy mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ParentStoreSupplier(this), new ParentFactorySupplier(this));
    /**
     * Assigned in the constructor because its store producer needs this fragment; the view model
     * is scoped to the sheet rather than the activity.
     */
    public final Lazy userViewModel;

    static {
        RESERVED = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_share_shopping_list, container, false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sets the dim behind the sheet to 0.8 of full.
                window.setDimAmount(0.8F);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        long listId;
        if (arguments == null) {
            // Without arguments the id is 0; Bundle.getLong also yields 0 when the key is missing.
            listId = 0L;
        } else {
            listId = arguments.getLong("shopping_list_id");
        }
        View inviteRoot = null;
        // savedInstanceState is null only on a fresh creation; after recreation the view models
        // already hold the list and stream, so loading and subscribing again are skipped.
        if (savedInstanceState == null) {
            ShoppingListViewModel2 userModel = getUserViewModel();
            // The user view model's own listParams are passed back to it, so the load keeps its
            // current parameters.
            userModel.loadList(listId, userModel.listParams);
            // The friend picker and a friend's settings that this sheet opens act on the list of
            // the activity's sharing view model: it is given the same list.
            new androidx.lifecycle.ViewModelProvider(requireActivity()).get(app.shoppinglist.ui.ShoppingListViewModel.class).loadList(listId, userModel.listParams);

            // restart the shared-users subscription for this list
            ShoppingListViewModel listModel = getListViewModel();
            // The empty list goes out first so the adapter does not show the users of a previously
            // opened list while the new stream starts.
            listModel.sharedUsers.postValue(CollectionsKt.emptyList());
            // Disposing the old subscription keeps two streams from both writing into sharedUsers.
            Disposable previous = listModel.sharedUsersSubscription;
            if (previous != null) {
                previous.dispose();
            }
            ShoppingListRepository repository = listModel.shoppingListRepository;
            Flowable usersStream = repository.source.observe(listId);
            KeySelector keySelector = KeySelector.INSTANCE;
            io.reactivex.functions.BiPredicate equality = io.reactivex.internal.functions.ObjectHelper.equalsPredicate();
            // Consecutive values whose KeySelector keys are equal are dropped before mapping, so
            // repeated emissions don't restart the lookup below.
            FlowableDistinctUntilChanged comparing = new FlowableDistinctUntilChanged<>(usersStream, keySelector, equality);
            ResultMapper mapper = ResultMapper.INSTANCE;
            // switchMap drops the inner stream built for the previous upstream value whenever a
            // new one arrives, and subscribeOn moves the subscription to the io scheduler.
            Flowable sharedUsers = new FlowableMap<>(comparing, mapper)
                    .switchMap(new RepositoryFunction(repository, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            Intrinsics.checkNotNullExpressionValue(sharedUsers, "shoppingListRepository.g\u2026scribeOn(Schedulers.io())");
            Disposable subscription = fk.a_2.g(sharedUsers, null, null,
                    new SharedUsersCallback(listModel), 3);
            // Adding it to subscriptions ties it to the view model's disposal set, and keeping it
            // in sharedUsersSubscription lets the next opening dispose it first.
            listModel.subscriptions.add(subscription);
            listModel.sharedUsersSubscription = subscription;
        }
        // The adapter receives the current user details value at this moment; this code does not
        // pass it later changes.
        InvitedUsersAdapter adapter = new InvitedUsersAdapter(((MainViewModel) mainViewModel.getValue()).userDetails.getValue());
        final class UserClickHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                ShoppingUserInfo info = (ShoppingUserInfo) value;
                Intrinsics.checkNotNullParameter(info, "userInfo");
                ShoppingListShareDialog dialog = ShoppingListShareDialog.this;
                ShoppingList currentList = dialog.getCurrentShoppingList();
                // Only the original owner may edit a friend's settings; for anyone else the click
                // does nothing.
                boolean isOwner = true;
                ShoppingListMetaInfo metaInfo;
                if (currentList == null || (metaInfo = currentList.metaInfo) == null || !metaInfo.isOriginalOwner()) {
                    isOwner = false;
                }
                if (isOwner) {
                    long userId = info.getUserId();
                    String friendName = UserNames.Formatter.format(info, ShoppingListShareDialog.this.requireContext(), null, 2, null);
                    String friendUserName = "";
                    // Null names are replaced by an empty string because the settings dialog
                    // arguments are checked as non-null below.
                    if (friendName == null) {
                        friendName = "";
                    }
                    String displayUserName = info.getDisplayUserName(ShoppingListShareDialog.this.requireContext());
                    if (displayUserName != null) {
                        friendUserName = displayUserName;
                    }
                    String profileImageUrl = info.getProfileImageUrl();
                    ShoppingListPermission permission = info.getPermission();
                    FriendShareSettingsDialog.DialogType dialogType = FriendShareSettingsDialog.DialogType.EDIT;
                    long invitationId = info.getInvitationId();
                    // Shown on the activity's fragment manager, not this sheet's child manager, so
                    // the settings dialog is not tied to the sheet's lifecycle.
                    FragmentManager manager = ShoppingListShareDialog.this.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(manager, "requireActivity().supportFragmentManager");
                    Intrinsics.checkNotNullParameter(friendName, "friendName");
                    Intrinsics.checkNotNullParameter(friendUserName, "friendUserName");
                    // The image URL and permission are not defaulted, so a null from the user info
                    // makes these checks throw.
                    Intrinsics.checkNotNullParameter(profileImageUrl, "friendImgUrl");
                    Intrinsics.checkNotNullParameter(permission, "friendPermission");
                    Intrinsics.checkNotNullParameter(dialogType, "dialogType");
                    Intrinsics.checkNotNullParameter(manager, "fragmentManager");
                    Bundle bundle = new Bundle();
                    bundle.putLong("arg_friend_id", userId);
                    bundle.putString("arg_friend_name", friendName);
                    bundle.putString("arg_friend_username", friendUserName);
                    bundle.putString("arg_friend_img_url", profileImageUrl);
                    bundle.putSerializable("arg_friend_permission", permission);
                    bundle.putLong("arg_invitation_id", invitationId);
                    bundle.putSerializable("arg_dialog_type", dialogType);
                    FriendShareSettingsDialog settingsDialog = new FriendShareSettingsDialog();
                    settingsDialog.setArguments(bundle);
                    settingsDialog.show(manager, "shopping_share_friends_settings");
                }
                return Unit.INSTANCE;
            }

            public UserClickHandler() {
                super(1);
            }
        }
        adapter.onUserClick = new UserClickHandler();
        View listRoot = getView();
        RecyclerView recyclerView = (RecyclerView) (listRoot == null ? null
                : listRoot.findViewById(R.id.rv_shared_users));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // DividerItemDecoration takes its divider drawable from the context's theme, so the
        // context is wrapped in AppTheme; orientation 1 is vertical, matching the
        // LinearLayoutManager.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(recyclerView.getContext(), R.style.AppTheme);
        recyclerView.addItemDecoration(new DividerItemDecoration(wrapper, 1));
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // The observers are bound to the view lifecycle, so they stop with the view while the
        // activity-scoped view models live on.
        getUserViewModel().listState.observe(getViewLifecycleOwner(), new ShoppingListObserver(this, 0));
        ShoppingListViewModel listModel = getListViewModel();
        // Each shared-users value goes to a LiveDataObserver that holds the adapter.
        listModel.sharedUsers.observe(owner, new LiveDataObserver(adapter));
        // Mode 1 dismisses the sheet on any value, including one the LiveData already holds when
        // the view starts.
        listModel.notMeOwnerLevelPrivilege.observe(owner, new ShoppingListObserver(this, 1));
        View buttonRoot = getView();
        ((MaterialButton) (buttonRoot != null ? buttonRoot.findViewById(R.id.btn_invite_users) : inviteRoot))
                .setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * ParentFragmentSupplier returns this sheet, so ViewModelStoreOwnerSupplier yields the sheet's
     * own store; the null factory producer leaves the default factory in use.
     */
    public ShoppingListShareDialog() {
        ParentFragmentSupplier ownerSupplier = new ParentFragmentSupplier(this);
        userViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ShoppingListViewModel2.class),
                new ViewModelStoreOwnerSupplier(ownerSupplier), null);
    }

    /**
     * Puts the list id under "shopping_list_id", the key onViewCreated reads, and shows the sheet
     * under a fixed tag.
     */
    public static final void show(FragmentManager fragmentManager, long shoppingListId) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        ShoppingListShareDialog dialog = new ShoppingListShareDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("shopping_list_id", shoppingListId);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "share_shopping_list_dialog_fragment");
    }

    public final ShoppingListViewModel getListViewModel() {
        return (ShoppingListViewModel) listViewModel.getValue();
    }

    /**
     * Delegates to the user view model, so the result reflects the sheet-scoped
     * ShoppingListViewModel2, not the activity's list view model.
     */
    public final ShoppingList getCurrentShoppingList() {
        return getUserViewModel().getCurrentList();
    }

    public final ShoppingListViewModel2 getUserViewModel() {
        return (ShoppingListViewModel2) userViewModel.getValue();
    }

    /** The value of this dialog's Kotlin companion constant, as its observers read it. */
    public static final int DEFAULT_INT = 0;
}
