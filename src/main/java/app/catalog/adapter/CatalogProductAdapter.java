/*
 * Shows catalog products in a RecyclerView, each row holding a product view sized to itemSize, the
 * adapter company's logo and a search button. Taps, long taps and search button taps become calls
 * on three replaceable handlers, each starting as a no-op singleton. A tap toggles the row's
 * quantity between zero and one. The view model's history then decides the next call: the drop
 * handler gets a tinted icon and the screen bounds, or the color handler gets the accent color.
 * Search button taps reach productClickHandler through ActionClickListener kind 0.
 */
package app.catalog.adapter;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CompanyLogoViewHolder;
import app.common.ColorScheme;
import app.common.ViewExtensionsKt;
import app.shopping.categories.ProductListAdapter;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogProductView;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;
import com.google.android.material.button.MaterialButton;

import app.util.LayoutInflaterProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for shopping catalog products; {@code itemSize} is applied as the size of every product view.
 */
public final class CatalogProductAdapter extends ProductListAdapter<RecyclerView.ViewHolder> {

    /**
     * Queried by handleProductClick to test a product's normalized name against the history.
     */
    public final ShoppingCatalogSearchViewModel viewModel;
    /**
     * Passed to setViewSize of every product view when its holder is created.
     */
    public final int itemSize;

    /**
     * Receives search button taps and long taps on products that are not user created.
     */
    public Function1<? super ShoppingCatalogProduct, Unit> productClickHandler;
    /**
     * Receives a product that is not in the history, a tinted icon copy that can be null, and the
     * product view's bounds on screen.
     */
    public Function3<? super ShoppingCatalogProduct, ? super Drawable, ? super RectF, Unit> productDropHandler;
    /**
     * Receives a product already in the history with the view's accent color, or 0 when the view
     * has no color scheme.
     */
    public Function2<? super ShoppingCatalogProduct, ? super Integer, Unit> productColorHandler;

    public CatalogProductAdapter(Context context, ShoppingCatalogSearchViewModel viewModel, int itemSize) {
        super(context);
        this.viewModel = viewModel;
        this.itemSize = itemSize;
        // With these defaults the handlers can be invoked before a caller assigns real ones; each
        // default only checks its non-null arguments.
        this.productClickHandler = NoOpProductAction.INSTANCE;
        this.productDropHandler = IgnoreProductDropAction.INSTANCE;
        this.productColorHandler = IgnoreProductColorAction.INSTANCE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflaterProvider.from(parent, "parent");

        // attachToRoot is false because RecyclerView adds the row view itself.
        View productView = inflater.inflate(R.layout.item_catalog_product, parent, false);
        return new CatalogProductViewHolder(productView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type, whatever the
        // viewType.
        CatalogProductAdapter.CatalogProductViewHolder catalogHolder =
                (CatalogProductViewHolder) holder;

        ShoppingCatalogProduct product = products.get(position);
        catalogHolder.bind(product);
    }

    public final class CatalogProductViewHolder extends BaseViewHolder {

        public final ShoppingCatalogProductView productView;
        public final ImageView companyLogoView;
        public final MaterialButton searchButton;

        public CatalogProductViewHolder(View view) {
            super(view);
            this.productView = view.findViewById(R.id.catalog_product);
            this.companyLogoView = view.findViewById(R.id.iv_company_logo);
            this.searchButton = view.findViewById(R.id.btn_search);

            // Listeners are wired once per holder; the search button listener reads the view's
            // product at click time, so it follows whatever product was bound last.
            this.productView.setViewSize(itemSize);
            productView.setOnClickListener(new Function1<ShoppingCatalogProduct, Unit>() {
                @Override
                public Unit invoke(ShoppingCatalogProduct shoppingCatalogProduct) {
                    Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "product");
                    handleProductClick(CatalogProductViewHolder.this, shoppingCatalogProduct);
                    return Unit.INSTANCE;
                }
            });
            // Long taps split by origin: catalog products go to productClickHandler like the
            // search button, while user-created products get the same toggle as a tap.
            productView.setOnLongClickListener(new Function1<ShoppingCatalogProduct, Unit>() {
                @Override
                public Unit invoke(ShoppingCatalogProduct product) {
                    Intrinsics.checkNotNullParameter(product, "product");
                    if (!product.getUserCreated()) {
                        productClickHandler.invoke(product);
                    }
                    else {
                        handleProductClick(CatalogProductViewHolder.this, product);
                    }
                    return Unit.INSTANCE;
                }
            });

            this.searchButton.setOnClickListener(new ActionClickListener(this, CatalogProductAdapter.this));
        }

        private void bind(ShoppingCatalogProduct product) {
            Intrinsics.checkNotNullParameter(product, "product");
            // The theme is applied before the product is set on the view.
            productView.setColorScheme(this.getOuter().theme);
            productView.setProduct(product);

            Company company = getOuter().company;
            String logoUrl = null;
            if(company == null){
                logoUrl = null;
            } else{
                logoUrl = company.getCompanyLogoUrl();
            }
            String string = logoUrl;
            // A missing company or a null or empty logo URL hides the logo; otherwise the logo is
            // loaded for the adapter's company.
            if (string == null || string.length() == 0) {
                companyLogoView.setVisibility(View.GONE);
            }
            else {
                ImageView companyLogoView = this.companyLogoView;
                Intrinsics.checkNotNullExpressionValue(companyLogoView, "companyLogoView");
                Company company1 = getOuter().company;
                CompanyLogoViewHolder.loadImageIntoDefault$default(this, companyLogoView, company1, company1 == null ? null : company1.getCompanyLogoUrl(), false, 4, null);
            }
            // The search button is shown only for catalog products, tinted by their current
            // quantity; user-created products hide it.
            if (!product.getUserCreated()) {
                updateSearchButtonTint(product.getQuantity());
                MaterialButton searchButton = this.searchButton;
                Intrinsics.checkNotNullExpressionValue(searchButton, "searchBtn");
                searchButton.setVisibility(View.VISIBLE);
            }
            else {
                MaterialButton searchButton = this.searchButton;
                Intrinsics.checkNotNullExpressionValue(searchButton, "searchBtn");
                searchButton.setVisibility(View.GONE);
            }
        }

        /**
         * Any positive quantity uses the theme's active tint, anything else light gray; for
         * example 2 gives the active tint and 0 gives gray.
         */
        public void updateSearchButtonTint(int quantity) {
            this.searchButton.setIconTint(quantity > 0 ? getOuter().theme.activeTint : this.context.getColorStateList(R.color.lightGray));
        }

        /**
         * Toggles the product's quantity; a product that is not in the history yet is handed to the drop handler
         * together with a tinted copy of its icon, otherwise the color handler gets the view's accent color.
         */
        public static void handleProductClick(CatalogProductAdapter.CatalogProductViewHolder $this$handleProductClick, ShoppingCatalogProduct product) {
            // Quantity is toggled, not incremented: 3 becomes 0 and 0 becomes 1. The button tint
            // is then refreshed from the quantity just set on the view.
            int currentQuantity = $this$handleProductClick.productView.getQuantity();
            int accentColor = 0;
            int newQuantity = currentQuantity > 0 ? 0 : 1;
            $this$handleProductClick.productView.setQuantity(newQuantity);
            $this$handleProductClick.updateSearchButtonTint($this$handleProductClick.productView.getQuantity());

            String normalizedName = product.getNormalizedName();
            if (!$this$handleProductClick.getOuter().viewModel.isInHistory(normalizedName)) {
                Drawable iconDrawable = $this$handleProductClick.productView.getIconDrawable();
                Drawable tintedIcon = null;
                if (iconDrawable != null) {
                    // The icon is copied from its constant state and mutated before tinting, so
                    // the accent tint does not change the drawable the product view shows. With no
                    // icon or no constant state, the drop handler gets null.
                    Drawable.ConstantState constantState = iconDrawable.getConstantState();
                    Drawable newDrawable;
                    Drawable copy = constantState != null && (newDrawable = constantState.newDrawable()) != null ? newDrawable.mutate() : null;
                    tintedIcon = copy;
                    if (copy != null) {
                        copy.setTint($this$handleProductClick.getOuter().theme.accentColor);
                    }
                }
                // Publisher ids are stamped on the product before it is handed on; both are null
                // when the adapter has no company.
                Company company2 = $this$handleProductClick.getOuter().company;
                product.setPublisherRefId(company2 == null ? null : company2.getId());
                Company company3 = $this$handleProductClick.getOuter().company;
                product.setPublisherId(company3 != null ? Long.valueOf(company3.getPublisherId()) : null);
                Function3<? super ShoppingCatalogProduct, ? super Drawable, ? super RectF, Unit> dropHandler = $this$handleProductClick.getOuter().productDropHandler;
                ShoppingCatalogProductView shoppingCatalogProductView = $this$handleProductClick.productView;
                Intrinsics.checkNotNullExpressionValue(shoppingCatalogProductView, "catalogProduct");
                dropHandler.invoke(product, tintedIcon, ViewExtensionsKt.getBoundsOnScreen(shoppingCatalogProductView));
            }
            else {
                // The accent color stays 0 when the view has no color scheme.
                Function2<? super ShoppingCatalogProduct, ? super Integer, Unit> colorHandler = $this$handleProductClick.getOuter().productColorHandler;
                ColorScheme colorScheme = $this$handleProductClick.productView.getColorScheme();
                if (colorScheme != null) {
                    accentColor = colorScheme.accentColor;
                }
                colorHandler.invoke(product, Integer.valueOf(accentColor));
            }
        }

        private CatalogProductAdapter getOuter() {
            return CatalogProductAdapter.this;
        }
    }
}
