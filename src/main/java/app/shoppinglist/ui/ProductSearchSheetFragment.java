/*
 * A bottom sheet that searches the product catalog for one product name and publisher taken from
 * its arguments and shows the results, from which an item can be added to the current shopping
 * list. It shares the shopping list view model with its host activity but keeps a catalog search
 * view model scoped to itself. onViewCreated builds the results view and starts the search;
 * onViewLifecycle then wires three SearchObservers, which show results, pass the current list to
 * the results adapter and close the sheet once an add request succeeds.
 */
package app.shoppinglist.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.common.ContextUtilsKt;
import app.dialog3.BaseBottomSheetDialog;
import app.util.ViewModelStoreUtils;
import app.shoppinglist2.BundleArguments;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode;
import com.sydara.sydara.v2.ui.shoppinglist.SearchResultsType;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class ProductSearchSheetFragment extends BaseBottomSheetDialog {

    public static final int UNSET_FLAG;

    /**
     * Set in onViewCreated; a SearchObserver that reads it before then throws an uninitialized
     * property error.
     */
    public SearchResultsView searchResultsContainer;

    /**
     * Uses the hosting activity's store and factory, so the sheet works on the same
     * ShoppingListViewModel2 instance as other fragments of that activity.
     */
    public final Lazy shoppingListViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShoppingListViewModel2.class), new ActivityViewModelStoreProducer(this), new ActivityViewModelFactoryProducer(this));

    /**
     * Scoped to this fragment through OwnerViewModelStoreProducer; with a null factory producer
     * the fragment's default factory is used.
     */
    public final Lazy catalogViewModel;

    public final Lazy publisherId;

    /**
     * Read lazily from the normalized_name argument; onViewCreated requires it to be non-null.
     */
    public final Lazy normalizedName;

    static {
        UNSET_FLAG = 0;
    }

    /* Supplies the hosting activity's view model store. */
    public static final class ActivityViewModelStoreProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return ViewModelStoreUtils.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
        }

        public ActivityViewModelStoreProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /* Supplies the hosting activity's default view model factory. */
    public static final class ActivityViewModelFactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public ActivityViewModelFactoryProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Returns the fragment itself as the store owner, which ties the catalog view model to this
     * sheet instead of the activity.
     */
    public static final class FragmentOwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return this.fragment;
        }

        public FragmentOwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Resolves the owner only when invoked and returns its store; the owner must be a
     * ViewModelStoreOwner or the cast fails.
     */
    public static final class OwnerViewModelStoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }

        public OwnerViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    public ProductSearchSheetFragment() {
        super(R.layout.layout_search_bottom_sheet, true, false, 4);
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        this.catalogViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShoppingCatalogSearchViewModel.class), new OwnerViewModelStoreProducer(ownerProducer), null);
        this.publisherId = BundleArguments.longFlow$default(getArgs(), "arg_publisher_id", 0L, 2, null);
        this.normalizedName = BundleArguments.stringWithDefaultFlow$default(getArgs(), "normalized_name", null, 2, null);
    }

    @Override
    public void configureBehavior(BottomSheetBehavior<FrameLayout> bottomSheetBehavior) {
        super.configureBehavior(bottomSheetBehavior);
        // Example: the sheet peeks at 300 dp, converted to whole pixels for the screen density,
        // and state 4 is STATE_COLLAPSED, so it opens at that peek height.
        bottomSheetBehavior.setPeekHeight(ContextUtilsKt.dpToPxInt(requireContext(), 300));
        bottomSheetBehavior.setState(4);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ShoppingListEntryMode shoppingListEntryMode = getShoppingListViewModel().view;
        // Falls back to the FULL entry mode when the shopping list view model has none set.
        if (shoppingListEntryMode == null) {
            shoppingListEntryMode = ShoppingListEntryMode.FULL;
        }
        // Must be assigned before SearchObserver type 0 or 1 receives a value, or they throw.
        this.searchResultsContainer = new SearchResultsView(view, shoppingListEntryMode, getCatalogViewModel(), getShoppingListViewModel(), this, SearchResultsType.ADD, false);
        ShoppingCatalogSearchViewModel catalogViewModel = getCatalogViewModel();
        String str = (String) this.normalizedName.getValue();
        long longValue = ((Number) this.publisherId.getValue()).longValue();
        Objects.requireNonNull(catalogViewModel);
        // A missing normalized_name argument fails here, before the search state changes or any
        // search starts.
        Intrinsics.checkNotNullParameter(str, "productNormalizedName");
        catalogViewModel.setSearchState(ShoppingCatalogSearchViewModel.SearchState.PRODUCT_SEARCH);
        // The same normalized name is passed as both text arguments, with the publisher id as the
        // third.
        catalogViewModel.search(str, str, longValue);
    }

    @Override
    public void onViewLifecycle(LifecycleOwner lifecycleOwner) {
        // Type 0 shows search results, type 1 hands the current list to the results adapter and
        // type 2 dismisses the sheet after a successful add; each stops observing when the given
        // lifecycle owner is destroyed.
        getCatalogViewModel().loadState.observe(lifecycleOwner, new SearchObserver(this, 0));
        getShoppingListViewModel().currentListData.observe(lifecycleOwner, new SearchObserver(this, 1));
        getShoppingListViewModel().addRequest.observe(lifecycleOwner, new SearchObserver(this, 2));
    }

    public final ShoppingCatalogSearchViewModel getCatalogViewModel() {
        return (ShoppingCatalogSearchViewModel) this.catalogViewModel.getValue();
    }

    public final ShoppingListViewModel2 getShoppingListViewModel() {
        return (ShoppingListViewModel2) this.shoppingListViewModel.getValue();
    }
}
