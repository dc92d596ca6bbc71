/*
 * Shows the user's saved addresses as a reorderable Epoxy list that ends with an add button,
 * backed by an AddressViewModel created lazily with the activity's default factory. setupViews
 * builds the drag helper, attaches the helper and the controller to rv_addresses, seeds an empty
 * list, and wires swipe-to-refresh. observeLifecycle feeds the view model's addresses LiveData to
 * an ObserverDispatcher. buildModels turns each address into a row with edit, set-default, drag
 * and delete actions. A finished move reorders the controller's data and launches a SaveOrderTask
 * holding the new position of each id. The view model's errors LiveData is handed to the base
 * fragment through getErrorSources.
 */
package com.sydara.sydara.v2.ui.main.account.details.address;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.TypedEpoxyController;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.address.UserAddress;

import app.accountaddress.AddressDeleteClickListener;
import app.accountaddress.AddressFormFragment;
import app.accountaddress.AddressViewModel;
import app.accountaddress.DualCallbackAdapter;
import app.accountaddress.EmptyAction;
import app.accountaddress.EpoxyModelClassFilter;
import app.accountaddress.SaveOrderTask;
import app.address.AddAddressButtonViewModel;
import addressitems.AddressItemModel;
import q.ActionDispatcher;
import app.dispatch.ObserverDispatcher;
import app.shoppinglist2.BaseSpeechFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import adapter.DragAndSwipeCallback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import extensions.ArrayExtensionsKt;

import app.util.ViewModelStoreUtils;

import helpers.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.Unit;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.ListUtils;
import collections.MapUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class AccountAddressFragment extends BaseSpeechFragment {
    public static final int ORIGIN_INDEX = 0;
    /**
     * Created on the first getViewModel call. requireActivity throws if that happens before the
     * fragment is attached, so only call it from lifecycle callbacks.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddressViewModel.class),
            () -> ViewModelStoreUtils.getStore(this, "requireActivity().viewModelStore"),
            () -> requireActivity().getDefaultViewModelProviderFactory());
    /**
     * Computed once, so every call returns the same one-element set holding the view model's
     * errors LiveData.
     */
    public final Lazy errorSources2 = MathUtils.lazy(() -> MathUtils.setOf(getViewModel().errors));
    public final TypedEpoxyController<List<UserAddress>> epoxyController = new TypedEpoxyController<List<UserAddress>>() {
        @Override
        public void buildModels(List<UserAddress> list) {
            // Whether a home / work address already exists; null while there is no data.
            Boolean hasHome;
            if (list == null) {
                hasHome = null;
            } else {
                // The loop stops at the first match; an address with a null type never matches.
                boolean found = false;
                for (UserAddress address : list) {
                    Integer type = address.type;
                    if (type != null && type.intValue() == AddressType.HOME.getId()) {
                        found = true;
                        break;
                    }
                }
                hasHome = found;
            }
            Boolean hasWork;
            if (list == null) {
                hasWork = null;
            } else {
                boolean found = false;
                for (UserAddress address : list) {
                    Integer type = address.type;
                    if (type != null && type.intValue() == AddressType.WORK.getId()) {
                        found = true;
                        break;
                    }
                }
                hasWork = found;
            }
            // Captured so the drag handlers can find bound view holders later.
            EpoxyControllerAdapter adapter = getAdapter();
            Intrinsics.checkNotNullExpressionValue(adapter, "adapter");
            if (list != null) {
                AccountAddressFragment fragment = AccountAddressFragment.this;
                int i = 0;
                for (UserAddress address : list) {
                    int next = i + 1;
                    // i can only go negative after int overflow; the helper throws in that case.
                    if (i < 0) {
                        ArrayExtensionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Captured per row as its position at build time. onDragStart uses the row's
                    // own model instead, since positions change when rows are moved.
                    final int index = i;
                    AddressItemModel model = new AddressItemModel();
                    // The address id becomes the model id, which lets Epoxy match rows across
                    // setData calls and find a row's holder while dragging.
                    model.id(new Number[]{address.id});
                    String title = address.title;
                    if (title == null) {
                        title = "";
                    }
                    model.addressName(title);
                    model.assignedAttributes.set(5);
                    Activity activity = fragment.requireActivity();
                    // Fills the address_info format in the order street, house number, city, zip
                    // and country. Each null becomes "", so the text never shows "null"; for
                    // example, zip 10115 becomes "10115" and a missing zip becomes "".
                    Object[] formatArgs = new Object[5];
                    String street = address.street;
                    if (street == null) {
                        street = "";
                    }
                    formatArgs[0] = street;
                    String houseNumber = address.houseNumber;
                    if (houseNumber == null) {
                        houseNumber = "";
                    }
                    formatArgs[1] = houseNumber;
                    String city = address.city;
                    if (city == null) {
                        city = "";
                    }
                    formatArgs[2] = city;
                    Long zipCode = address.zipCode;
                    String zip;
                    if (zipCode == null) {
                        zip = null;
                    } else {
                        zip = zipCode.toString();
                    }
                    if (zip == null) {
                        zip = "";
                    }
                    formatArgs[3] = zip;
                    String country = address.country;
                    if (country == null) {
                        country = "";
                    }
                    formatArgs[4] = country;
                    model.info(activity.getString(R.string.address_info, formatArgs));
                    // Opens the form in the child fragment manager with this address and the home
                    // and work flags as they were when the models were built.
                    model.onEditClick(() -> {
                        FragmentManager manager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
                        AddressFormFragment.show(manager, address, hasHome, hasWork);
                        return Unit.INSTANCE;
                    });
                    model.onSetDefaultClick(() -> {
                        Boolean isDefault = address.isDefault;
                        Boolean yes = Boolean.TRUE;
                        // An address whose isDefault is null or false counts as not default. Only
                        // then does updateAddress get a copy of the address carrying TRUE; an
                        // address that is already default is left alone.
                        if (!Intrinsics.areEqual(isDefault, yes)) {
                            AddressViewModel viewModel = fragment.getViewModel();
                            Objects.requireNonNull(viewModel);
                            Intrinsics.checkNotNullParameter(address, "userAddress");
                            viewModel.updateAddress(UserAddress.copy(address, null, null, null, null, null, null, null, null, null, null, null, yes, null,
                                    null, null, null, null, null, null, null, null, 0.0, 0.0, 8386559));
                        }
                        return Unit.INSTANCE;
                    });
                    // Starts dragging the row that is bound to this model.
                    model.onDragStart(() -> {
                        EpoxyModel itemModel = model;
                        Intrinsics.checkNotNullExpressionValue(itemModel, "adapter.getModelAtPosition(index)");
                        // Only holders currently bound are searched. A row scrolled off screen
                        // returns null, and then no drag starts.
                        EpoxyViewHolder holder = com.airbnb.epoxy.InternalExposerKt.boundViewHoldersInternal(adapter).getHolderForModel(itemModel);
                        if (holder != null) {
                            ItemTouchHelper helper = fragment.itemTouchHelper;
                            // Set in setupViews; a drag that starts before that throws.
                            if (helper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                                throw null;
                            }
                            helper.startDrag(holder);
                        }
                        return Unit.INSTANCE;
                    });
                    model.onDeleteClick(() -> {
                        Number id = address.id;
                        // Addresses without an id show no dialog. Yes hands the fragment and the
                        // id to AddressDeleteClickListener; No only dismisses the dialog.
                        if (id != null) {
                            long addressId = id.longValue();
                            Context context = fragment.requireContext();
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
                            String message = context.getString(R.string.address_delete);
                            builder.setMessage(message);
                            builder.setPositiveButton(R.string.action_yes, new AddressDeleteClickListener(fragment, addressId));
                            builder.setNegativeButton(R.string.action_no, null);
                            builder.show();
                        }
                        return Unit.INSTANCE;
                    });
                    Boolean isDefault = address.isDefault;
                    // A null isDefault is treated as false; the same value goes to both the setter
                    // and the field.
                    boolean defaultAddress = isDefault == null ? false : isDefault.booleanValue();
                    model.isDefault(defaultAddress);
                    model.isDefault = defaultAddress;
                    add(model);
                    i = next;
                }
            }
            // The add button is appended even when the list is null or empty. Its fixed string id
            // keeps it apart from the address-id rows. It opens the form with a null address.
            AccountAddressFragment fragment = AccountAddressFragment.this;
            AddAddressButtonViewModel button = new AddAddressButtonViewModel();
            button.id("add address button");
            button.onClick(() -> {
                FragmentManager manager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
                AddressFormFragment.show(manager, null, hasHome, hasWork);
                return Unit.INSTANCE;
            });
            add(button);
        }
    };
    public ItemTouchHelper itemTouchHelper;

    /**
     * Called with the from and to positions as Numbers when a dragged row moves over another.
     */
    public class OnMoveCallback extends Lambda implements Function2 {
        public OnMoveCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object from, Object to) {
            final int fromIndex = ((Number) from).intValue();
            final int toIndex = ((Number) to).intValue();
            // Moves the visible model at once, then updates the controller's data so the next
            // build keeps the new order.
            AccountAddressFragment.this.epoxyController.moveModel(fromIndex, toIndex);
            List<Object> list = (List) AccountAddressFragment.this.epoxyController.getCurrentData();
            List reordered = null;
            if (list != null) {
                reordered = ListUtils.toMutableList(list);
            }
            if (reordered == null) {
                reordered = EmptyList.INSTANCE;
            }
            // Remove, then insert. Example: [A, B, C] moved from 0 to 2 becomes [B, C] and then
            // [B, C, A].
            reordered.add(toIndex, reordered.remove(fromIndex));
            AccountAddressFragment.this.epoxyController.setData(reordered);
            AddressViewModel viewModel = AccountAddressFragment.this.getViewModel();
            // Maps each id to its new position. For the example above the map is B to 0, C to 1
            // and A to 2. The whole map is saved, not just the two rows that moved.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(reordered, 10));
            int i = 0;
            for (Object next : reordered) {
                if (i < 0) {
                    ArrayExtensionsKt.throwIndexOverflow();
                    throw null;
                }
                arrayList.add(new Pair(((UserAddress) next).id, Integer.valueOf(i)));
                i++;
            }
            Map map = MapUtils.toMap(arrayList);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(map, "orderById");
            viewModel.launchTask(new SaveOrderTask(viewModel, map));
            return Unit.INSTANCE;
        }
    }

    @Override
    public void setupViews() {
        // The filter receives only AddressItemModel, the row model class; the add button uses a
        // different model class.
        Set modelClasses = MathUtils.setOf(AddressItemModel.class);
        OnMoveCallback onMove = new OnMoveCallback();
        EmptyAction onDragEnd = EmptyAction.INSTANCE;
        Intrinsics.checkNotNullParameter(modelClasses, "modelsClasses");
        Intrinsics.checkNotNullParameter(onMove, "onMove");
        Intrinsics.checkNotNullParameter(onDragEnd, "onDragEnd");
        ItemTouchHelper helper = new ItemTouchHelper(new DragAndSwipeCallback(new DualCallbackAdapter(onMove, onDragEnd), new EpoxyModelClassFilter(modelClasses)));
        this.itemTouchHelper = helper;
        View view = getView();
        View refreshView = null;
        // If the view is null, null is passed here and the helper is not attached to any list.
        helper.attachToRecyclerView((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_addresses)));
        View listRoot = getView();
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) (listRoot == null ? null : listRoot.findViewById(R.id.rv_addresses));
        epoxyRecyclerView.setLayoutManager(new LinearLayoutManager(epoxyRecyclerView.getContext()));
        // Setting empty data triggers the first build, so only the add button shows until
        // addresses arrive. With no addresses, hasHome and hasWork are false.
        epoxyRecyclerView.setController(this.epoxyController);
        this.epoxyController.setData(EmptyList.INSTANCE);
        View refreshRoot = getView();
        if (refreshRoot != null) {
            refreshView = refreshRoot.findViewById(R.id.swipe_refresh_addresses);
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) refreshView;
        // The listener receives both the fragment and the layout.
        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(this, swipeRefreshLayout));
    }

    @Override
    public void observeLifecycle(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        // The observer stops with the owner passed in, not necessarily with the fragment itself.
        getViewModel().addresses.observe(lifecycleOwner, new ObserverDispatcher(this));
    }

    public AccountAddressFragment() {
        // Passes the layout that holds rv_addresses and swipe_refresh_addresses to the base
        // constructor.
        super(R.layout.fragment_account_address);
    }

    public Set<LiveData<Throwable>> getErrorLiveData() {
        // Returns the cached set, so repeated calls return the same object.
        return (Set) this.errorSources2.getValue();
    }

    public final AddressViewModel getViewModel() {
        // The first call creates the view model through the lazy delegate; every call after that
        // returns the same instance.
        return (AddressViewModel) this.viewModel$delegate.getValue();
    }

    /** The base fragment observes getErrorSources: here the view model's errors (getErrorLiveData). */
    @Override
    public Set<LiveData<Throwable>> getErrorSources() {
        return getErrorLiveData();
    }
}
