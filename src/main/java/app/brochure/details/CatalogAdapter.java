/*
 * Builds and binds a RecyclerView list of a company's shopping catalog: section headers, each
 * optionally followed by its products, with controls to add, search, change the quantity of or
 * remove a product. setCategories flattens the sections into CategoryItem and ProductItem rows and
 * submits them to the base adapter. createItemViewHolder picks a holder by item class, and
 * onBindViewHolder or onPartialBind fill it from the items list by position. Product holders keep
 * the bound product, which the click listeners and quantity callbacks read at event time before
 * calling the adapter's public callback fields. Those fields start as no-op singletons and are
 * public so the owner can replace them.
 */
package app.brochure.details;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CompanyLogoViewHolder;
import adapter.DraggableListAdapter;
import adapter.ListItem;

import app.brochure2.DispatchClickListener;
import app.common.ColorScheme;
import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;
import app.imaging.AppUtils;

import com.bumptech.glide.RequestManager;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyColor;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingItemQuantityView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CatalogAdapter extends DraggableListAdapter {
    /**
     * Color scheme derived from textColor in the constructor; only its color is used, to tint
     * product images.
     */
    public final ColorScheme tint;
    /**
     * Either the company color or the default background color, and the basis of tint; it is
     * applied to product names.
     */
    public final int textColor;
    /**
     * May be null; then no logo is shown and added products get null publisher ids.
     */
    public final Company company;

    /**
     * Called with the bound product when a product card is tapped, which is action 0 in
     * CatalogClickListener.
     */
    public Function1<? super ShoppingCatalogProduct, Unit> onProductClick;
    public Function1<? super Integer, Unit> onCategoryToggle;
    /**
     * Receives the product, its image drawable and the image's on-screen bounds, after the
     * publisher ids have been stamped on the product.
     */
    public Function3<? super ShoppingCatalogProduct, ? super Drawable, ? super RectF, Unit> onAddProduct;
    /**
     * Receives the product's shopping item and the holder's adapter position when the quantity
     * view asks for deletion.
     */
    public Function2<? super ShoppingItem, ? super Integer, Unit> onDeleteItem;
    /**
     * Receives the shopping item and the requested quantity; the device vibrates just before.
     */
    public Function2<? super ShoppingItem, ? super Integer, Unit> onQuantityChange;
    /**
     * Called with the bound product when its search button is tapped, which is action 1 in
     * CatalogClickListener.
     */
    public Function1<? super ShoppingCatalogProduct, Unit> onSearchClick;
    /**
     * The last list passed to setCategories, unfiltered and in caller order; the flattened rows
     * live in the base adapter's items instead.
     */
    public List<ShoppingCatalogSection> categories;
    /**
     * Holds section names, not ids: setCategories lists a section's products only when its name is
     * here, and changes take effect only on the next setCategories call.
     */
    public final Set<String> expandedCategoryIds;

    /**
     * Payload tag telling onPartialBind which part of a product row to redraw; QUANTITY is its
     * only constant.
     */
    public enum ProductChangeType {
        QUANTITY
    }

    /**
     * Row for one product, holding the quantity captured when setCategories ran, so a new quantity
     * shows only after a new list is built.
     */
    public static final class ProductItem extends ListItem {
        public final ShoppingCatalogProduct product;
        public final int quantity;

        public ProductItem(ShoppingCatalogProduct product, int quantity) {
            super(2, false, false, 6);
            this.product = product;
            this.quantity = quantity;
        }

        @Override
        public Object diffPayload(ListItem listItem) {
            ArrayList arrayList = new ArrayList();
            if (!(listItem instanceof ProductItem) || this.quantity != ((ProductItem) listItem).quantity) {
                arrayList.add(ProductChangeType.QUANTITY);
            }
            return arrayList;
        }

        @Override
        public boolean isContentSame(ListItem listItem) {
            return Intrinsics.areEqual(this.product, listItem instanceof ProductItem ? ((ProductItem) listItem).product : null)
                    && this.quantity == ((ProductItem) listItem).quantity;
        }

        @Override
        public boolean isSameItem(ListItem listItem) {
            return listItem instanceof ProductItem
                    && this.product.getId() == ((ProductItem) listItem).product.getId();
        }
    }

    /**
     * Header row for one catalog section.
     */
    public static final class CategoryItem extends ListItem {
        public final ShoppingCatalogSection category;

        public CategoryItem(ShoppingCatalogSection section) {
            super(1, false, false, 6);
            this.category = section;
        }

        @Override
        public boolean isSameItem(ListItem listItem) {
            return Intrinsics.areEqual(this.category.name, listItem instanceof CategoryItem
                    ? ((CategoryItem) listItem).category.name
                    : null);
        }
    }

    /**
     * Looks up every view of the shared catalog row layout; both header and product holders extend
     * it, and each uses only some of those views.
     */
    public class CatalogViewHolder extends CompanyLogoViewHolder {
        public final MaterialCardView cardContainer;
        public final MaterialButton searchButton;
        public final MaterialButton addButton;
        public final TextView nameText;
        public final ImageView imageView;
        public final ImageView logoView;
        public final ShoppingItemQuantityView quantityView;

        public CatalogViewHolder(View view) {
            super(view);
            this.cardContainer = (MaterialCardView) view.findViewById(R.id.brochure_catalog_product_container);
            this.searchButton = (MaterialButton) view.findViewById(R.id.btn_search);
            this.addButton = (MaterialButton) view.findViewById(R.id.btn_add_product);
            this.nameText = (TextView) view.findViewById(R.id.tv_catalog_product_name);
            this.imageView = (ImageView) view.findViewById(R.id.iv_catalog_product_image);
            this.logoView = (ImageView) view.findViewById(R.id.iv_company_logo);
            this.quantityView = (ShoppingItemQuantityView) view.findViewById(R.id.view_shopping_quantity);
        }
    }

    public final class CategoryViewHolder extends CatalogViewHolder {
        public static final int TYPE_CATEGORY = 0;
        /**
         * Set on each bind and null before the first one.
         */
        public CategoryItem item;

        public CategoryViewHolder(View view) {
            super(view);
            this.cardContainer.setOnClickListener(new DispatchClickListener(this, CatalogAdapter.this));
        }
    }

    /**
     * Listeners are attached once at creation and read product at event time, so a recycled holder
     * only needs product reassigned during a bind.
     */
    public final class ProductViewHolder extends CatalogViewHolder {
        /**
         * Null until first bound; the click and quantity callbacks do nothing while it is null.
         */
        public ShoppingCatalogProduct product;

        public ProductViewHolder(View view) {
            super(view);
            // Action codes 0, 1 and 2 send taps on the card, the search button and the add button
            // to onProductClick, onSearchClick and onAddProduct through CatalogClickListener.
            this.cardContainer.setOnClickListener(new CatalogClickListener(this, CatalogAdapter.this, 0));
            this.searchButton.setOnClickListener(new CatalogClickListener(this, CatalogAdapter.this, 1));
            this.addButton.setOnClickListener(new CatalogClickListener(this, CatalogAdapter.this, 2));
            this.quantityView.setOnDeleteRequest(new DeleteCallback());
            this.quantityView.setOnQuantityChangeRequest(new QuantityCallback());
        }

        /**
         * A positive quantity shows the quantity view and hides add and search, while zero or less
         * does the reverse. Example: quantity 0 shows add and search, and quantity 3 shows the
         * counter set to 3. INVISIBLE (4) is used rather than GONE, so hidden views keep their
         * space and the row does not reflow.
         */
        public final void bindQuantity(ProductItem productItem) {
            boolean z = productItem.quantity > 0;
            this.quantityView.setVisibility(!z ? 4 : 0);
            this.addButton.setVisibility(z ? 4 : 0);
            this.searchButton.setVisibility(z ? 4 : 0);
            this.quantityView.setQuantity(productItem.quantity);
        }

        /**
         * Calls onDeleteItem only when a product is bound and has a shopping item; the position
         * comes from getAdapterPosition, which can be RecyclerView.NO_POSITION when the holder's
         * position is not known.
         */
        final class DeleteCallback extends Lambda implements Function0 {
            DeleteCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                ShoppingItem shoppingItem;
                ShoppingCatalogProduct shoppingCatalogProduct = ProductViewHolder.this.product;
                if (shoppingCatalogProduct != null && (shoppingItem = shoppingCatalogProduct.getShoppingItem()) != null) {
                    Function2<? super ShoppingItem, ? super Integer, Unit> callback = CatalogAdapter.this.onDeleteItem;
                    int adapterPosition = ProductViewHolder.this.getAdapterPosition();
                    callback.invoke(shoppingItem, Integer.valueOf(adapterPosition));
                }
                return Unit.INSTANCE;
            }
        }

        final class QuantityCallback extends Lambda implements Function1 {
            QuantityCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // The requested quantity arrives boxed as a Number; the vibration and the callback
                // run only when the bound product has a shopping item.
                int intValue = ((Number) obj).intValue();
                ShoppingCatalogProduct shoppingCatalogProduct = ProductViewHolder.this.product;
                if (shoppingCatalogProduct != null) {
                    ShoppingItem shoppingItem = shoppingCatalogProduct.getShoppingItem();
                    if (shoppingItem != null) {
                        ProductViewHolder productViewHolder = ProductViewHolder.this;
                        ContextUtilsKt.vibrate(productViewHolder.context, 0L, 0, 3);
                        CatalogAdapter.this.onQuantityChange.invoke(shoppingItem, Integer.valueOf(intValue));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Each callback field starts as a no-op singleton, so events that come before the owner
     * assigns a real callback are ignored rather than hitting null.
     */
    public CatalogAdapter(Context context, Company company) {
        super(null, false, 0, 7);
        this.company = company;
        this.onSearchClick = NoOpProductSearchCallback.INSTANCE;
        this.onAddProduct = NoOpImageCallback.INSTANCE;
        this.onDeleteItem = NoOpItemQuantityCallback.INSTANCE;
        this.onQuantityChange = NoOpItemIntCallback.INSTANCE;
        this.onProductClick = NoOpProductSelectCallback.INSTANCE;
        this.onCategoryToggle = NoOpIntCallback.INSTANCE;
        this.categories = EmptyList.INSTANCE;
        this.expandedCategoryIds = new LinkedHashSet();
        // The company's own color wins over the default background color when set.
        int i2 = ContextCompat.getColor(context, R.color.colorPrimaryBackground);
        if (company != null) {
            CompanyColor companyColor = company.getCompanyColor();
            if (companyColor != null) {
                Integer parsedColor = companyColor.parsedColor;
                if (parsedColor != null) {
                    i2 = parsedColor;
                }
            }
        }
        this.textColor = i2;
        this.tint = AppUtils.buildColorScheme(this.textColor, context, 0, 0, 6);
    }

    /**
     * Rebuilds the whole row list. Sections whose type is predefined come first and the rest
     * follow, each group in input order. Each section adds a header and, if its name is in
     * expandedCategoryIds, one ProductItem per product. Example: A (not predefined), B
     * (predefined, expanded, products p1 and p2) and C (not predefined) become B, p1, p2, A, C. An
     * empty list submits no rows.
     */
    public final void setCategories(List<ShoppingCatalogSection> list) {
        Intrinsics.checkNotNullParameter(list, "categories");
        this.categories = list;
        ArrayList arrayList = new ArrayList();
        Collection<ShoppingCatalogSection> arrayList2 = new ArrayList<>();
        Iterator<ShoppingCatalogSection> it = list.iterator();
        while (it.hasNext()) {
            ShoppingCatalogSection next = it.next();
            // Non-predefined sections, kept in input order, form the second half.
            if (next.type.isNotPredefined()) {
                arrayList2.add(next);
            }
        }
        // Predefined sections (isNotPredefined false), kept in input order, form the first half.
        Collection<ShoppingCatalogSection> arrayList3 = new ArrayList<>();
        Iterator<ShoppingCatalogSection> it2 = list.iterator();
        while (it2.hasNext()) {
            ShoppingCatalogSection next = it2.next();
            if (!next.type.isNotPredefined()) {
                arrayList3.add(next);
            }
        }
        // Sections that sort last follow all others; expanded sections are followed by their products.
        Iterator it6 = CollectionsKt.plus(arrayList3, arrayList2).iterator();
        while (it6.hasNext()) {
            ShoppingCatalogSection section = (ShoppingCatalogSection) it6.next();
            arrayList.add(new CategoryItem(section));
            if (this.expandedCategoryIds.contains(section.name)) {
                List<ShoppingCatalogProduct> list2 = section.products;
                // Presized to the product count.
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator it7 = list2.iterator();
                while (it7.hasNext()) {
                    ShoppingCatalogProduct next = (ShoppingCatalogProduct) it7.next();
                    // The quantity is read now and frozen in the item, and diffing against it
                    // later yields the QUANTITY payload.
                    arrayList4.add(new ProductItem(next, next.getQuantity()));
                }
                arrayList.addAll(arrayList4);
            }
        }
        // The bind methods later read these rows back from the base adapter's items by position.
        submitItems(arrayList);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, ListItem item) {
        CatalogViewHolder cardHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof CategoryItem) {
            cardHolder = new CategoryViewHolder(inflate2(viewGroup, R.layout.item_brochures_catalog_product));
        } else if (item instanceof ProductItem) {
            cardHolder = new ProductViewHolder(inflate2(viewGroup, R.layout.item_brochures_catalog_product));
        } else {
            throw new IllegalArgumentException("Unknown view type");
        }
        return cardHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            CategoryItem categoryItem = (CategoryItem) this.items.get(i);
            Intrinsics.checkNotNullParameter(categoryItem, "item");
            ShoppingCatalogSection section = categoryItem.category;
            categoryViewHolder.item = categoryItem;
            ViewExtensionsKt.bindCategory(categoryViewHolder.imageView, section);
            categoryViewHolder.nameText.setText(section.name);
        } else if (viewHolder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
            ProductItem productItem = (ProductItem) this.items.get(i);
            Intrinsics.checkNotNullParameter(productItem, "item");
            ShoppingCatalogProduct product = productItem.product;
            // Stored first so the listeners and quantity callbacks act on this product.
            productViewHolder.product = product;
            String str = null;
            String logoUrl = this.company == null ? null : this.company.getCompanyLogoUrl();
            // Without a company, or with a null or empty logo URL, the logo is hidden with GONE
            // (8), which removes its space; otherwise it loads through CompanyLogoViewHolder.
            if (logoUrl == null || logoUrl.length() == 0) {
                productViewHolder.logoView.setVisibility(8);
            } else {
                ImageView imageView = productViewHolder.logoView;
                Company company = this.company;
                if (company != null) {
                    str = company.getCompanyLogoUrl();
                }
                CompanyLogoViewHolder.loadImageIntoDefault$default(productViewHolder, imageView, company, str, false, 4, null);
            }
            ImageView imageView2 = productViewHolder.imageView;
            RequestManager requestManager = productViewHolder.getGlide();
            Intrinsics.checkNotNullExpressionValue(requestManager, "glide");
            ViewExtensionsKt.bindCategoryImage(imageView2, requestManager, product.getCachedImagePath(), product.getName(), product.getNormalizedName(), null);
            productViewHolder.nameText.setText(product.getName());
            productViewHolder.nameText.setTextColor(this.textColor);
            // Both the image tint and the name color follow the color chosen in the constructor.
            productViewHolder.imageView.setImageTintList(ColorStateList.valueOf(this.tint.color));
            productViewHolder.bindQuantity(productItem);
        }
    }

    @Override
    public void onPartialBind(RecyclerView.ViewHolder viewHolder, int i, List<Object> list) {
        if (viewHolder instanceof ProductViewHolder) {
            ProductViewHolder holder = (ProductViewHolder) viewHolder;
            ProductItem itemAt = (ProductItem) this.items.get(i);
            Intrinsics.checkNotNullParameter(itemAt, "adapterItem");
            // Refreshes the held product so later taps use this row's product even without a full
            // bind.
            holder.product = itemAt.product;
            Iterator<Object> it = list.iterator();
            while (it.hasNext()) {
                ProductChangeType change;
                for (Object payload : (List) it.next()) {
                    if (payload instanceof ProductChangeType) {
                        change = (ProductChangeType) payload;
                    } else {
                        change = null;
                    }
                    if (change == ProductChangeType.QUANTITY) {
                        holder.bindQuantity(itemAt);
                    }
                }
            }
        }
    }
}
