/*
 * Shows one publisher's brochure details in a bottom sheet and turns taps in its list into
 * shopping-list and navigation actions. The constructor sets up lazy view models kept in this
 * fragment's own ViewModelStore, plus lazy readers of the launch arguments. onSetupDialog builds
 * the adapter, attaches one callback per kind of tap, and asks the brochure view model to open the
 * argument brochure. It also has the brochure list view model load the publisher's brochures and
 * lays the items out on a six-span grid. onViewLifecycle then subscribes observers to the
 * brochure, the item details and the brochure list, and the argument shopping list id is passed
 * when adding items, opening products and brochures, and starting the flip tool.
 */
package app.brochure.details;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shoppinglist.actions.ShoppingListSyncManager;

import adapter.DraggableListAdapter;
import adapter.ListItem;

import app.brochure2.BrochureViewModel;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode;

import app.di.ServiceLocator;

import app.dialog3.BaseBottomSheetDialog;

import androidx.core.os.BundleKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.brochure.list.BrochureListViewModel;

import app.product.ShoppingListItemViewModel;

import app.shoppinglist2.BundleArguments;

import app.shoppinglist.ui.ShoppingListViewModel2;

import androidx.fragment.app.FragmentKt;

/**
 * Holds the adapter and the argument readers between onSetupDialog and the tap callbacks; each
 * lazy field is resolved on its first getValue() call, not in the constructor.
 */
public final class BrochureDetailsFragment extends BaseBottomSheetDialog {
    // Read by the click lambdas below; the value is never used.
    public static final int ACCESS_MARKER = 0;
    /**
     * Assigned in onSetupDialog once every callback is wired; the grid's span lookup reads this
     * field, so it must be set before the layout manager asks for spans.
     */
    public BrochureDetailsAdapter adapter;
    /**
     * Set to true after a brochure tile tap has been passed to the brochure view model.
     */
    public boolean brochureOpened;
    /**
     * Shopping-list view model that carries out quantity changes and removals for the adapter's
     * items.
     */
    public final Lazy shoppingItemsViewModel$delegate;
    public final Lazy brochureViewModel$delegate;
    /**
     * Product view model: add requests go to it, its firstItemId is set by an add with a positive
     * list id and cleared by a brochure tap.
     */
    public final Lazy detailsViewModel$delegate;
    /**
     * Brochure list view model that loads the publisher's brochures shown in the sheet.
     */
    public final Lazy filterViewModel$delegate;
    /**
     * Session manager from the service locator, passed as the first argument whenever an add
     * request is built.
     */
    public final ShoppingListSyncManager shoppingItemFactory;
    /**
     * Lazy readers of the launch arguments, one per key; numbers and flags come back boxed and are
     * unwrapped where they are used.
     */
    public final Lazy shoppingListId$delegate;
    public final Lazy brochureId$delegate;
    public final Lazy publisherId$delegate;
    public final Lazy publisherLogo$delegate;
    public final Lazy publisherName$delegate;
    /**
     * Adapter sort order, read back as a Serializable from the sort_type argument.
     */
    public final Lazy sortType$delegate;
    /**
     * True when the sheet was opened from the flip tool; with a matching brochure id it makes a
     * page tap return a result instead of starting the flip tool.
     */
    public final Lazy fromFlipTool$delegate;

    public BrochureDetailsFragment() {
        super(R.layout.brochure_details_bottom_sheet, true, false, 4);
        // Each view model is created on first use with this fragment as its ViewModelStoreOwner,
        // through an owner provider wrapped by a store provider, so the instances belong to this
        // sheet's store.
        this.shoppingItemsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShoppingListViewModel2.class), new ShoppingListStoreProvider(new ShoppingListOwnerProvider(this)), null);
        this.brochureViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BrochureViewModel.class), new BrochureStoreProvider(new BrochureOwnerProvider(this)), null);
        this.detailsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShoppingListItemViewModel.class), new ProductStoreProvider(new ProductOwnerProvider(this)), null);
        this.filterViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BrochureListViewModel.class), new FilterStoreProvider(new FilterOwnerProvider(this)), null);
        this.shoppingItemFactory = ServiceLocator.Companion.getSessionManager();
        // These key strings must match the ones used by whoever builds this sheet's arguments
        // bundle.
        this.shoppingListId$delegate = BundleArguments.longFlow(getArgs(), "arg_shopping_list_id", 0L, 2, null);
        this.brochureId$delegate = BundleArguments.longFlow(getArgs(), "arg_brochure_id", 0L, 2, null);
        this.publisherId$delegate = BundleArguments.longFlow(getArgs(), "arg_publisher_id", 0L, 2, null);
        this.publisherLogo$delegate = BundleArguments.stringWithDefaultFlow(getArgs(), "arg_publisher_logo", null, 2, null);
        this.publisherName$delegate = BundleArguments.stringWithDefaultFlow(getArgs(), "arg_publisher_name", null, 2, null);
        this.sortType$delegate = getArgs().serializableFlow("sort_type");
        this.fromFlipTool$delegate = BundleArguments.booleanFlow(getArgs(), "from_flip_tool", false, 2, null);
    }

    /**
     * Resolving the lazy creates the view model in this fragment's store on the first call; later
     * calls get the same instance from the store.
     */
    public final BrochureViewModel getBrochureViewModel() {
        return (BrochureViewModel) this.brochureViewModel$delegate.getValue();
    }

    public final BrochureListViewModel getFilterViewModel() {
        return (BrochureListViewModel) this.filterViewModel$delegate.getValue();
    }

    public final ShoppingListItemViewModel getDetailsViewModel() {
        return (ShoppingListItemViewModel) this.detailsViewModel$delegate.getValue();
    }

    /**
     * Unboxes the shopping list id argument; only AddItemClick checks it, and only a value above 0
     * is recorded there.
     */
    public final long getShoppingListId() {
        return ((Number) this.shoppingListId$delegate.getValue()).longValue();
    }

    /**
     * Expects the dialog's view to exist, since the list is found through getView(). Builds the
     * adapter, wires its six callbacks, starts the brochure and brochure-list loads, then installs
     * the adapter and grid on the recycler view.
     */
    @Override
    public void onSetupDialog() {
        BrochureDetailsAdapter brochureDetailsAdapter = new BrochureDetailsAdapter((String) this.publisherLogo$delegate.getValue(), (BrochureDetailsAdapter.SortType) this.sortType$delegate.getValue());

        // Add-to-list tap: receives the tag, its image drawable and the image's screen bounds, and
        // turns them into an add request.
        final class AddItemClick extends Lambda implements Function3 {
            public AddItemClick() {
                super(3);
            }

            @Override
            public Object invoke(Object o1, Object o2, Object o3) {
                BrochureTag tag = (BrochureTag) o1;
                Drawable drawable = (Drawable) o2;
                RectF imageRect = (RectF) o3;
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(imageRect, "imageRect");
                BrochureDetailsFragment fragment = BrochureDetailsFragment.this;
                int marker = BrochureDetailsFragment.ACCESS_MARKER;
                // Only a positive list id is stored as firstItemId; with 0 the earlier value
                // stays, for example null after a brochure tap.
                if (fragment.getShoppingListId() > 0L) {
                    BrochureDetailsFragment.this.getDetailsViewModel().firstItemId = BrochureDetailsFragment.this.getShoppingListId();
                }
                BrochureDetailsFragment fragment1 = BrochureDetailsFragment.this;
                // The request carries the list id, the tag, its drawable and screen rectangle, and
                // the publisher name.
                ShoppingListAddRequest request = ShoppingListSyncManager.createRequest(fragment1.shoppingItemFactory, fragment1.getShoppingListId(), null, null, tag, null,
                        drawable, imageRect, false, (String) BrochureDetailsFragment.this.publisherName$delegate.getValue(), 150);
                BrochureDetailsFragment.this.getDetailsViewModel().addItem(request);
                return Unit.INSTANCE;
            }
        }
        brochureDetailsAdapter.onTagImageClick = new AddItemClick();

        // Product tap: starts the product info screen for the tapped tag; requireContext() throws
        // if the sheet is no longer attached.
        final class OpenProductClick extends Lambda implements Function1 {
            public OpenProductClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                BrochureTag tag = (BrochureTag) o1;
                Intrinsics.checkNotNullParameter(tag, "tag");
                ProductInfoActivity.Companion companion = ProductInfoActivity.Companion;
                Context context = BrochureDetailsFragment.this.requireContext();
                long shoppingListId = BrochureDetailsFragment.this.getShoppingListId();
                // Opens product info for the tag's brochure (item) id and tag id in REGULAR mode, carrying
                // the current shopping list id.
                ProductInfoActivity.Companion.start(companion, context, tag.itemId, tag.tagId, shoppingListId, 0L, false,
                        ProductViewMode.REGULAR, 48);
                return Unit.INSTANCE;
            }
        }
        brochureDetailsAdapter.onTagClick = new OpenProductClick();

        // Quantity stepper: forwards the item and its new quantity, which arrives boxed as a
        // Number, to the shopping-list view model.
        final class QuantityChange extends Lambda implements Function2 {
            public QuantityChange() {
                super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
                ShoppingItem item = (ShoppingItem) o1;
                int intValue = ((Number) o2).intValue();
                Intrinsics.checkNotNullParameter(item, "item");
                ((ShoppingListViewModel2) BrochureDetailsFragment.this.shoppingItemsViewModel$delegate.getValue()).changeQuantity(item, intValue);
                return Unit.INSTANCE;
            }
        }
        brochureDetailsAdapter.onQuantityChange = new QuantityChange();

        // Delete tap: asks for confirmation before removing, with the publisher name filled into
        // the string resource's format argument.
        final class DeleteItemClick extends Lambda implements Function1 {
            public DeleteItemClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                ShoppingItem item = (ShoppingItem) o1;
                Intrinsics.checkNotNullParameter(item, "item");
                BrochureDetailsFragment fragment = BrochureDetailsFragment.this;
                String message = fragment.getString(R.string.shopping_list_delete_msg_single_item,
                        (String) fragment.publisherName$delegate.getValue());
                Intrinsics.checkNotNullExpressionValue(message, "getString(\n             \u2026herName\n                )");
                BrochureDetailsFragment fragment1 = BrochureDetailsFragment.this;
                // The removal runs only if the dialog invokes DeleteItemAction; NoOpAction leaves
                // the list untouched.
                fragment1.showConfirmDialog(message, NoOpAction.INSTANCE, new DeleteItemAction(fragment1, item));
                return Unit.INSTANCE;
            }
        }
        brochureDetailsAdapter.onDeleteItemBtnClick = new DeleteItemClick();

        // Brochure tile tap: opens that brochure in the brochure view model, keeping the current
        // list id.
        final class BrochureClick extends Lambda implements Function1 {
            public BrochureClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                BrochureOverview overview = (BrochureOverview) o1;
                Intrinsics.checkNotNullParameter(overview, "brochure");
                BrochureDetailsFragment fragment = BrochureDetailsFragment.this;
                int marker = BrochureDetailsFragment.ACCESS_MARKER;
                // Cleared before opening, undoing any list id that an earlier add stored there.
                fragment.getDetailsViewModel().firstItemId = null;
                // Same call shape as the opening load in onSetupDialog, only with the tapped
                // brochure's id and publisher id.
                BrochureViewModel.open(BrochureDetailsFragment.this.getBrochureViewModel(), overview.getId(), overview.getPublisherId(), -1, BrochureDetailsFragment.this.getShoppingListId(), 0, 0.0F, 0.0F,
                        0, 0, false, false, false, 4080);
                BrochureDetailsFragment.this.brochureOpened = true;
                return Unit.INSTANCE;
            }
        }
        brochureDetailsAdapter.onBrochureClick = new BrochureClick();

        // Page tap: gets the brochure and the tapped page, which may be null.
        final class PageClick extends Lambda implements Function2 {
            public PageClick() {
                super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
                Brochure brochure = (Brochure) o1;
                Integer page = (Integer) o2;
                Intrinsics.checkNotNullParameter(brochure, "brochure");
                BrochureDetailsFragment fragment = BrochureDetailsFragment.this;
                boolean fromFlipTool = (Boolean) fragment.fromFlipTool$delegate.getValue();
                int defaultPage = 0;
                // Example: opened from the flip tool with brochure argument 42, a tap on page 3 of
                // brochure 42 returns selected_page 3 and dismisses; the same tap on brochure 7,
                // or with the flag false, starts the flip tool on brochure 7 at page 3.
                if (fromFlipTool && ((Number) fragment.brochureId$delegate.getValue()).longValue() == brochure.getId().longValue()) {
                    // Opened from the flip tool on the same brochure: hand the page back instead of opening it again.
                    Bundle bundle;
                    if (page == null) {
                        bundle = null;
                    } else {
                        page.intValue();
                        bundle = BundleKt.bundleOf(new Pair<>("selected_page", page));
                    }
                    // A null page still sends a result, as an empty bundle, so the
                    // brochure_details listener hears back in this branch either way.
                    FragmentKt.setFragmentResult(fragment, "brochure_details", bundle == null ? BundleKt.bundleOf() : bundle);
                    fragment.dismiss();
                } else {
                    FlipToolActivity.Companion companion = FlipToolActivity.Companion;
                    Context context = fragment.requireContext();
                    long brochureId = brochure.getId();
                    long shoppingListId = fragment.getShoppingListId();
                    // A null page opens the flip tool at page 0.
                    FlipToolActivity.Companion.start$default(companion, context, brochureId, 0, page != null ? page.intValue() : defaultPage, 0.0F,
                            0.0F, false, shoppingListId, 116);
                }
                return Unit.INSTANCE;
            }
        }
        brochureDetailsAdapter.onPageClick = new PageClick();

        // Stored before the grid is set up because the span lookup reads this field, not the local
        // variable.
        this.adapter = brochureDetailsAdapter;
        // Loads the brochure named by the arguments, with its publisher and the current list id.
        BrochureViewModel.open(getBrochureViewModel(), ((Number) this.brochureId$delegate.getValue()).longValue(), ((Number) this.publisherId$delegate.getValue()).longValue(), -1, getShoppingListId(), 0, 0.0F,
                0.0F, 0, 0, false, false, false, 4080);
        // Loads the publisher's brochures, keyed by the PUBLISHER kind and the publisher id from
        // the arguments.
        getFilterViewModel().loadBrochures(ShoppingListSummary.ItemKind.PUBLISHER, ((Number) this.publisherId$delegate.getValue()).longValue());
        View view = this.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_brochure_details));
        BrochureDetailsAdapter brochureDetailsAdapter2 = this.adapter;
        if (brochureDetailsAdapter2 != null) {
            recyclerView.setAdapter(brochureDetailsAdapter2);
            // Six spans per row: an item with span 6 fills a row, span 3 takes half of it, and
            // span 2 a third.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 6);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i10) {
                    // Reads the adapter field at layout time; if it were unset this throws instead
                    // of returning a span.
                    DraggableListAdapter listAdapter = BrochureDetailsFragment.this.adapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("brochureDetailsAdapter");
                        throw null;
                    }
                    // Each item's own span sets its width, so every item in the adapter must be a
                    // DetailsItem or the cast fails.
                    return ((BrochureDetailsAdapter.DetailsItem) (ListItem) listAdapter.items.get(i10)).getSpan();
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("brochureDetailsAdapter");
        throw null;
    }

    @Override
    public void onViewLifecycle(LifecycleOwner lifecycleOwner) {
        getBrochureViewModel().brochure.observe(getViewLifecycleOwner(), new BrochureDetailsObserver(this, 0));
        getDetailsViewModel().itemDetails.observe(getViewLifecycleOwner(), new BrochureDetailsObserver(this, 1));
        getFilterViewModel().brochuresLiveData.observe(lifecycleOwner, new BrochureDetailsObserver(this, 2));
    }

    /**
     * Owner producer for the brochure view model: returns the fragment it was given, which
     * BrochureStoreProvider turns into a ViewModelStore.
     */
    public static final class BrochureOwnerProvider extends Lambda implements Function0 {
        public final Fragment $owner;

        public BrochureOwnerProvider(Fragment fragment) {
            super(0);
            this.$owner = fragment;
        }

        @Override
        public Object invoke() {
            return this.$owner;
        }
    }

    /**
     * Store producer: calls the owner producer, casts the result to ViewModelStoreOwner and
     * returns its store; the null check throws if that store is missing.
     */
    public static final class BrochureStoreProvider extends Lambda implements Function0 {
        public final Function0 $ownerProducer;

        public BrochureStoreProvider(Function0 function0) {
            super(0);
            this.$ownerProducer = function0;
        }

        @Override
        public Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

    /**
     * Owner producer for the product view model, returning the given fragment.
     */
    public static final class ProductOwnerProvider extends Lambda implements Function0 {
        public final Fragment $owner;

        public ProductOwnerProvider(Fragment fragment) {
            super(0);
            this.$owner = fragment;
        }

        @Override
        public Object invoke() {
            return this.$owner;
        }
    }

    /**
     * Store producer for the product view model; works like BrochureStoreProvider.
     */
    public static final class ProductStoreProvider extends Lambda implements Function0 {
        public final Function0 $ownerProducer;

        public ProductStoreProvider(Function0 function0) {
            super(0);
            this.$ownerProducer = function0;
        }

        @Override
        public Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

    /**
     * Owner producer for the brochure list view model, returning the given fragment.
     */
    public static final class FilterOwnerProvider extends Lambda implements Function0 {
        public final Fragment $owner;

        public FilterOwnerProvider(Fragment fragment) {
            super(0);
            this.$owner = fragment;
        }

        @Override
        public Object invoke() {
            return this.$owner;
        }
    }

    /**
     * Store producer for the brochure list view model; works like BrochureStoreProvider.
     */
    public static final class FilterStoreProvider extends Lambda implements Function0 {
        public final Function0 $ownerProducer;

        public FilterStoreProvider(Function0 function0) {
            super(0);
            this.$ownerProducer = function0;
        }

        @Override
        public Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

    /**
     * Owner producer for the shopping-list view model, returning the given fragment.
     */
    public static final class ShoppingListOwnerProvider extends Lambda implements Function0 {
        public final Fragment $owner;

        public ShoppingListOwnerProvider(Fragment fragment) {
            super(0);
            this.$owner = fragment;
        }

        @Override
        public Object invoke() {
            return this.$owner;
        }
    }

    /**
     * Store producer for the shopping-list view model; works like BrochureStoreProvider.
     */
    public static final class ShoppingListStoreProvider extends Lambda implements Function0 {
        public final Function0 $ownerProducer;

        public ShoppingListStoreProvider(Function0 function0) {
            super(0);
            this.$ownerProducer = function0;
        }

        @Override
        public Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }
}
