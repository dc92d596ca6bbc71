/*
 * Turns one catalog search into RecyclerView rows and binds them. submitResults decides which
 * product rows, empty-result message, custom-search row and news rows appear, in that order, and
 * hands the list to the inherited submitItems. createItemViewHolder picks a holder class from the
 * item's class, and onBindViewHolder casts the item at that position back to the matching class.
 * The entry mode, the result type and the current shopping list are shared by submitResults and
 * the holders. The news, product, company and custom-search holders are inner classes, so they can
 * reach the adapter and its fields.
 */
package app.shoppinglist.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyColor;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.ui.shoppinglist.SearchResultsType;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode;
import com.google.android.material.button.MaterialButton;

import adapter.CompanyLogoViewHolder;
import adapter.DraggableListAdapter;
import adapter.ListItem;
import app.api.UrlBuilder;
import app.brochure2.DispatchClickListener;
import chat.ClickDispatcher;
import collections.CollectionUtils;
import collections.ListUtils;
import app.common.ColorScheme;
import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import resources.ColorResources;
import kotlin.Unit;
import app.shoppinglist3.ShoppingList;
import text.matching.StringContainsKt;
import text.matching.StringSplitKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ShoppingCatalogSearchAdapter extends DraggableListAdapter {

    /**
     * FROM_FLIP_TOOL keeps publisher-less products out of the rows and makes every company product
     * row non-addable in submitResults.
     */
    public final ShoppingListEntryMode mode;
    /**
     * Read in each NewsViewHolder constructor: ADD gives the price button a tinted add icon, and
     * any other value gives an information icon.
     */
    public final SearchResultsType searchResultsType;

    /**
     * Set through setShoppingList. Its meta-info type decides addability in submitResults, and
     * openProductInfo does nothing while it is null.
     */
    @Nullable
    public ShoppingList shoppingListInfo;

    @NonNull
    public Function1<? super String, Unit> onQuerySelected;

    @NonNull
    public Function5<? super ShoppingCatalogProduct, ? super NewsMessage, ? super Drawable, ? super RectF, ? super Boolean, Unit> onProductClick;

    @NonNull
    public Function0<Unit> onActionClick;

    public ShoppingCatalogSearchAdapter(@NonNull ShoppingListEntryMode mode,
                                        @NonNull SearchResultsType searchResultsType) {
        super(null, false, 0, 7);
        this.mode = mode;
        this.searchResultsType = searchResultsType;
        // The callbacks start as shared no-op instances, so these fields are non-null before a
        // caller assigns real handlers.
        onProductClick = DefaultSelectionHandler.INSTANCE;
        onActionClick = DefaultUnitAction.INSTANCE;
        onQuerySelected = DefaultTextHandler.INSTANCE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, @NonNull ListItem item) {
        // Company product rows and suggested product rows inflate the same layout; only the holder
        // class differs.
        if (item instanceof ProductItem) {
            return new CompanyViewHolder(inflate2(parent, R.layout.item_catalog_product_suggestion));
        }
        if (item instanceof SuggestedProductItem) {
            return new ProductViewHolder(inflate2(parent, R.layout.item_catalog_product_suggestion));
        }
        if (item instanceof EmptyMessageItem) {
            return new EmptyMessageViewHolder(inflate2(parent, R.layout.item_catalog_product_empty_message));
        }
        if (item instanceof CustomSearchItem) {
            return new CustomSearchViewHolder(inflate2(parent, R.layout.item_custom_search));
        }
        // Any item not matched above, NewsItem included, gets a news row.
        return new NewsViewHolder(inflate2(parent, R.layout.item_shopping_news_suggestion));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // CompanyViewHolder is a subclass of ProductViewHolder, so it must be tested first. In the
        // other order a ProductItem would be cast to SuggestedProductItem and fail.
        if (holder instanceof CompanyViewHolder) {
            ((CompanyViewHolder) holder).bind((ProductItem) items.get(position));
        } else if (holder instanceof ProductViewHolder) {
            SuggestedProductItem item = (SuggestedProductItem) items.get(position);
            ((ProductViewHolder) holder).bind(item.product, item.isAddable);
        } else if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bind((NewsItem) items.get(position));
        } else if (holder instanceof EmptyMessageViewHolder) {
            ((EmptyMessageViewHolder) holder).bind((EmptyMessageItem) items.get(position));
        } else if (holder instanceof CustomSearchViewHolder) {
            ((CustomSearchViewHolder) holder).bind((CustomSearchItem) items.get(position));
        }
    }

    public final void submitResults(@NonNull String query,
                                    @NonNull List<ShoppingCatalogProduct> queriedProducts,
                                    @NonNull List<NewsMessage> news,
                                    @Nullable Company company,
                                    @Nullable ColorScheme color,
                                    boolean skipNews,
                                    boolean alwaysSuggest,
                                    boolean showEmptyMessage,
                                    boolean showCustomSearch) {
        // Becomes true when at least one news message comes from the company's publisher. With a
        // null company, companyId is null, so it stays false.
        boolean companyHasNews = false;
        Long companyId = company == null ? null : company.getPublisherId();
        if (!news.isEmpty()) {
            for (NewsMessage newsMessage : news) {
                if (companyId != null && newsMessage.getPublisherId() == companyId) {
                    companyHasNews = true;
                    break;
                }
            }
        }

        // Decides whether products without a positive publisher id become suggestion rows.
        // Example: alwaysSuggest is false, skipNews is false, there is no news, and the products
        // have publisher ids null and 7. Because 7 is positive the result is false, so no product
        // is suggested; the id-7 product still becomes a company row if a company is given.
        boolean shouldUpdateProducts;
        if (alwaysSuggest) {
            shouldUpdateProducts = true;
        } else if (!skipNews && news.isEmpty()) {
            // Only when none of the products belongs to a publisher
            shouldUpdateProducts = true;
            for (ShoppingCatalogProduct product : queriedProducts) {
                Long publisherId = product.getPublisherId();
                if ((publisherId == null ? 0L : publisherId) > 0) {
                    shouldUpdateProducts = false;
                    break;
                }
            }
        } else {
            // Reached when news is present or skipped and alwaysSuggest is false.
            shouldUpdateProducts = false;
        }

        boolean isDominantCompany;

        ShoppingListMetaInfo shoppingListMetaInfo = shoppingListInfo != null ? shoppingListInfo.metaInfo : null;
        CompanyMode shoppingListMode = shoppingListMetaInfo != null ? shoppingListMetaInfo.getType() : null;
        // Rows are addable only outside the flip tool and when the list is not company-linked. A
        // missing list, meta info or type counts as not linked.
        isDominantCompany = mode != ShoppingListEntryMode.FROM_FLIP_TOOL &&
                (shoppingListMode == null || !shoppingListMode.isCompanyLinked());

        List<ListItem> items = new ArrayList<>();
        for (ShoppingCatalogProduct product : queriedProducts) {
            Long publisherId = product.getPublisherId();
            // A null publisher id counts as 0. Products with a positive id are dropped entirely
            // when no company is given.
            if ((publisherId == null ? 0L : publisherId) > 0) {
                if (company != null) {
                    boolean isAddable = isDominantCompany;
                    items.add(new ProductItem(product, company, isAddable));
                }
            } else if (mode != ShoppingListEntryMode.FROM_FLIP_TOOL && shouldUpdateProducts) {
                // A suggestion is addable only when it is the single queried product. With two
                // queried products, every row gets isAddable false.
                boolean isAddable = isDominantCompany && queriedProducts.size() == 1;
                items.add(new SuggestedProductItem(product, isAddable));
            }
        }

        // The empty message is only shown when the company has no news and news are not skipped
        if (!companyHasNews && !skipNews && showEmptyMessage) {
            // The message names the first queried product. Nothing is added when there are no
            // products, or when no company is given and news is present.
            ShoppingCatalogProduct product = ListUtils.firstOrNull(queriedProducts);
            if (product != null && (company != null || news.isEmpty())) {
                items.add(new EmptyMessageItem(company, product.getName(), color));
            }
        }

        // This row goes after the product and empty-message rows and before every news row.
        if (showCustomSearch) {
            items.add(new CustomSearchItem(query));
        }

        List<ListItem> newsItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(news, 10));
        for (NewsMessage message : news) {
            // A news row gets the colour only when its publisher matches the company's publisher.
            // News rows are appended after all other rows.
            newsItems.add(new NewsItem(message,
                    companyId != null && message.getPublisherId() == companyId ? color : null));
        }
        items.addAll(newsItems);
        submitItems(items);
    }

    /**
     * Row for a product with a positive publisher id, paired with the company passed to
     * submitResults; CompanyViewHolder binds it.
     */
    public static final class ProductItem extends ListItem {

        @NonNull
        public final ShoppingCatalogProduct product;

        @NonNull
        public final Company company;

        public final boolean isAddable;

        public ProductItem(@NonNull ShoppingCatalogProduct product, @NonNull Company company, boolean isAddable) {
            super(0, true, false, 4);
            this.product = product;
            this.company = company;
            this.isAddable = isAddable;
        }

        @Override
        public boolean isContentSame(@NonNull ListItem other) {
            long companyId = company.getId();
            ProductItem otherProduct = other instanceof ProductItem ? (ProductItem) other : null;
            // Only the company id, the product's normalized name, name and shopping item, and
            // isAddable are compared. Other product fields do not count as a content change.
            return otherProduct != null && companyId == otherProduct.company.getId()
                    && Objects.equals(product.getNormalizedName(), otherProduct.product.getNormalizedName())
                    && Objects.equals(product.getName(), otherProduct.product.getName())
                    && Objects.equals(product.getShoppingItem(), otherProduct.product.getShoppingItem())
                    && isAddable == otherProduct.isAddable;
        }
    }

    /**
     * Row for a product without a positive publisher id; ProductViewHolder binds it.
     */
    public static final class SuggestedProductItem extends ListItem {

        @NonNull
        public final ShoppingCatalogProduct product;

        public final boolean isAddable;

        public SuggestedProductItem(@NonNull ShoppingCatalogProduct product, boolean isAddable) {
            super(1, true, false, 4);
            this.product = product;
            this.isAddable = isAddable;
        }

        @Override
        public boolean isContentSame(@NonNull ListItem other) {
            SuggestedProductItem otherProduct = other instanceof SuggestedProductItem ? (SuggestedProductItem) other : null;
            // Compares the normalized name, name, shopping item and isAddable.
            return Objects.equals(product.getNormalizedName(), otherProduct != null ? otherProduct.product.getNormalizedName() : null)
                    && Objects.equals(product.getName(), ((SuggestedProductItem) other).product.getName())
                    && Objects.equals(product.getShoppingItem(), ((SuggestedProductItem) other).product.getShoppingItem())
                    && isAddable == ((SuggestedProductItem) other).isAddable;
        }
    }

    /**
     * Message row naming the first queried product; company and colour may be null.
     */
    public static final class EmptyMessageItem extends ListItem {

        @Nullable
        public final Company company;

        @NonNull
        public final String productName;

        @Nullable
        public final ColorScheme color;

        public EmptyMessageItem(@Nullable Company company,
                                @NonNull String productName,
                                @Nullable ColorScheme color) {
            super(3, true, false, 4);
            this.company = company;
            this.productName = productName;
            this.color = color;
        }

        @Override
        public boolean isContentSame(@NonNull ListItem other) {
            EmptyMessageItem otherItem = other instanceof EmptyMessageItem ? (EmptyMessageItem) other : null;
            // Only the product name is compared, so a change of company or colour alone is not a
            // content change.
            return Objects.equals(productName, otherItem != null ? otherItem.productName : null);
        }
    }

    public static final class CustomSearchItem extends ListItem {

        @NonNull
        public final String query;

        public CustomSearchItem(@NonNull String query) {
            super(4, true, false, 4);
            this.query = query;
        }

        @Override
        public boolean isContentSame(@NonNull ListItem other) {
            CustomSearchItem otherItem = other instanceof CustomSearchItem ? (CustomSearchItem) other : null;
            // Content is equal when the query text is equal.
            return Objects.equals(query, otherItem != null ? otherItem.query : null);
        }
    }

    /**
     * News row; color is non-null only for news from the searched company.
     */
    public static final class NewsItem extends ListItem {

        @NonNull
        public final NewsMessage news;

        @Nullable
        public final ColorScheme color;

        public NewsItem(@NonNull NewsMessage news, @Nullable ColorScheme color) {
            super(2, false, false, 6);
            this.news = news;
            this.color = color;
        }

        @Override
        public boolean isSameItem(@NonNull ListItem other) {
            // Identity is the news id, so the same message in a later search result counts as the
            // same row.
            long newsId = news.getId();
            NewsItem otherNews = other instanceof NewsItem ? (NewsItem) other : null;
            return otherNews != null && newsId == otherNews.news.getId();
        }

        @Override
        public boolean isContentSame(@NonNull ListItem other) {
            NewsItem otherNews = other instanceof NewsItem ? (NewsItem) other : null;
            // Only the colour value of the tint is compared, and each side counts as null when it
            // has no colour. Other news fields are not compared.
            return Objects.equals(color != null ? color.color : null,
                    otherNews != null && otherNews.color != null ? otherNews.color.color : null);
        }
    }

    /**
     * Looks up the title, caption, divider, icon and logo views that the product and news layouts
     * share.
     */
    public abstract static class BaseViewHolder extends CompanyLogoViewHolder {

        public final TextView titleText;
        public final TextView captionText;
        public final View divider;
        public final ImageView icon;
        public final ImageView logo;

        public BaseViewHolder(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_item_name);
            captionText = view.findViewById(R.id.tv_item_caption);
            divider = view.findViewById(R.id.view_divider);
            icon = view.findViewById(R.id.iv_item_icon);
            logo = view.findViewById(R.id.iv_company_logo);
        }

        void bindCommon(@Nullable String title,
                        @Nullable String caption,
                        boolean showDivider,
                        @Nullable Integer color) {
            // The title is passed through StringSplitKt.trim before display; a null title clears
            // the text.
            titleText.setText(title != null ? StringSplitKt.trim(title).toString() : null);
            captionText.setText(caption);
            // A null or empty caption sets the caption view to GONE, so it takes no space.
            captionText.setVisibility(caption != null && caption.length() != 0 ? View.VISIBLE : View.GONE);

            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            // Without a colour the background is reset to 0 (transparent). A recycled holder would
            // otherwise keep the previous row's colour.
            if (color != null) {
                itemView.setBackgroundColor(color);
            } else {
                itemView.setBackgroundColor(0);
            }
        }

        // Bits of mask mark the arguments that fall back to their defaults
        public static void bindCommon(BaseViewHolder holder, String title, String caption, boolean showDivider,
                                      Integer color, int mask, Object marker) {
            if ((mask & 1) != 0) {
                title = null;
            }
            if ((mask & 2) != 0) {
                caption = null;
            }
            // Example: mask 4 is binary 100, so only this test passes. showDivider becomes false,
            // while title, caption and color keep the values passed in.
            if ((mask & 4) != 0) {
                showDivider = false;
            }
            if ((mask & 8) != 0) {
                color = null;
            }
            holder.bindCommon(title, caption, showDivider, color);
        }
    }

    /**
     * Row that offers a search for the typed query.
     */
    public final class CustomSearchViewHolder extends CompanyLogoViewHolder {

        public static final int UNUSED_FLAG2 = 0;

        @Nullable
        public CustomSearchItem item;

        public final TextView queryText;

        public CustomSearchViewHolder(@NonNull View view) {
            super(view);
            queryText = view.findViewById(R.id.tv_query);
            // The click listener gets this holder, whose item field holds the last bound row.
            view.setOnClickListener(new DispatchClickListener(ShoppingCatalogSearchAdapter.this, this));
        }

        void bind(@NonNull CustomSearchItem item) {
            this.item = item;
            // The prompt string is formatted with the query as its argument.
            queryText.setText(context.getString(R.string.shopping_catalog_search_query_prompt, item.query));
        }
    }

    /**
     * Row for a news message with a price button; newsItem holds the last bound item for
     * openProductInfo.
     */
    public final class NewsViewHolder extends BaseViewHolder {

        @Nullable
        public NewsItem newsItem;

        @NonNull
        public final MaterialButton priceButton;

        public NewsViewHolder(@NonNull View view) {
            super(view);
            priceButton = view.findViewById(R.id.btn_product_price_info);
            // The row and the price button each get their own listener on this holder, told apart
            // by the last argument.
            view.setOnClickListener(new CatalogItemClickListener(ShoppingCatalogSearchAdapter.this, this, 0));
            priceButton.setOnClickListener(new CatalogItemClickListener(ShoppingCatalogSearchAdapter.this, this, 1));
            if (searchResultsType == SearchResultsType.ADD) {
                priceButton.setIconTint(ContextUtilsKt.getColorStateList(context, R.color.primary));
                Object colorResources = ColorResources.INSTANCE;
                priceButton.setIcon(context.getDrawable(R.drawable.ic_add_circle_32dp));
            } else {
                priceButton.setIconTint(ContextUtilsKt.getColorStateList(context, R.color.productBrochurePrice));
                Object colorResources = ColorResources.INSTANCE;
                priceButton.setIcon(context.getDrawable(R.drawable.ic_information_outline_24dp));
            }
        }

        void bind(@NonNull NewsItem item) {
            this.newsItem = item;

            NewsMessage news = item.news;
            // Mask 4 forces showDivider to false, so news rows never show a divider. The
            // background takes the tint's background colour, or is cleared when there is no tint.
            BaseViewHolder.bindCommon(this, news.getProductName(), news.getPublisherName(), false,
                    item.color != null ? item.color.background : null, 4, null);

            String baseImageUrl = news.getBaseImageUrl();
            String imageUrl = null;
            // A null or empty base image URL leaves imageUrl null.
            if (baseImageUrl != null && baseImageUrl.length() != 0) {
                String path = baseImageUrl;
                // Avoid a double slash when joining the base URL and the image path
                if (StringContainsKt.endsWith(UrlBuilder.baseUrl, "/", false, 2)
                        && StringContainsKt.startsWith(path, "/", false, 2)) {
                    path = path.substring(1);
                }
                // Example: a base URL ending in "api/" and a path "/img/1.png" join to
                // "...api/img/1.png".
                imageUrl = UrlBuilder.baseUrl + path;
            }
            loadImageView$default(this, icon, news, imageUrl, null, false, 12, null);

            loadImageIntoDefault$default(this, logo, news, news.getCompany() != null ? news.getCompany().getCompanyLogoUrl() : null,
                    false, 4, null);

            // A zero or negative price counts as missing and clears the button text. A positive
            // price is shown with the euro format string.
            Float price = news.getProductPrice() > 0 ? news.getProductPrice() : null;
            priceButton.setText(price != null
                    ? context.getString(R.string.euro_price_format, price)
                    : null);
        }

        public final void openProductInfo() {
            ShoppingList info;
            // Does nothing until a news item is bound and a shopping list is set. Otherwise it
            // opens product info for the news file detail id in the current list.
            if (newsItem != null) {
                NewsMessage item = newsItem.news;
                if ((info = shoppingListInfo) != null) {
                    ProductInfoActivity.Companion.start(ProductInfoActivity.Companion, context,
                            0L, item.getFileDetailId(), info.getListId(), 0L, false, null, 114);
                }
            }
        }
    }

    /**
     * Product row for a product with a publisher; it replaces the caption and tint with the
     * company's name and colour.
     */
    public final class CompanyViewHolder extends ProductViewHolder {

        public static final int UNUSED_MARKER = 0;

        public Company company;

        public CompanyViewHolder(@NonNull View view) {
            super(view);
            // A placeholder Company keeps the field non-null before the first bind.
            company = new Company();
            view.setOnClickListener(new DispatchClickListener(this, ShoppingCatalogSearchAdapter.this));

            // Clears the logo tint that ProductViewHolder's constructor applied, so the company
            // logo keeps its own colours.
            logo.setImageTintList(null);
        }

        @Override
        public String resolveCaption() {
            return context.getString(R.string.shopping_catalog_caption_buy_from, company.getName());
        }

        @Override
        public Integer resolveTint() {
            CompanyColor companyColor = company.getCompanyColor();
            // With no company colour this returns null, so bind clears the icon tint and draws the
            // first letter in black.
            return companyColor == null ? null : companyColor.getParsedColor();
        }

        void bind(@NonNull ProductItem item) {
            // The company must be set before super.bind, because super.bind calls resolveCaption
            // and resolveTint. In the other order the row would show the previous company's name
            // and colour.
            this.company = item.company;
            super.bind(item.product, item.isAddable);
            // Replaces the default shopping icon with the company logo.
            loadImageIntoDefault$default(this, logo, company, company.getCompanyLogoUrl(), false, 4, null);
        }
    }

    /**
     * Row for a catalog product, with a category icon or first-letter card, an edit-company button
     * and an add-to-history box. Subclasses change the caption and tint through resolveCaption and
     * resolveTint.
     */
    public class ProductViewHolder extends BaseViewHolder {

        public ShoppingCatalogProduct product;

        public final TextView firstLetter;
        public final CardView card;
        public final TextView editCompanyButton;
        public final CheckBox addToHistoryBox;

        public static final int UNUSED_TAG = 0;

        public ProductViewHolder(@NonNull View view) {
            super(view);
            card = view.findViewById(R.id.card_custom_item);
            firstLetter = view.findViewById(R.id.tv_custom_item_first_letter);
            editCompanyButton = view.findViewById(R.id.btn_edit_company);
            addToHistoryBox = view.findViewById(R.id.cb_add_to_history);

            // A blank product keeps the field non-null before the first bind.
            product = new ShoppingCatalogProduct();

            // Default logo is a shopping icon with a tint for other companies; CompanyViewHolder
            // replaces both.
            logo.setImageResource(R.drawable.ic_shopping_32dp);
            logo.setImageTintList(context.getColorStateList(R.color.shoppingListOtherCompanyTint));

            view.setOnClickListener(new DispatchClickListener(ShoppingCatalogSearchAdapter.this, this));
            ViewExtensionsKt.setStrikeThrough(editCompanyButton, true);
            editCompanyButton.setOnClickListener(new ClickDispatcher(ShoppingCatalogSearchAdapter.this));
        }

        public String resolveCaption() {
            return context.getString(R.string.shopping_catalog_caption_any_store);
        }

        public Integer resolveTint() {
            // Tint for rows not tied to a company.
            return ContextUtilsKt.getColorCompat2(context, R.color.colorPrimaryLight);
        }

        public void bind(@NonNull ShoppingCatalogProduct product, boolean isAddable) {
            this.product = product;
            String string = context.getString(R.string.shopping_catalog_add_product_item_prompt, product.getName());
            // Mask 8 forces the colour to null, so product rows always clear their background. The
            // divider is shown.
            BaseViewHolder.bindCommon(this, string, resolveCaption(), true, null, 8, null);

            Integer tint = resolveTint();
            icon.setImageTintList(tint != null ? ColorStateList.valueOf(tint) : null);
            // firstLetter and card are null-checked because findViewById returns null when the
            // inflated layout has no view with that id.
            if (firstLetter != null) {
                firstLetter.setTextColor(tint != null ? tint : Color.BLACK);
            }
            ViewExtensionsKt.bindCategoryImage(icon, getGlide(), product.getCachedImagePath(),
                    product.getName(), product.getNormalizedName(), firstLetter);
            // A hidden icon is set to INVISIBLE rather than GONE, so it keeps its space in the
            // row.
            if (icon.getVisibility() == View.GONE) {
                icon.setVisibility(View.INVISIBLE);
            }
            if (card != null) {
                // The card is shown only while the first letter is visible.
                card.setVisibility(firstLetter != null && firstLetter.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            }
            // The add-to-history box appears only for user-created draft products.
            addToHistoryBox.setVisibility(product.isUserCreatedDraft() ? View.VISIBLE : View.GONE);
            // The edit-company button appears only when submitResults marked the row addable.
            editCompanyButton.setVisibility(isAddable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Message row shown when a search has no matching news; it names the company if one is given.
     */
    public static final class EmptyMessageViewHolder extends CompanyLogoViewHolder {

        public final TextView nameText;
        public final ImageView logo;

        public EmptyMessageViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_item_name);
            logo = view.findViewById(R.id.iv_company_logo);
        }

        void bind(@NonNull EmptyMessageItem item) {
            Company dominantCompany = item.company;
            Integer backgroundColor = item.color != null ? item.color.background : null;

            View view = itemView;
            // The background is reset to 0 without a colour, so a recycled row does not keep an
            // old background.
            view.setBackgroundColor(backgroundColor != null ? backgroundColor.intValue() : 0);

            // Uses the company variant of the message when a company is present, and the plain
            // variant otherwise.
            nameText.setText(dominantCompany != null
                    ? context.getString(R.string.shopping_catalog_empty_message_company, item.productName, item.company.getName())
                    : context.getString(R.string.shopping_catalog_empty_message, item.productName));
            // Without a company the logo view is hidden.
            if (dominantCompany != null) {
                loadImageIntoDefault$default(this, logo, dominantCompany, dominantCompany.getCompanyLogoUrl(), false, 4, null);
            } else {
                logo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list that results are added to; rows show whether a product can still be added to it.
     */
    public final ShoppingList getShoppingList() {
        return this.shoppingListInfo;
    }

    /**
     * notifyDataSetChanged rebinds the current rows but does not rebuild them. Addability computed
     * from the list changes only on the next submitResults call.
     */
    public final void setShoppingList(ShoppingList shoppingList) {
        this.shoppingListInfo = shoppingList;
        notifyDataSetChanged();
    }
}
