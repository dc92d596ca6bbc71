/*
 * Bottom sheet for one shopping list that lets the user pick a brochure and work with the list's
 * catalog categories. The constructor only builds lazies: three view models backed by the host
 * activity's default factory, plus the dialog arguments, which getArgs2 casts to ListArgs.
 * onViewCreated shows or hides the add-publisher title and button by entry mode, creates the
 * brochure and category adapters, wires their callbacks, and attaches them to a horizontal list
 * and a three-column grid. onViewLifecycle feeds four LiveData sources to ShoppingListObserver
 * instances tagged 0 to 3. scheduleProductSearch posts a DispatchRunnable once products exist and
 * brochures have loaded. configureBehavior opens the sheet half expanded at a ratio derived from
 * 300dp.
 */
package app.brochure.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brochure.details.BrochureDetailsFragment;
import app.brochure.details.CatalogAdapter;
import app.common.ContextUtilsKt;
import app.common.LiveDataExtensionsKt;
import app.common.Resource;
import app.dialog3.BaseBottomSheetDialog;
import app.dialog3.UnitProvider;
import app.dispatch.DispatchRunnable;
import app.imaging.ImageUtils;
import app.shoppinglist.ui.ProductSearchSheetFragment;
import app.shoppinglist.ui.ShoppingListViewModel2;
import app.shoppinglist2.ParcelablePropertyGetter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import chat.ClickDispatcher;

import checks.Intrinsics;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import helpers.MathUtils;

import java.util.Collection;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.Unit;

// 账本方案选择面板。
public final class BrochureChooserFragment extends BaseBottomSheetDialog {
    /**
     * Tag given to the first ShoppingListObserver in onViewLifecycle; the other three observers
     * get the literals 1, 2 and 3.
     */
    public static final int ZERO_INDEX = 0;

    /**
     * Each of these three holds a createViewModelLazy result and is resolved only through
     * getValue.
     */
    public final Lazy shoppingListViewModel;
    public final Lazy catalogViewModel;
    public final Lazy brochuresViewModel;
    /**
     * Both adapters stay null until onViewCreated creates them, wires their callbacks and attaches
     * them to their RecyclerViews.
     */
    public CatalogAdapter categoryAdapter;
    public BrochureAdapter brochuresAdapter;
    /**
     * Read with null checks by the delete confirmation message and by the product-info intent,
     * which takes the company and publisher ids from it.
     */
    public ShoppingListSummary shoppingList; // 账本
    public final Lazy args;// 账本信息，主要是账本 ID
    public boolean scrollPosted; // 为 true 时 scheduleProductSearch 不再投递任务

    public BrochureChooserFragment() {
        super(R.layout.choose_brochure_bottom_sheet, true, false);
        // createViewModelLazy runs the store and factory getters only on the first getValue, so
        // the requireActivity() calls inside the factory getters do not happen here, while the
        // fragment is still being constructed.
        this.shoppingListViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ShoppingListViewModel2.class),
                new ShoppingViewModelStoreGetter(this),
                new ShoppingViewModelFactoryGetter(this)
        );

        this.catalogViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ShoppingCatalogSearchViewModel.class),
                new CatalogViewModelStoreGetter(this),
                new CatalogViewModelFactoryGetter(this)
        );

        this.brochuresViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(BrochureListViewModel.class),
                new BrochuresViewModelStoreGetter(this),
                new BrochuresViewModelFactoryGetter(this)
        );

        String key = "arg_shopping_list_id";
        BaseBottomSheetDialog.DialogArguments arguments = this.getArgs();
        // Construction fails right away if the base class returns no argument holder.
        Objects.requireNonNull(arguments);
        Intrinsics.checkParameter(key, "key");
        this.args = MathUtils.lazy(new ParcelablePropertyGetter(arguments, key));
    }

    @Override
    public void onViewLifecycle(final LifecycleOwner owner) {
        // The three ShoppingListViewModel2 and catalog sources are observed with the passed owner,
        // while the brochure list uses getViewLifecycleOwner(); LiveData drops each observer when
        // its owner is destroyed.
        this.getShoppingListViewModel()
                .catalogState.observe(owner, new ShoppingListObserver(this, ZERO_INDEX));

        ShoppingCatalogSearchViewModel catalogSearchViewModel = (ShoppingCatalogSearchViewModel) this.catalogViewModel.getValue();
        LiveDataExtensionsKt.distinctUntilChanged(catalogSearchViewModel.products).observe(owner, new ShoppingListObserver(this, 1));

        BrochureListViewModel brochureListViewModel = (BrochureListViewModel) this.brochuresViewModel.getValue();
        brochureListViewModel.brochuresLiveData.observe(this.getViewLifecycleOwner(), new ShoppingListObserver(this, 2));

        this.getShoppingListViewModel()
                .itemState.observe(owner, new ShoppingListObserver(this, 3));
    }

    @Override
    public void onAfterSetup() {
        // 为面板上的添加方案按钮设置点击监听
        View rootView = this.getView();
        ((MaterialButton)(rootView == null ? null : rootView.findViewById(R.id.btn_add_publisher)))
                .setOnClickListener(new ClickDispatcher(this));
    }

    // 目录商品不为空、方案列表已加载成功且尚未投递过时，向根视图投递一次任务
    public final void scheduleProductSearch() {
        // All of these must hold before anything is posted: products non-empty, the brochure
        // LiveData holding Resource.Success, scrollPosted false, and a view present.
        ShoppingCatalogSearchViewModel catalogSearchViewModel = (ShoppingCatalogSearchViewModel) this.catalogViewModel.getValue();
        Collection products = catalogSearchViewModel.products.getValue();
        boolean isEmpty;
        // A products value that is still null (nothing emitted yet) counts the same as an empty
        // collection, so nothing is posted until at least one product has arrived.
        if (products != null && !products.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            BrochureListViewModel brochureListViewModel = (BrochureListViewModel) this.brochuresViewModel.getValue();
            // Any Resource state other than Success fails the instanceof test, so the post waits
            // for a later call that sees Success.
            if (brochureListViewModel.brochuresLiveData.getValue() instanceof Resource.Success && !this.scrollPosted) {
                View rootView = this.getView();
                if (rootView != null) {
                    // View.post defers the runnable to the view's message queue, after the layout
                    // work already in progress; with no view, nothing is queued.
                    rootView.post(new DispatchRunnable(this));
                }
            }
        }
    }

    // 在布局被创建后执行
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // 添加方案的标题
        View rootView = this.getView();
        View targetView;
        if (rootView == null) {
            targetView = null;
        } else {
            targetView = rootView.findViewById(R.id.tv_add_publisher_title);
        }
        Intrinsics.checkExpression(targetView, "tv_add_publisher_title");
        ListArgs listArgs = this.getArgs2();
        ShoppingListEntryMode fullMode = ShoppingListEntryMode.FULL;
        // Both visibility decisions below read mode from getArgs2(), so the title and the button
        // always agree.
        boolean isFullMode = listArgs.mode == fullMode;
        boolean showButton = true;

        // mode 为 FULL 时才显示
        targetView.setVisibility(isFullMode ? 0 : 8);
        // "添加方案" 按钮同样只在 mode 为 FULL 时显示
        rootView = this.getView();
        if (rootView == null) {
            targetView = null;
        } else {
            targetView = rootView.findViewById(R.id.btn_add_publisher);
        }
        Intrinsics.checkExpression(targetView, "btn_add_publisher");
        if (this.getArgs2().mode != fullMode) {
            showButton = false;
        }
        // showButton starts true and is cleared only when mode differs from FULL, the same rule as
        // the title above.
        targetView.setVisibility(showButton ? 0 : 8);

        // 创建列表适配器 brochuresAdapter
        BrochureAdapter brochureAdapter = new BrochureAdapter();
        // 点击方案时关闭面板并打开方案详情
        final class Destructure extends Lambda implements Function1 {
            public Destructure() {
                super(1);
            }

            @Override
            public Object invoke(Object arg) {
                final BrochureOverview brochure = (BrochureOverview)arg;
                Intrinsics.checkParameter(brochure, "brochure");
                // The sheet is dismissed first, and the details sheet is then shown on the parent
                // fragment manager (the one this sheet was added to), so it is not tied to this
                // sheet.
                BrochureChooserFragment.this.dismiss();
                FragmentManager fragmentManager = BrochureChooserFragment.this.getParentFragmentManager();
                long shoppingListId = BrochureChooserFragment.this.getArgs2().shoppingListId;
                Intrinsics.checkParameter(fragmentManager, "fragmentManager");
                Intrinsics.checkParameter(brochure, "brochureOverview");
                BrochureDetailsFragment detailsFragment = new BrochureDetailsFragment();
                // The list id comes from ListArgs, and the brochure and publisher fields come from
                // the tapped BrochureOverview; ImageUtils.toBundle turns the five pairs into the
                // details fragment's arguments.
                Pair[] pairs = new Pair[5];
                pairs[0] = new Pair("arg_shopping_list_id", shoppingListId);
                pairs[1] = new Pair("arg_brochure_id", brochure.getId());
                pairs[2] = new Pair("arg_publisher_id", brochure.getPublisherId());
                pairs[3] = new Pair("arg_publisher_logo", brochure.getPublisherLogoUrl());
                pairs[4] = new Pair("arg_publisher_name", brochure.getPublisherName());
                detailsFragment.setArguments(ImageUtils.toBundle(pairs));
                detailsFragment.show(fragmentManager, "brochure_details_dialog_fragment");
                return Unit.INSTANCE;
            }
        }
        // The callback is set before the adapter is stored in brochuresAdapter, so the adapter is
        // fully wired when the horizontal list receives it below.
        brochureAdapter.onBrochureClick = new Destructure();
        this.brochuresAdapter = brochureAdapter;

        // 创建列表适配器 categoryAdapter
        Context context = this.requireContext();
        // The company is taken from catalogState's value at this moment; if that LiveData has not
        // emitted yet, the adapter is built with a null company.
        ShoppingListSummary summary = this.getShoppingListViewModel().catalogState.getValue();
        Company company;
        if (summary == null) {
            company = null;
        } else {
            company = summary.company;
        }
        CatalogAdapter catalogAdapter = new CatalogAdapter(context, company);
        // 分类条目 onSearchClick 事件响应回调
        final class Destructure2 extends Lambda implements Function1 {
            public Destructure2() {
                super(1);
            }

            @Override
            public Object invoke(Object arg) {
                final ShoppingCatalogProduct product = (ShoppingCatalogProduct)arg;
                Intrinsics.checkParameter(product, "product");
                FragmentManager fragmentManager = BrochureChooserFragment.this.getParentFragmentManager();
                // The publisher id comes from the view model's active publisher, not from ListArgs
                // or a brochure, and the search sheet gets the product only by its normalized
                // name.
                long publisherId = BrochureChooserFragment.this.getShoppingListViewModel().getActivePublisherId();
                Intrinsics.checkParameter(fragmentManager, "fragmentManager");
                Intrinsics.checkParameter(product, "product");
                ProductSearchSheetFragment searchFragment = new ProductSearchSheetFragment();
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair("arg_publisher_id", publisherId);
                pairs[1] = new Pair("normalized_name", product.getNormalizedName());
                searchFragment.setArguments(ImageUtils.toBundle(pairs));
                searchFragment.show(fragmentManager, "search_product_dialog_fragment");
                return Unit.INSTANCE;
            }
        }
        catalogAdapter.onSearchClick = new Destructure2();
        // 分类条目数量改变事件响应回调
        final class Destructure3 extends Lambda implements Function2 {
            public Destructure3() {
                super(2);
            }

            @Override
            public Object invoke(Object arg1, Object arg2) {
                ShoppingItem item = (ShoppingItem)arg1;
                // The adapter passes the quantity as a Number, which is unboxed with intValue()
                // and handed to updateItemQuantity unchanged.
                int quantity = ((Number)arg2).intValue();
                Intrinsics.checkParameter(item, "item");
                BrochureChooserFragment.this.getShoppingListViewModel().updateItemQuantity(item, quantity);
                return Unit.INSTANCE;
            }
        }
        catalogAdapter.onQuantityChange = new Destructure3();
        // 删除分类条目事件响应回调
        final class Destructure4 extends Lambda implements Function2 {
            public Destructure4() {
                super(2);
            }

            @Override
            public Object invoke(Object arg1, Object arg2) {
                final ShoppingItem item = (ShoppingItem)arg1;
                int position = ((Number)arg2).intValue();
                Intrinsics.checkParameter(item, "item");
                BrochureChooserFragment fragment = BrochureChooserFragment.this;
                // The list name fills the message's placeholder, and that slot gets null while
                // shoppingList is still unset.
                String message = fragment.getString(R.string.shopping_list_delete_msg_single_item, new Object[]{shoppingList == null ? null : shoppingList.name});
                Intrinsics.checkExpression(message, "getString(\n             …y?.name\n                )");
                String confirmText = message;
                // 确认删除后执行
                Function0 action = new DeleteItemAction(BrochureChooserFragment.this, item);
                BrochureChooserFragment.this.showConfirmDialog(
                        confirmText,
                        UnitProvider.INSTANCE,
                        action
                );
                return Unit.INSTANCE;
            }
        }
        catalogAdapter.onDeleteItem = new Destructure4();
        // Add-product callback: gives haptic feedback, then hands the product, its drawable and
        // its on-screen rectangle to toggleProduct.
        final class Destructure5 extends Lambda implements Function3 {
            public Destructure5() {
                super(3);
            }

            @Override
            public Object invoke(Object arg1, Object arg2, Object arg3) {
                final ShoppingCatalogProduct product = (ShoppingCatalogProduct)arg1;
                Drawable drawable = (Drawable)arg2;
                RectF drawableRect = (RectF)arg3;
                Intrinsics.checkParameter(product, "product");
                Intrinsics.checkParameter(drawableRect, "drawableRect");
                Context context = BrochureChooserFragment.this.getContext();
                // getContext() is null once the fragment is detached; the vibration is then
                // skipped, but the product is still toggled.
                if (context != null) {
                    ContextUtilsKt.vibrate(context, 0L, 0, 3);
                }

                BrochureChooserFragment.this.getShoppingListViewModel().toggleProduct(product, drawable, drawableRect, true);
                return Unit.INSTANCE;
            }
        }
        catalogAdapter.onAddProduct = new Destructure5();
        // 点击产品时，打开产品信息页
        final class Destructure6 extends Lambda implements Function1 {
            public Destructure6() {
                super(1);
            }

            @Override
            public Object invoke(Object arg) {
                ShoppingCatalogProduct product = (ShoppingCatalogProduct)arg;
                Intrinsics.checkParameter(product, "product");
                ProductInfoActivity.Companion companion;
                Context activityContext;
                // A product that already has a ShoppingItem opens the info screen by list and item
                // id; otherwise the screen is opened by normalized name, with company and
                // publisher ids.
                if (product.getShoppingItem() != null) {
                    companion = ProductInfoActivity.Companion;
                    activityContext = BrochureChooserFragment.this.requireContext();
                    long shoppingListId = BrochureChooserFragment.this.getArgs2().shoppingListId;
                    ShoppingItem shoppingItem = product.getShoppingItem();
                    long shoppingItemId = shoppingItem.getShoppingItemId();

                    // 传入账本 ID 与购物条目 ID，其余参数取默认值
                    ProductInfoActivity.Companion.start(companion, activityContext, 0L, 0L, shoppingListId, shoppingItemId, false, null, 102);
                } else {
                    companion = ProductInfoActivity.Companion;
                    activityContext = BrochureChooserFragment.this.requireContext();
                    String normalizedName = product.getNormalizedName();
                    long fromShoppingListId = BrochureChooserFragment.this.getArgs2().shoppingListId;
                    ShoppingListSummary shoppingList = BrochureChooserFragment.this.shoppingList;
                    Company company;
                    Long companyId;
                    // companyId and publisherId stay null when shoppingList is unset, and
                    // companyId also stays null when the list has no company; the intent then
                    // carries null extras.
                    if (shoppingList == null || (company = shoppingList.company) == null) {
                        companyId = null;
                    } else {
                        companyId = company.getId();
                    }
                    Long publisherId = null;
                    ShoppingListSummary currentList = BrochureChooserFragment.this.shoppingList;
                    if (currentList != null) {
                        publisherId = currentList.publisherId;
                    }
                    Intrinsics.checkParameter(activityContext, "context");
                    Intrinsics.checkParameter(normalizedName, "catalogProductNameNormalized");
                    // 启动产品详情活动
                    Intent intent = new Intent(activityContext, ProductInfoActivity.class);
                    intent.putExtra("product_name_normalized", normalizedName);
                    intent.putExtra("from_shopping_list_id", fromShoppingListId);
                    intent.putExtra("company_id", companyId);
                    intent.putExtra("publisher_id", publisherId);
                    activityContext.startActivity(intent);
                }

                return Unit.INSTANCE;
            }
        }
        catalogAdapter.onProductClick = new Destructure6();
        // Category-toggle callback: expands the sheet and queues a scroll that brings the row
        // after the toggled category into view.
        final class Destructure7 extends Lambda implements Function1 {
            public Destructure7() {
                super(1);
            }

            @Override
            public Object invoke(Object arg) {
                int position = ((Number)arg).intValue();
                View rootView = BrochureChooserFragment.this.getView();
                NestedScrollView foundScrollView;
                if (rootView == null) {
                    foundScrollView = null;
                } else {
                    foundScrollView = (NestedScrollView)rootView.findViewById(R.id.scroll_view_brochure_chooser);
                }

                NestedScrollView scrollView = foundScrollView;

                View listRootView = BrochureChooserFragment.this.getView();
                RecyclerView categoriesView = null;
                if (listRootView != null) {
                    categoriesView = (RecyclerView)listRootView.findViewById(R.id.rv_catalog_categories);
                }

                // 设置面板状态后，延迟滚动到所点分类所在的行
                BrochureChooserFragment.this.getBehavior().setState(3);
                Intrinsics.checkExpression(scrollView, "scrollView");
                // The tapped position is passed on unchanged; the runnable turns it into the first
                // cell of the next row, assuming the three-column grid set up below.
                scrollView.postDelayed(new ScrollToCategoryRunnable(position, categoriesView, scrollView, BrochureChooserFragment.this), 200L);
                return Unit.INSTANCE;
            }
        }
        catalogAdapter.onCategoryToggle = new Destructure7();
        // All six CatalogAdapter callbacks are set before the adapter is stored and attached to
        // the grid.
        this.categoryAdapter = catalogAdapter;

        // 最近方案列表
        View listRoot = this.getView();
        RecyclerView latestBrochuresView;
        if (listRoot == null) {
            latestBrochuresView = null;
        } else {
            latestBrochuresView = (RecyclerView)listRoot.findViewById(R.id.rv_shopping_latest_brochures);
        }

        RecyclerView recyclerView = latestBrochuresView;
        recyclerView.getContext();
        // 0 is LinearLayoutManager.HORIZONTAL, so the recent brochures scroll sideways in a single
        // row.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        BrochureAdapter latestAdapter = this.brochuresAdapter;
        if (latestAdapter == null) {
            Intrinsics.throwUninitialized("brochuresAdapter");
            throw null;
        }

        recyclerView.setAdapter(latestAdapter);
        // 分类列表
        listRoot = this.getView();
        RecyclerView categoriesRecyclerView;
        if (listRoot == null) {
            categoriesRecyclerView = null;
        } else {
            categoriesRecyclerView = (RecyclerView)listRoot.findViewById(R.id.rv_catalog_categories);
        }

        recyclerView = categoriesRecyclerView;
        Context listContext = recyclerView.getContext();
        // Three spans per row; ScrollToCategoryRunnable divides positions by the same 3, so
        // changing the span count here means changing it there as well.
        recyclerView.setLayoutManager(new GridLayoutManager(listContext, 3));
        CatalogAdapter categoriesAdapter = this.categoryAdapter;
        if (categoriesAdapter == null) {
            Intrinsics.throwUninitialized("brochuresCatalogCategoryAdapter");
            throw null;
        }

        recyclerView.setAdapter(categoriesAdapter);
    }

    /**
     * @param bottomSheetBehavior BottomSheetBehavior
     * 配置面板行为，比例按 300dp 与屏幕高度计算
     */
    @Override
    public void configureBehavior(BottomSheetBehavior<FrameLayout> bottomSheetBehavior) {
        super.configureBehavior(bottomSheetBehavior);
        // 6 is BottomSheetBehavior.STATE_HALF_EXPANDED; the height of that state comes from the
        // ratio set just below.
        bottomSheetBehavior.setState(6);
        Point screenSize = new Point();
        Display defaultDisplay = this.requireActivity().getWindowManager().getDefaultDisplay();
        // getRealSize includes the system bars, so the ratio is measured against the full physical
        // screen height.
        defaultDisplay.getRealSize(screenSize);
        float sheetHeight = ContextUtilsKt.dpToPx(requireContext(), 300);
        float h = (float)screenSize.y;
        float ratio = this.computePeekHeight(sheetHeight, h);
        bottomSheetBehavior.setHalfExpandedRatio(ratio);
    }

    /**
     * Returns the sheet's share of the screen, capped by the share left below the expanded offset.
     * Example: 900 px on a 2400 px screen with offset 0 gives min(0.375, 1.0) = 0.375; 900 px on
     * an 800 px screen with offset 80 gives min(1.125, 0.9) = 0.9. The cap keeps the result at or
     * below 1, which setHalfExpandedRatio requires.
     */
    public final float computePeekHeight(final float height, final float screenHeight) {
        float ratio = height / screenHeight;
        return MathUtils.min(ratio, 1.0F - this.getBehavior().getExpandedOffset() / screenHeight);
    }

    /**
     * Casts whatever the args lazy yields to ListArgs; its list id and entry mode drive the
     * visibility rules and the ids passed to the other screens.
     */
    public final ListArgs getArgs2() {
        return (ListArgs)this.args.getValue();
    }

    /**
     * Each call goes through the lazy, which creates the shared view model on first use.
     */
    public final ShoppingListViewModel2 getShoppingListViewModel() {
        return (ShoppingListViewModel2)this.shoppingListViewModel.getValue();
    }

    /**
     * Parcelable holder of the list id, the entry mode and the showAll flag; writeToParcel and
     * ListArgsCreator must keep the same field order.
     */
    public static final class ListArgs implements Parcelable {
        public static final Creator<ListArgs> CREATOR = new ListArgsCreator();
        public final long shoppingListId;
        public final ShoppingListEntryMode mode;
        public final boolean showAll;

        public ListArgs(long shoppingListId, ShoppingListEntryMode shoppingListMode, boolean showAll) {
            Intrinsics.checkParameter(shoppingListMode, "shoppingListMode");
            this.shoppingListId = shoppingListId;
            this.mode = shoppingListMode;
            this.showAll = showAll;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkParameter(out, "out");
            out.writeLong(this.shoppingListId);
            // The mode is stored by constant name, so reading it back with valueOf throws
            // IllegalArgumentException if no constant has that name any more.
            out.writeString(this.mode.name());
            // showAll travels as 1 or 0, and any nonzero int reads back as true.
            out.writeInt(this.showAll ? 1 : 0);
        }

        private static final class ListArgsCreator implements Creator {
            @Override
            public Object[] newArray(int size) {
                return new ListArgs[size];
            }

            @Override
            public ListArgs createFromParcel(Parcel parcel) {
                Intrinsics.checkParameter(parcel, "parcel");
                // Reads the fields in the order writeToParcel wrote them: id, mode name, flag.
                return new ListArgs(parcel.readLong(), ShoppingListEntryMode.valueOf(parcel.readString()), parcel.readInt() != 0);
            }
        }
    }

    /**
     * scheduleProductSearch, under the name ShoppingListObserver calls it by once the catalog
     * categories or the latest brochures have arrived.
     */
    public final void refreshLayout() {
        scheduleProductSearch();
    }
}
