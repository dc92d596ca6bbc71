/*
 * Feeds a RecyclerView with shopping-list rows: summary headers, item rows in a compact or full
 * layout, category names, price and location rows for each summary, an overall total, a disclaimer
 * and a QR share row. submitItems turns raw list entries into ListItem rows. createItemViewHolder
 * then picks a layout and holder for each row class. onBindViewHolder fills a row completely,
 * while onPartialBind refreshes only the parts named by the ItemChangeType payloads that the rows'
 * diffPayload methods produce. All holders share the header text cached per item id in
 * titleTextCache and the swipe state kept by viewBinderHelper. Dragging item rows produces a new
 * order for each summary, which is sent to the view model.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ContextUtilsKt;
import app.common.ImageLoader;
import app.common.ViewExtensionsKt;

import app.account.UserProfile;
import app.brochure2.DispatchClickListener;
import app.core.ComponentHolder;
import app.media2.MediaUtils;
import app.sharing.dialogs.GuestNameDialog;
import app.shoppinglist.ui.ShoppingListViewModel3;
import app.shoppinglist.ui.ItemActionListener;
import app.shoppinglist.ui.ReorderItemsAction;
import app.shoppinglist.ui.ResultHandler;
import app.shoppinglist.ui.ShoppingCommentAdapter;
import app.shoppinglist.ui.ShoppingListViewModel2;
import app.shoppinglist.ui.SummaryClickListener;
import app.shoppinglist.ui.SummaryViewHolder;
import app.shoppinglist3.ShoppingList;
import adapter.DraggableListAdapter;
import adapter.ListItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;
import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode;
import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Only view types 1 and 2, the compact and full item rows, are offered for dragging; every other
 * row keeps a fixed place. The numeric view types come from each row class's constructor: 0
 * summary header, 1 compact item, 2 full item, 3 disclaimer, 4 location, 5 category, 6 summary
 * price, 7 total, 8 QR share.
 */
public final class ShoppingListAdapter extends DraggableListAdapter {

    /**
     * Read in the constructor for the dp conversions and the text appearance spans, and later for
     * the distance text on location rows.
     */
    public final Context context;
    /**
     * Supplies the child fragment manager handed to summary holders, and hosts the guest-name
     * dialog opened by runIfLoggedIn.
     */
    public final Fragment fragment;
    /**
     * Passed unchanged to every SummaryViewHolder; this class reads nothing from it itself.
     */
    public final ShoppingListViewModel3 contentViewModel;
    /**
     * Source of the current shopping list. runIfLoggedIn and runItemAction read its owner and edit
     * rights from it, and onDragStateChanged launches the reorder action on it.
     */
    public final ShoppingListViewModel2 shoppingListViewModel;
    /**
     * Handed to SummaryViewHolder.bindQuantity on both full and partial binds of summary headers.
     */
    public final ShoppingListSummary.ItemKind tabType;
    /**
     * Each callback field starts as a shared no-op object set in the constructor, so a row can
     * invoke it before the screen assigns a real one. The three summary callbacks (this one,
     * onSummaryCopyClick and onCompanyClick) are copied into a SummaryViewHolder when that holder
     * is created. Assigning a new function later therefore does not reach holders that already
     * exist, so set these before the first rows are laid out.
     */
    public Function1<? super ShoppingListSummary, Unit> onSummaryOptionsClick;
    public Function1<? super ShoppingListSummary, Unit> onSummaryCopyClick;
    public Function1<? super ShoppingItem, Unit> onItemClick;

    public Function2<? super ShoppingItem, ? super Integer, Unit> onItemQuantityChange;

    public Function2<? super ShoppingItem, ? super ProductViewMode, Unit> onItemPreviewClick;

    public Function1<? super ShoppingItem, Unit> onItemInfoClick;

    public Function2<? super ShoppingItem, ? super Integer, Unit> onItemQuantityUpdate;

    public Function1<? super ShoppingItem, Unit> onItemMoreClick;
    public Function1<? super ShoppingItem, Unit> onItemCompletedClick;
    public Function1<? super ShoppingItem, Unit> onItemCopyClick;

    /**
     * Receives a Long id; each summary holder gets it as its onSelectedIdChanged handler at
     * creation.
     */
    public Function1<? super Long, Unit> onCompanyClick;
    /**
     * The last list given to submitItems(List, long, boolean), kept as received, before conversion
     * into rows; it starts as an empty list.
     */
    public List<? extends Object> rawItems;

    /**
     * Both formats print a short German weekday name, the day and the month, with no year.
     * onBindViewHolder uses them for the first and last valid day in an item's note line.
     */
    public final SimpleDateFormat expireDateFormat;
    public final SimpleDateFormat validFromDateFormat;

    /**
     * Day and month only; bindTitle uses it for the start date in the note of a custom overlay
     * item.
     */
    public final SimpleDateFormat dayMonthFormat;
    /**
     * Both radii are converted from 4 dp and 16 dp once, with the constructor's context.
     * bindPreview uses the small radius for items with a product image and the large one for
     * catalog and text-only items.
     */
    public final float smallCornerRadius;
    public final float largeCornerRadius;

    /** Cached header texts, keyed by shopping item id. */
    public final Map<Long, CharSequence> titleTextCache;
    public final Map<Long, Boolean> expandedStates;
    /**
     * Keeps each swipe row's open or closed state under a string key, so the state survives holder
     * recycling. Item rows use the item id, the total row the fixed key total_id, and summary
     * headers swipeKey(summary). With open-only-one set, opening a row closes the row that was
     * open before.
     */
    public final ViewBinderHelper viewBinderHelper;

    /**
     * One span object of each style serves every header that bindTitle builds. The body style
     * covers the item name and the subtitle style covers the note after it.
     */
    public final TextAppearanceSpan bodyTextAppearance;
    public final TextAppearanceSpan subtitleTextAppearance;

    /**
     * Sets up everything the holders share: no-op callbacks, date formats, corner radii, caches,
     * the swipe helper and the spans. Only the two view models and tabType are checked for null
     * here.
     */
    public ShoppingListAdapter(Context context, Fragment fragment, ShoppingListViewModel3 contentViewModel, ShoppingListViewModel2 shoppingListViewModel, ShoppingListSummary.ItemKind tabType, RecyclerView view) {
        super(view, false, 0, 6);
        Intrinsics.checkNotNullParameter(contentViewModel, "contentViewModel");
        Intrinsics.checkNotNullParameter(shoppingListViewModel, "shoppingListViewModel");
        Intrinsics.checkNotNullParameter(tabType, "tabType");
        this.context = context;
        this.fragment = fragment;
        this.contentViewModel = contentViewModel;
        this.shoppingListViewModel = shoppingListViewModel;
        this.tabType = tabType;
        this.onSummaryOptionsClick = ShoppingListClickIgnored.INSTANCE;
        this.onSummaryCopyClick = ShoppingListIgnored.INSTANCE;
        this.onItemClick = ItemLongClickIgnored.INSTANCE;
        this.onItemQuantityChange = ItemIndexIgnored.INSTANCE;
        this.onItemPreviewClick = ItemProductNoOp.INSTANCE;
        this.onItemInfoClick = ItemNoOp.INSTANCE;
        this.onItemQuantityUpdate = ItemIndexNoOp.INSTANCE;
        this.onItemMoreClick = ItemNoOpAlt.INSTANCE;
        this.onItemCompletedClick = ItemClickIgnored.INSTANCE;
        this.onItemCopyClick = ItemNoOpSecond.INSTANCE;
        this.onCompanyClick = LongIgnored.INSTANCE;
        this.rawItems = EmptyList.INSTANCE;
        this.expireDateFormat = new SimpleDateFormat("EE dd.MM.", Locale.GERMANY);
        this.validFromDateFormat = new SimpleDateFormat("EE dd.MM.", Locale.GERMANY);
        this.dayMonthFormat = new SimpleDateFormat("dd.MM.", Locale.GERMANY);
        this.smallCornerRadius = ContextUtilsKt.dpToPx(context, 4);
        this.largeCornerRadius = ContextUtilsKt.dpToPx(context, 16);
        this.titleTextCache = new LinkedHashMap<>();
        this.expandedStates = new LinkedHashMap<>();
        ViewBinderHelper binder = new ViewBinderHelper();
        binder.setOpenOnlyOne(true);
        this.viewBinderHelper = binder;
        this.bodyTextAppearance = new TextAppearanceSpan(context, R.style.TextAppearance_MaterialComponents_Body2);
        this.subtitleTextAppearance = new TextAppearanceSpan(context, R.style.ShoppingListSubtitleText);
    }

    /** Runs the action when the user has a name; otherwise asks for a guest name first. */
    public static final void runIfLoggedIn(ShoppingListAdapter adapter, Function0 onLoggedIn) {
        // When there is no current list, or the list has no local owner details, nothing happens:
        // the action is not run and no dialog is shown.
        ShoppingList shoppingList = adapter.shoppingListViewModel.getCurrentList();
        UserDetails details;
        if (shoppingList == null) {
            details = null;
        } else {
            details = shoppingList.localOwnerUserDetails;
        }
        if (details != null) {
            if (UserProfile.UserProfileDefaults.getDisplayName(details, adapter.context, null, 2, null) != null) {
                onLoggedIn.invoke();
            } else {
                // The action is not run here. It is handed to the dialog wrapped in a
                // ResultHandler, together with the title resource and the false flag.
                GuestNameDialog.Companion.show(adapter.fragment, R.string.guest_name_title_default, false, new ResultHandler(onLoggedIn));
            }
        }
    }

    /**
     * Chooses layout and holder by the row's class. CompactItem and FullItem share
     * ShoppingItemViewHolder with different layouts, which is why that holder tolerates views that
     * one layout lacks. A row of any class other than those listed, with QrShareItem as the last,
     * throws IllegalArgumentException.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, ListItem item) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(item, "item");
        RecyclerView.ViewHolder holder;
        if (item instanceof ShoppingListAdapter.SummaryItem) {
            View view = inflate(parent, R.layout.item_shopping_list_summary);
            // Summary holders get the fragment's child fragment manager, the shared swipe helper
            // and the content view model when they are created.
            FragmentManager manager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "fragment.childFragmentManager");
            ViewBinderHelper binder = this.viewBinderHelper;
            ShoppingListViewModel3 viewModel = this.contentViewModel;
            SummaryViewHolder summaryHolder = new SummaryViewHolder(view, manager, binder, viewModel);
            holder = summaryHolder;
            // The current callback objects are copied here once per holder; the Intrinsics checks
            // reject a null callback.
            Function1<? super ShoppingListSummary, Unit> optionsClick = this.onSummaryOptionsClick;
            Intrinsics.checkNotNullParameter(optionsClick, "<set-?>");
            summaryHolder.onItemEdit = optionsClick;
            Function1<? super ShoppingListSummary, Unit> copyClick = this.onSummaryCopyClick;
            Intrinsics.checkNotNullParameter(copyClick, "<set-?>");
            summaryHolder.onItemCopy = copyClick;
            Function1<? super Long, Unit> companyClick = this.onCompanyClick;
            Intrinsics.checkNotNullParameter(companyClick, "<set-?>");
            summaryHolder.onSelectedIdChanged = companyClick;
        } else if (item instanceof ShoppingListAdapter.CompactItem) {
            View view = inflate(parent, R.layout.item_shopping_list_compact);
            holder = new ShoppingItemViewHolder(view);
        } else if (item instanceof ShoppingListAdapter.FullItem) {
            View view = inflate(parent, R.layout.item_shopping_list);
            holder = new ShoppingItemViewHolder(view);
        } else if (item instanceof ShoppingListAdapter.DisclaimerItem) {
            View view = inflate(parent, R.layout.item_shopping_list_disclaimer);
            holder = new DisclaimerViewHolder(view);
        } else if (item instanceof ShoppingListAdapter.CategoryItem) {
            View view = inflate(parent, R.layout.item_shopping_list_category);
            holder = new CategoryViewHolder(view);
        } else if (item instanceof ShoppingListAdapter.TotalSummaryItem) {
            View view = inflate(parent, R.layout.item_overall_summary);
            holder = new TotalSummaryViewHolder(view);
        } else if (item instanceof ShoppingListAdapter.SummaryPriceItem) {
            View view = inflate(parent, R.layout.item_summary_price);
            holder = new SummaryPriceViewHolder(view);
        } else if (item instanceof ShoppingListAdapter.LocationItem) {
            View view = inflate(parent, R.layout.item_shopping_list_location);
            holder = new LocationViewHolder(view);
        } else {
            if (!(item instanceof ShoppingListAdapter.QrShareItem)) {
                throw new IllegalArgumentException();
            }
            View view = inflate(parent, R.layout.item_shopping_list_share);
            holder = new ShareViewHolder(view);
        }
        return holder;
    }

    /**
     * Refreshes only what changed. Each payload entry is the List returned by a row's diffPayload,
     * so every entry is cast to List, and a payload of another class would fail that cast. Several
     * entries can arrive for one bind, and each is applied in turn.
     */
    @Override
    public void onPartialBind(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof SummaryViewHolder) {
            SummaryViewHolder summaryHolder = (SummaryViewHolder) holder;
            // The holder's class tells which row class sits at position, since a SummaryViewHolder
            // is only made for SummaryItem rows.
            ShoppingListSummary summary = ((SummaryItem) (ListItem) this.items.get(position)).summary;
            ShoppingListSummary.ItemKind kind = this.tabType;
            Intrinsics.checkNotNullParameter(summary, "summary");
            Intrinsics.checkNotNullParameter(kind, "tabType");
            summaryHolder.boundItem = summary;
            Iterator<Object> iterator = payloads.iterator();
            while (iterator.hasNext()) {
                for (Object payload : (List) iterator.next()) {
                    // For summary headers, QUANTITY and PRICE both redo quantity, validity and
                    // edit options. COMPLETED_STATUS redoes validity only and PREVIEW the logo;
                    // every other change type is ignored here.
                    ItemChangeType quantityType = ItemChangeType.QUANTITY;
                    int i2 = 1;
                    if (payload != quantityType && payload != ItemChangeType.PRICE) {
                        i2 = 0;
                    }
                    if (i2 != 0) {
                        summaryHolder.bindQuantity(summary, kind);
                        summaryHolder.bindValidity(summary);
                        summaryHolder.bindEditOptions(summary, position);
                        continue;
                    }
                    if (payload == ItemChangeType.COMPLETED_STATUS) {
                        summaryHolder.bindValidity(summary);
                        continue;
                    }
                    if (payload == ItemChangeType.PREVIEW) {
                        summaryHolder.bindLogo(summary);
                    }
                }
            }
        } else if (holder instanceof ShoppingListAdapter.ShoppingItemViewHolder) {
            ShoppingItemViewHolder itemHolder = (ShoppingItemViewHolder) holder;
            // Compact and full item rows both extend ShoppingItemEntry, so one cast serves both
            // layouts.
            ShoppingItemEntry entry = (ShoppingItemEntry) (ListItem) this.items.get(position);
            Intrinsics.checkNotNullParameter(entry, "adapterItem");
            ShoppingItem item = entry.item;
            itemHolder.boundItem = item;
            ShoppingListAdapter adapter = ShoppingListAdapter.this;
            Iterator<Object> iterator = payloads.iterator();
            while (iterator.hasNext()) {
                for (Object payload : (List) iterator.next()) {
                    ItemChangeType change;
                    // Entries that are not change types are skipped rather than failing.
                    if (payload instanceof ItemChangeType) {
                        change = (ItemChangeType) payload;
                    } else {
                        change = null;
                    }
                    if (change == null) {
                        continue;
                    }
                    // Only QUANTITY and INFO fall through to the price rebind below.
                    switch (change) {
                        case QUANTITY:
                            itemHolder.quantityView.setQuantity(item.getQuantity());
                            break;
                        case TITLE:
                            // The cached header is dropped first; otherwise bindTitle would put
                            // back the text built from the old title.
                            adapter.titleTextCache.remove(Long.valueOf(item.getShoppingItemId()));
                            itemHolder.bindTitle(item);
                            continue;
                        case PREVIEW:
                            itemHolder.bindPreview(item);
                            continue;
                        case COMPLETED_STATUS:
                            // Completion changes the header's strikethrough as well as the check
                            // button and the expired line, so the cached header is rebuilt too.
                            adapter.titleTextCache.remove(Long.valueOf(item.getShoppingItemId()));
                            itemHolder.bindCompleted(item, item.getCompleted());
                            itemHolder.bindExpiredStatus(item);
                            itemHolder.bindTitle(item);
                            continue;
                        case INFO:
                            itemHolder.bindInfo(item);
                            break;
                        case SHARED_COMMENT:
                            itemHolder.bindSharedComment(item);
                            continue;
                        // Price and info are rebound together, and bindPrice itself reads the info
                        // text to choose between INVISIBLE and GONE for the missing-price button.
                        case PRICE:
                            itemHolder.bindPrice(item);
                            itemHolder.bindInfo(item);
                            continue;
                        // Uses the entry's editMode rather than a value on the item, so it follows
                        // the row that was submitted.
                        case EDIT_ORDER_STATE:
                            itemHolder.bindEditState(item, entry.editMode);
                            continue;
                        // Both a changed comment list and a changed expanded flag rebuild all
                        // comment rows from the entry.
                        case COMMENTS:
                        case COMMENTS_EXPAND_STATE:
                            itemHolder.bindComments(entry);
                            continue;
                        case DIVIDER_VISIBILITY: {
                            View divider = itemHolder.dividerView;
                            Intrinsics.checkNotNullExpressionValue(divider, "dividerView");
                            // 0 is View.VISIBLE and 8 is View.GONE, as everywhere in this file; 4
                            // is View.INVISIBLE.
                            divider.setVisibility(entry.dividerVisible ? 0 : 8);
                            continue;
                        }
                        // Every ItemChangeType constant has a case above, so only a constant added
                        // to the enum without a case here reaches this line.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // bindPrice also reads the info text for the missing-price button, which is
                    // why INFO ends here as well as QUANTITY.
                    itemHolder.bindPrice(item);
                }
            }
        }
    }

    /** After a drag ends, stores the new position of every item within its shopping list. */
    @Override
    public void onDragStateChanged(boolean dragging) {
        if (!dragging) {
            return;
        }
        // Only item rows take part. Summaries, categories and the other rows are filtered out, and
        // the item rows keep their adapter order.
        Iterable current = this.items;
        ArrayList list = new ArrayList<>();
        for (Object o1 : current) {
            if (o1 instanceof ShoppingItemEntry) {
                list.add(o1);
            }
        }
        ArrayList list1 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            list1.add(((ShoppingItemEntry) iterator.next()).item);
        }
        // Items are grouped by their summary's typeKey, with 0 for an item that has no summary.
        // LinkedHashMap keeps the groups in the order in which their first item appears.
        Map map = new LinkedHashMap<>();
        Iterator iterator1 = list1.iterator();
        while (iterator1.hasNext()) {
            Object o1;
            Object o2 = o1 = iterator1.next();
            ShoppingListSummary shoppingListSummary = ((ShoppingItem) o1).getShoppingListSummary();
            Long l1 = shoppingListSummary == null ? 0L : shoppingListSummary.typeKey;
            Object o3 = map.get(l1);
            if (o3 == null) {
                o3 = new ArrayList<>();
                map.put(l1, o3);
            }
            ((List) o3).add(o2);
        }
        // Within each group the order is reversed and numbered from 1, so the bottom item gets 1
        // and the top item gets the group's size. Example: a group shown as A, B, C becomes the
        // pairs (C, 1), (B, 2), (A, 3).
        Iterable iterable = map.values();
        Collection collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (List group : (Iterable<List>) iterable) {
            Iterable iterable1 = kotlin.collections.CollectionsKt.reversed(group);
            Collection collection1 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable1, 10));
            int i1 = 0;
            for (Object o1 : iterable1) {
                int i2 = i1 + 1;
                if (i1 < 0) {
                    db.t4_2.E();
                    throw null;
                }
                ShoppingItem item = (ShoppingItem) o1;
                Integer integer = i2;
                collection1.add(new Pair<>(item, integer));
                i1 = i2;
            }
            collection.add(collection1);
        }
        // The pair lists of all groups are joined into one list, in group order.
        List order = kotlin.collections.CollectionsKt.flatten(collection);
        ShoppingListViewModel2 viewModel = this.shoppingListViewModel;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(order, "order");
        ShoppingList shoppingList = viewModel.getCurrentList();
        // Without a current list the new order is dropped. Otherwise a ReorderItemsAction carrying
        // the whole pair list is launched on the view model.
        if (shoppingList != null) {
            viewModel.launch(new ReorderItemsAction(viewModel, shoppingList, order));
        }
    }

    /**
     * Fills a row completely; onPartialBind does the same work piece by piece. The locals one and
     * gone start as 1 and View.GONE. one is set to 0 only in the total summary branch, so the
     * later branches still see 1.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        boolean isSummary = holder instanceof SummaryViewHolder;
        int one = 1;
        int gone = 8;
        if (isSummary) {
            SummaryViewHolder summaryHolder = (SummaryViewHolder) holder;
            ShoppingListSummary summary = ((SummaryItem) (ListItem) this.items.get(position)).summary;
            ShoppingListSummary.ItemKind kind = this.tabType;
            Intrinsics.checkNotNullParameter(summary, "summary");
            Intrinsics.checkNotNullParameter(kind, "tabType");
            summaryHolder.boundItem = summary;
            // The swipe state is restored, keyed by the summary's swipeKey, before the content is
            // bound.
            summaryHolder.swipeBinder.bind(summaryHolder.swipeLayout, summaryHolder.swipeKey(summary));
            summaryHolder.bindValidity(summary);
            summaryHolder.bindLogo(summary);
            summaryHolder.bindQuantity(summary, kind);
            summaryHolder.bindEditOptions(summary, position);
            View topDivider = summaryHolder.summaryDividerTop;
            Intrinsics.checkNotNullExpressionValue(topDivider, "topDividerView");
            // The divider above a header is hidden on the first row and shown on any later one:
            // position 0 gives GONE, position 3 gives VISIBLE.
            topDivider.setVisibility((position > 0 ? 1 : 0) != 0 ? 0 : gone);
            List<ShoppingItem> shoppingItems = summary.items;
            if (!(shoppingItems instanceof Collection) || !shoppingItems.isEmpty()) {
                Iterator<ShoppingItem> iterator = shoppingItems.iterator();
                while (iterator.hasNext() && !!iterator.next().getExpanded()) {
                }
            }
        } else if (holder instanceof ShoppingListAdapter.ShoppingItemViewHolder) {
            ShoppingItemViewHolder itemHolder = (ShoppingItemViewHolder) holder;
            ShoppingItemEntry entry = (ShoppingItemEntry) (ListItem) this.items.get(position);
            Intrinsics.checkNotNullParameter(entry, "adapterItem");
            ShoppingItem item = entry.item;
            itemHolder.boundItem = item;
            SwipeRevealLayout layout = itemHolder.swipeLayout;
            // Only some item layouts have a swipe layout. Where one exists, its state is keyed by
            // the item id as text, so it follows the item between recycled holders.
            if (layout != null) {
                ShoppingListAdapter.this.viewBinderHelper.bind(layout, String.valueOf(item.getShoppingItemId()));
            }
            // bindCompleted sets the company line's visibility and bindEditState sets it again, so
            // the edit mode result wins; keep this order.
            itemHolder.bindCompleted(item, item.getCompleted());
            itemHolder.bindEditState(item, entry.editMode);
            String singleLineDescription = item.getSingleLineDescription();
            TextView descriptionView = itemHolder.descriptionView;
            if (descriptionView != null) {
                descriptionView.setText(singleLineDescription);
            }
            View descriptionView1 = itemHolder.descriptionView;
            if (descriptionView1 != null) {
                // Shown only for a description that is neither null nor empty; otherwise the view
                // is GONE.
                descriptionView1.setVisibility(((singleLineDescription != null && singleLineDescription.length() != 0 ? 0 : 1) ^ 1) != 0 ? 0 : 8);
            }
            itemHolder.bindPreview(item);
            itemHolder.quantityView.setQuantity(item.getQuantity());
            itemHolder.bindTitle(item);
            itemHolder.bindInfo(item);
            itemHolder.bindPrice(item);
            itemHolder.bindSharedComment(item);
            Date expireDate = item.getExpireDate();
            Date validFromDate = item.getValidFromDate();
            BrochureTagType itemType = item.getItemType();
            // The note line appears only for PRODUCT and CUSTOM_OVERLAY items that have both a
            // start and an end date. The page shown is one above the stored value, so stored page
            // 0 reads as 1.
            if ((itemType == BrochureTagType.PRODUCT || itemType == BrochureTagType.CUSTOM_OVERLAY) && expireDate != null && validFromDate != null) {
                TextView noteView = itemHolder.noteView;
                if (noteView != null) {
                    noteView.setText(itemHolder.context.getString(R.string.shopping_list_item_note_format, ShoppingListAdapter.this.validFromDateFormat.format(validFromDate), ShoppingListAdapter.this.expireDateFormat.format(expireDate), Integer.valueOf(item.getPage() + 1)));
                }
                View noteView1 = itemHolder.noteView;
                if (noteView1 != null) {
                    noteView1.setVisibility(0);
                }
            } else {
                View noteView = itemHolder.noteView;
                if (noteView != null) {
                    noteView.setVisibility(8);
                }
            }
            itemHolder.bindExpiredStatus(item);
            // The item's own company color, or the primary light color from resources as a
            // fallback, tints the catalog icon and colors the first letter. The value is a color,
            // not a resource id.
            Integer companyColor = item.getCompanyColor();
            int colorRes;
            if (companyColor == null) {
                Context itemContext = itemHolder.context;
                Intrinsics.checkNotNullExpressionValue(itemContext, "context");
                colorRes = ContextUtilsKt.getColorCompat(itemContext, R.color.colorPrimaryLight);
            } else {
                colorRes = companyColor;
            }
            itemHolder.catalogIconView.setImageTintList(ColorStateList.valueOf(colorRes));
            itemHolder.firstLetterView.setTextColor(colorRes);
            // For an item that is not editable, the delete button, quantity view and check button
            // stay visible but are disabled.
            boolean editable = item.isEditable();
            itemHolder.deleteButton.setEnabled(editable);
            itemHolder.quantityView.setEnabled(editable);
            itemHolder.completedButton.setEnabled(editable);
            itemHolder.bindComments(entry);
            View divider = itemHolder.dividerView;
            Intrinsics.checkNotNullExpressionValue(divider, "dividerView");
            divider.setVisibility(entry.dividerVisible ? 0 : gone);
        } else if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            CategoryItem categoryItem = (CategoryItem) (ListItem) this.items.get(position);
            Intrinsics.checkNotNullParameter(categoryItem, "item");
            categoryHolder.categoryNameView.setText(categoryItem.categoryName);
        } else if (holder instanceof TotalSummaryViewHolder) {
            TotalSummaryViewHolder totalHolder = (TotalSummaryViewHolder) holder;
            TotalSummaryItem totalItem = (TotalSummaryItem) (ListItem) this.items.get(position);
            Intrinsics.checkNotNullParameter(totalItem, "item");
            totalHolder.bindSummary(totalItem.summary);
            List<Company> companies = totalItem.companies;
            // The companies group shows only when there are at least two companies. With one
            // company or none, one becomes 0, the group is hidden and the logo view is not
            // updated.
            if (companies.size() <= 1) {
                one = 0;
            }
            Group group = totalHolder.companiesGroup;
            Intrinsics.checkNotNullExpressionValue(group, "allCompaniesGroup");
            group.setVisibility(one != 0 ? 0 : gone);
            if (one != 0) {
                CompanyLogosView view = totalHolder.companyLogosView;
                Intrinsics.checkNotNullExpressionValue(view, "allCompaniesView");
                int initialState = CompanyLogosView.INITIAL_STATE;
                view.updateCompanies(companies, null);
            }
            // Every total row shares the swipe key total_id.
            ShoppingListAdapter.this.viewBinderHelper.bind(totalHolder.swipeLayout, "total_id");
        } else if (holder instanceof SummaryPriceViewHolder) {
            SummaryPriceViewHolder priceHolder = (SummaryPriceViewHolder) holder;
            SummaryPriceItem priceItem = (SummaryPriceItem) (ListItem) this.items.get(position);
            Intrinsics.checkNotNullParameter(priceItem, "item");
            priceHolder.bindSummary(priceItem.summary);
            priceHolder.dividerView.setVisibility(priceItem.dividerVisible ? 0 : gone);
        } else if (holder instanceof LocationViewHolder) {
            LocationViewHolder locationHolder = (LocationViewHolder) holder;
            LocationItem locationItem = (LocationItem) (ListItem) this.items.get(position);
            Intrinsics.checkNotNullParameter(locationItem, "item");
            ShoppingListSummary summary = locationItem.summary;
            locationHolder.summary = summary;
            ShoppingListSummary.ItemKind type = summary.type;
            int isOverall;
            // OVERALL and OTHER summaries show neither a company name nor the location button.
            if (type != ShoppingListSummary.ItemKind.OVERALL && type != ShoppingListSummary.ItemKind.OTHER) {
                isOverall = 0;
            } else {
                isOverall = 1;
            }
            Company company;
            String name;
            if (isOverall == 0 && (company = summary.company) != null) {
                name = company.getName();
            } else {
                name = null;
            }
            locationHolder.companyNameView.setText(name);
            View companyNameView = locationHolder.companyNameView;
            Intrinsics.checkNotNullExpressionValue(companyNameView, "companyNameView");
            // The company name view hides for a null or empty name.
            companyNameView.setVisibility(((name != null && name.length() != 0 ? 0 : 1) ^ 1) != 0 ? 0 : 8);
            Button locationButton = locationHolder.locationButton;
            ShoppingListSummary summary1 = locationHolder.summary;
            if (summary1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("summary");
                throw null;
            }
            Integer distance = summary1.distance;
            // A distance of 0 or less counts as none and clears the button text. A positive one,
            // for example 350, is formatted by MediaUtils.formatDistance with the adapter's
            // context.
            if ((distance.intValue() > 0 ? 1 : 0) == 0) {
                distance = null;
            }
            locationButton.setText(distance == null ? null : MediaUtils.formatDistance(distance.intValue(), ShoppingListAdapter.this.context));
            View locationView = locationHolder.locationButton;
            Intrinsics.checkNotNullExpressionValue(locationView, "locationBtn");
            ShoppingListSummary summary2 = locationHolder.summary;
            if (summary2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("summary");
                throw null;
            }
            Company summaryCompany = summary2.company;
            Long id;
            long longValue;
            if (summaryCompany != null && (id = summaryCompany.getId()) != null) {
                longValue = id;
            } else {
                longValue = 0L;
            }
            // The button shows only for a summary whose company id is above 0 and whose type is
            // neither OVERALL nor OTHER; a missing company or id counts as 0 and hides it.
            // Example: id 12 in a regular summary gives VISIBLE, while the same id in an OVERALL
            // summary gives GONE.
            locationView.setVisibility((longValue <= 0L || isOverall != 0 ? 0 : one) != 0 ? 0 : gone);
        } else if (holder instanceof ShareViewHolder) {
            ShareViewHolder shareHolder = (ShareViewHolder) holder;
            QrShareItem qrItem = (QrShareItem) (ListItem) this.items.get(position);
            Intrinsics.checkNotNullParameter(qrItem, "item");
            shareHolder.qrItem = qrItem;
            View qrButton = shareHolder.qrButton;
            Intrinsics.checkNotNullExpressionValue(qrButton, "qrButton");
            ShoppingList user = qrItem.user;
            // The QR button shows only when the row holds a list and that list's isOriginalOwner
            // returns true.
            qrButton.setVisibility((user == null || !user.isOriginalOwner() ? 0 : one) != 0 ? 0 : gone);
        }
    }

    /**
     * View types 1 and 2 belong to CompactItem and FullItem, so only item rows can be dragged.
     */
    @Override
    public Set<Integer> getDraggableViewTypes() {
        return ia.b0_2.z(new Integer[]{1, 2});
    }

    /**
     * Builds the rows that follow a summary header: its price row, whose divider shows when
     * expanded is true, and then its location row.
     */
    public final List<ListItem> buildSummaryItems(ShoppingListSummary summary, boolean expanded) {
        return db.t4_2.r(new ListItem[]{new SummaryPriceItem(summary, expanded), new LocationItem(summary)});
    }

    /**
     * Header row of one summary, view type 0.
     */
    public static final class SummaryItem extends ListItem {

        public final ShoppingListSummary summary;

        /**
         * Returns null when the other row is not a SummaryItem. Otherwise it returns every
         * ItemChangeType whose summary selector gives unequal values for the two summaries, in
         * declaration order. onPartialBind acts on only QUANTITY, PRICE, COMPLETED_STATUS and
         * PREVIEW from this list.
         */
        @Override
        public Object diffPayload(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            SummaryItem otherItem;
            if (other instanceof SummaryItem) {
                otherItem = (SummaryItem) other;
            } else {
                otherItem = null;
            }
            if (otherItem == null) {
                return null;
            }
            ShoppingListSummary otherSummary = otherItem.summary;
            ArrayList list = new ArrayList<>();
            for (ItemChangeType type : ItemChangeType.values()) {
                if (!Intrinsics.areEqual(type.summaryBinder.invoke(this.summary), type.summaryBinder.invoke(otherSummary))) {
                    list.add(type);
                }
            }
            return list;
        }

        /**
         * Rows are matched by summary name alone. Two summaries with equal names, or two with a
         * null name, count as the same row.
         */
        @Override
        public boolean isSameItem(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            String name = this.summary.name;
            boolean z1 = other instanceof SummaryItem;
            String s2 = null;
            SummaryItem otherItem;
            if (z1) {
                otherItem = (SummaryItem) other;
            } else {
                otherItem = null;
            }
            return Intrinsics.areEqual(name, otherItem != null ? otherItem.summary.name : s2);
        }

        public SummaryItem(ShoppingListSummary summary) {
            super(0, false, false, 6);
            Intrinsics.checkNotNullParameter(summary, "summary");
            this.summary = summary;
        }

        /**
         * Content is the same when the two summaries are equal by equals.
         */
        @Override
        public boolean isContentSame(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            ShoppingListSummary thisSummary = this.summary;
            boolean z1 = other instanceof SummaryItem;
            ShoppingListSummary nullSummary = null;
            SummaryItem otherItem;
            if (z1) {
                otherItem = (SummaryItem) other;
            } else {
                otherItem = null;
            }
            return Intrinsics.areEqual(thisSummary, otherItem != null ? otherItem.summary : nullSummary);
        }
    }

    /**
     * Base of the two item row classes. It carries the row's own flags next to the item, so a
     * change of edit mode, divider or comment expansion alone still counts as changed content.
     * dividerVisible is the only mutable field and starts as true.
     */
    public static abstract class ShoppingItemEntry extends ListItem {

        public final ShoppingItem item;
        public final boolean editMode;
        public final boolean commentsExpanded;
        public boolean dividerVisible;

        /**
         * Each ItemChangeType's item selector is applied to both entries, not just to their items,
         * so row flags can also show up as changes. A null result means the other row is not an
         * item row.
         */
        @Override
        public Object diffPayload(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            ShoppingItemEntry otherEntry;
            if (other instanceof ShoppingItemEntry) {
                otherEntry = (ShoppingItemEntry) other;
            } else {
                otherEntry = null;
            }
            if (otherEntry == null) {
                return null;
            }
            ShoppingItem otherItem = otherEntry.item;
            ArrayList list = new ArrayList<>();
            ItemChangeType[] types = ItemChangeType.values();
            int i1 = 0;
            for (ItemChangeType type : types) {
                if (!Intrinsics.areEqual(type.itemBinder.invoke(this), ((Function1) type.itemBinder).invoke(other))) {
                    list.add(type);
                }
            }
            // If TITLE differs and either side is CUSTOM_TEXT_ONLY, PREVIEW is added once.
            // Example: renaming a text-only item from Milk to Bread yields TITLE and PREVIEW, so
            // bindPreview redraws the letter icon.
            BrochureTagType itemType = this.item.getItemType();
            BrochureTagType customText = BrochureTagType.CUSTOM_TEXT_ONLY;
            if (itemType == customText || otherItem.getItemType() == customText) {
                i1 = 1;
            }
            // Text-only items derive their preview from the title.
            if (list.contains(ItemChangeType.TITLE)) {
                ItemChangeType preview = ItemChangeType.PREVIEW;
                if (!list.contains(preview) && i1 != 0) {
                    list.add(preview);
                }
            }
            return list;
        }

        public ShoppingItemEntry(ShoppingItem item, boolean editMode, boolean commentsExpanded, int viewType) {
            super(viewType, false, false, 6);
            this.item = item;
            this.editMode = editMode;
            this.commentsExpanded = commentsExpanded;
            this.dividerVisible = true;
        }

        /**
         * Content is equal only when the items are equal by equals and editMode, dividerVisible
         * and commentsExpanded all match.
         */
        @Override
        public boolean isContentSame(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            ShoppingItem thisItem = this.item;
            boolean z1 = other instanceof ShoppingListAdapter.ShoppingItemEntry;
            ShoppingItem nullItem = null;
            ShoppingItemEntry otherEntry;
            if (z1) {
                otherEntry = (ShoppingItemEntry) other;
            } else {
                otherEntry = null;
            }
            if (Intrinsics.areEqual(thisItem, otherEntry != null ? otherEntry.item : nullItem)) {
                boolean e1 = this.editMode;
                ShoppingItemEntry otherEntry1 = (ShoppingItemEntry)other;
                if (e1 == otherEntry1.editMode && this.dividerVisible == otherEntry1.dividerVisible && this.commentsExpanded == otherEntry1.commentsExpanded) {
                    return true;
                }
            }
            return false;
        }

        /**
         * A row keeps its identity while the shopping item id, product id, item type, overlay id
         * and expanded flag stay the same. Toggling expanded therefore turns it into a different
         * row rather than a changed one.
         */
        @Override
        public boolean isSameItem(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            ShoppingItemEntry otherEntry;
            if (other instanceof ShoppingItemEntry) {
                otherEntry = (ShoppingItemEntry) other;
            } else {
                otherEntry = null;
            }
            boolean z1 = false;
            if (otherEntry == null) {
                return false;
            }
            ShoppingItem otherItem = otherEntry.item;
            return this.item.getShoppingItemId() == otherItem.getShoppingItemId() && this.item.getProductId() == otherItem.getProductId() && this.item.getItemType() == otherItem.getItemType() && this.item.getOverlayInfo().getOverlayId() == otherItem.getOverlayInfo().getOverlayId() && this.item.getExpanded() == otherItem.getExpanded() ? true : z1;
        }
    }

    /**
     * Item row in the compact layout, view type 1.
     */
    public static final class CompactItem extends ShoppingItemEntry {
        public CompactItem(ShoppingItem item, boolean editMode, boolean commentsExpanded) {
            super(item, editMode, commentsExpanded, 1);
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }

    /**
     * Item row in the full layout, view type 2; submitItems builds only this kind of item row.
     */
    public static final class FullItem extends ShoppingItemEntry {
        public FullItem(ShoppingItem item, boolean editMode, boolean commentsExpanded) {
            super(item, editMode, commentsExpanded, 2);
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }

    /**
     * A single shared instance with no data of its own, view type 3.
     */
    public static final class DisclaimerItem extends ListItem {

        public static final DisclaimerItem INSTANCE = new DisclaimerItem();

        public DisclaimerItem() {
            super(3, true, false, 4);
        }
    }

    /**
     * Category name row, view type 5.
     */
    public static final class CategoryItem extends ListItem {

        public final String categoryName;

        public CategoryItem(String categoryName) {
            super(5, false, false, 6);
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            this.categoryName = categoryName;
        }

        @Override
        public boolean isContentSame(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            String thisName = this.categoryName;
            boolean z1 = other instanceof CategoryItem;
            String s2 = null;
            CategoryItem otherItem;
            if (z1) {
                otherItem = (CategoryItem) other;
            } else {
                otherItem = null;
            }
            return Intrinsics.areEqual(thisName, otherItem != null ? otherItem.categoryName : s2);
        }

        /**
         * Any category row matches any other, so a different name at the same place shows up as
         * changed content of one row.
         */
        @Override
        public boolean isSameItem(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            return other instanceof CategoryItem;
        }
    }

    /**
     * Base of the price and total rows: identity comes from the summary's typeKey, content from
     * equality of the summaries.
     */
    public static abstract class SummaryItemBase extends ListItem {

        public final ShoppingListSummary summary;
        public final boolean dividerVisible;

        @Override
        public boolean isSameItem(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            long typeKey = this.summary.typeKey;
            SummaryItemBase otherItem;
            if (other instanceof SummaryItemBase) {
                otherItem = (SummaryItemBase) other;
            } else {
                otherItem = null;
            }
            return otherItem != null && typeKey == otherItem.summary.typeKey;
        }

        public SummaryItemBase(ShoppingListSummary summary, boolean dividerVisible, int viewType) {
            super(viewType, false, false, 6);
            this.summary = summary;
            this.dividerVisible = dividerVisible;
        }

        @Override
        public boolean isContentSame(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            ShoppingListSummary thisSummary = this.summary;
            boolean z1 = other instanceof SummaryItemBase;
            ShoppingListSummary nullSummary = null;
            SummaryItemBase otherItem;
            if (z1) {
                otherItem = (SummaryItemBase) other;
            } else {
                otherItem = null;
            }
            return Intrinsics.areEqual(thisSummary, otherItem != null ? otherItem.summary : nullSummary);
        }
    }

    /**
     * Price row of a summary, view type 6; onBindViewHolder uses dividerVisible for the row's
     * divider.
     */
    public static final class SummaryPriceItem extends SummaryItemBase {
        public SummaryPriceItem(ShoppingListSummary summary, boolean dividerVisible) {
            super(summary, dividerVisible, 6);
            Intrinsics.checkNotNullParameter(summary, "summary");
        }
    }

    /**
     * Overall total row, view type 7, always created without a divider. companyIds is the set of
     * the companies' ids, so the content comparison ignores company order and duplicates.
     */
    public static final class TotalSummaryItem extends SummaryItemBase {

        public final List<Company> companies;
        public final Set<Long> companyIds;

        public TotalSummaryItem(ShoppingListSummary summary, List<Company> companies) {
            super(summary, false, 7);
            Intrinsics.checkNotNullParameter(summary, "summary");
            this.companies = companies;
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(companies, 10));
            Iterator<Company> iterator = companies.iterator();
            while (iterator.hasNext()) {
                list.add(Long.valueOf(iterator.next().getId().longValue()));
            }
            this.companyIds = kotlin.collections.CollectionsKt.toSet(list);
        }

        /**
         * Equal only when the summaries are equal and both rows hold the same set of company ids.
         */
        @Override
        public boolean isContentSame(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            if (super.isContentSame(other)) {
                Set<Long> thisIds = this.companyIds;
                boolean z1 = other instanceof TotalSummaryItem;
                Set set = null;
                TotalSummaryItem otherItem;
                if (z1) {
                    otherItem = (TotalSummaryItem) other;
                } else {
                    otherItem = null;
                }
                if (Intrinsics.areEqual(thisIds, otherItem != null ? otherItem.companyIds : set)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Holder for both compact and full item rows. It is an inner class, so its bind methods and
     * handlers reach the adapter's callbacks, formats, spans and title cache. boundItem is set on
     * every bind, full or partial, before any view is touched.
     */
    public final class ShoppingItemViewHolder extends RecyclerView.ViewHolder {

        public ShoppingItem boundItem;

        /** The adapter of the row, for the row's click handlers. */
        public final ShoppingListAdapter adapter = ShoppingListAdapter.this;

        /**
         * Views followed by a null check in the constructor must exist in both item layouts. The
         * rest (swipe layout, comment views, icon card, image, info label, description, note,
         * shared comment views, done tag) can be absent from a layout and are tested for null
         * before each use.
         */
        public final Context context;
        public final RequestManager requestManager;
        public final SwipeRevealLayout swipeLayout;
        public final MaterialButton addCommentButton;
        public final RecyclerView commentsRecycler;
        public final MaterialButton completedButton;

        public final CardView iconCard;
        public final View productImageView;
        public final TextView firstLetterView;
        public final ImageView catalogIconView;
        public final TextView headerView;
        public final TextView companyView;
        public final MaterialButton infoButton;
        public final MaterialButton missingPriceButton;
        public final TextView infoLabelView;
        public final TextView descriptionView;
        public final ShoppingItemQuantityView quantityView;
        public final TextView noteView;
        public final TextView expiredStatusView;
        public final MaterialButton deleteButton;
        public final TextView sharedCommentView;
        public final TextView addSharedCommentButton;
        public final TextView tagDoneView;
        public final MaterialButton toggleExpandedButton;
        public final MaterialButton copyButton;

        /**
         * Wraps the price, saved price and manual price views; bindPrice passes it the prices and
         * flags.
         */
        public final ComponentHolder priceBinder;

        public final MaterialButton dragButton;
        public final View dragOverlayView;
        public final View dividerView;
        public final ShoppingCommentAdapter commentsAdapter;

        public ShoppingItemViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            // One Glide request manager per holder, tied to the view's context, serves every image
            // load of the row.
            RequestManager glide = Glide.with(this.context);
            Intrinsics.checkNotNullExpressionValue(glide, "with(context)");
            this.requestManager = glide;
            this.swipeLayout = (SwipeRevealLayout) view.findViewById(R.id.swipe_reveal_shopping_item_compact);
            this.addCommentButton = (MaterialButton)view.findViewById(R.id.btn_add_new_comment);
            this.commentsRecycler = (RecyclerView)view.findViewById(R.id.rv_comments);
            MaterialButton button = (MaterialButton)view.findViewById(R.id.btn_shopping_item_completed);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.btn_shopping_item_completed");
            this.completedButton = button;
            this.iconCard = (MaterialCardView)view.findViewById(R.id.card_shopping_item_icon);
            this.productImageView = view.findViewById(R.id.iv_product_image);
            TextView view1 = (TextView)view.findViewById(R.id.tv_custom_item_first_letter);
            Intrinsics.checkNotNullExpressionValue(view1, "itemView.tv_custom_item_first_letter");
            this.firstLetterView = view1;
            ImageView view2 = (ImageView)view.findViewById(R.id.iv_catalog_icon);
            Intrinsics.checkNotNullExpressionValue(view2, "itemView.iv_catalog_icon");
            this.catalogIconView = view2;
            TextView view3 = (TextView)view.findViewById(R.id.tv_shopping_item_header);
            Intrinsics.checkNotNullExpressionValue(view3, "itemView.tv_shopping_item_header");
            this.headerView = view3;
            TextView view4 = (TextView)view.findViewById(R.id.tv_shopping_item_company);
            Intrinsics.checkNotNullExpressionValue(view4, "itemView.tv_shopping_item_company");
            this.companyView = view4;
            MaterialButton button1 = (MaterialButton)view.findViewById(R.id.btn_shopping_item_info);
            Intrinsics.checkNotNullExpressionValue(button1, "itemView.btn_shopping_item_info");
            this.infoButton = button1;
            MaterialButton button2 = (MaterialButton)view.findViewById(R.id.btn_missing_price);
            Intrinsics.checkNotNullExpressionValue(button2, "itemView.btn_missing_price");
            this.missingPriceButton = button2;
            this.infoLabelView = (TextView)view.findViewById(R.id.tv_shopping_item_info_label);
            this.descriptionView = (TextView)view.findViewById(R.id.tv_shopping_item_description);
            ShoppingItemQuantityView view5 = (ShoppingItemQuantityView)view.findViewById(R.id.view_item_quantity);
            Intrinsics.checkNotNullExpressionValue(view5, "itemView.view_item_quantity");
            this.quantityView = view5;
            this.noteView = (TextView)view.findViewById(R.id.tv_shopping_item_note);
            TextView view6 = (TextView)view.findViewById(R.id.tv_shopping_item_expired_status);
            Intrinsics.checkNotNullExpressionValue(view6, "itemView.tv_shopping_item_expired_status");
            this.expiredStatusView = view6;
            // One layout uses this delete button id and the other a second id; the second id must
            // exist whenever the first is absent.
            MaterialButton button3 = (MaterialButton)view.findViewById(R.id.btn_delete_shopping_item);
            if (button3 == null) {
                button3 = (MaterialButton)view.findViewById(R.id.btn_delete_shopping_list);
                Intrinsics.checkNotNullExpressionValue(button3, "itemView.btn_delete_shopping_list");
            }
            this.deleteButton = button3;
            this.sharedCommentView = (TextView)view.findViewById(R.id.tv_shopping_item_shared_comment);
            this.addSharedCommentButton = (MaterialButton)view.findViewById(R.id.btn_shopping_item_add_shared_comment);
            this.tagDoneView = (TextView)view.findViewById(R.id.tv_shopping_item_tag_done);
            MaterialButton button4 = (MaterialButton)view.findViewById(R.id.btn_toggle_expanded);
            Intrinsics.checkNotNullExpressionValue(button4, "itemView.btn_toggle_expanded");
            this.toggleExpandedButton = button4;
            // The same two-id lookup as for the delete button applies to the copy button.
            MaterialButton button5 = (MaterialButton)view.findViewById(R.id.btn_copy_item);
            if (button5 == null) {
                button5 = (MaterialButton)view.findViewById(R.id.btn_copy_shopping_list);
                Intrinsics.checkNotNullExpressionValue(button5, "itemView.btn_copy_shopping_list");
            }
            this.copyButton = button5;
            TextView priceView = (TextView)view.findViewById(R.id.tv_shopping_item_price);
            Intrinsics.checkNotNullExpressionValue(priceView, "parent.tv_shopping_item_price");
            TextView savedPriceView = (TextView)view.findViewById(R.id.tv_saved_price);
            Intrinsics.checkNotNullExpressionValue(savedPriceView, "parent.tv_saved_price");
            ImageView manualPriceView = (ImageView)view.findViewById(R.id.iv_manual_price);
            this.priceBinder = new ComponentHolder(priceView, savedPriceView, manualPriceView);
            this.dragButton = (MaterialButton)view.findViewById(R.id.btn_shopping_item_drag);
            this.dragOverlayView = view.findViewById(R.id.view_shopping_drag_overlay);
            this.dividerView = view.findViewById(R.id.view_divider);
            // Each row owns its own comment adapter. Its handlers pass comment actions, comment
            // clicks and expand toggles back through this holder and the adapter.
            ShoppingCommentAdapter commentAdapter = new ShoppingCommentAdapter();
            commentAdapter.onCommentAction = new CommentSelectedHandler(ShoppingListAdapter.this, this);
            commentAdapter.onCommentClick = new CommentEditAction(ShoppingListAdapter.this);
            commentAdapter.onExpandToggle = new CommentExpandToggleHandler(this);
            this.commentsAdapter = commentAdapter;
            // When the image view is a BrochurePreviewImgView it gets a border and the linear
            // display type; a plain image view gets no such setup.
            if (this.productImageView instanceof BrochurePreviewImgView) {
                BrochurePreviewImgView previewView = (BrochurePreviewImgView)this.productImageView;
                previewView.setDrawBorder(true);
                previewView.setDisplayType(BrochureOverviewDisplayType.LINEAR);
            }
            if (this.commentsRecycler != null) {
                Context recyclerContext = this.commentsRecycler.getContext();
                this.commentsRecycler.setLayoutManager(new LinearLayoutManager(recyclerContext));
                this.commentsRecycler.setAdapter(this.commentsAdapter);
            }
            ViewGroup group=(ConstraintLayout)view.findViewById(R.id.layout_shopping_item);
            // Each ItemActionListener receives this adapter, this holder and an integer code
            // chosen for the view it is attached to.
            group.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 0));
            MaterialCardView view10 = (MaterialCardView)view.findViewById(R.id.card_product_image);
            // With no product image card the loop runs over an empty list and sets nothing.
            for (Iterator iterator = (view10 != null ? db.t4_2.q(view10) : EmptyList.INSTANCE).iterator();
                 iterator.hasNext(); ) {
                MaterialCardView view11 = (MaterialCardView)iterator.next();
                view11.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 3));
            }
            this.infoButton.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 4));
            this.missingPriceButton.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 5));
            this.deleteButton.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 6));
            this.quantityView.setOnDeleteRequest(new CurrentItemPositionAction(ShoppingListAdapter.this, this));
            this.quantityView.setOnQuantityChangeRequest(new CurrentItemIndexAction(ShoppingListAdapter.this, this));
            // The check button uses a different ItemActionListener constructor, which takes the
            // holder first and no code.
            this.completedButton.setOnClickListener(new ItemActionListener(this, ShoppingListAdapter.this));
            Button button6 = this.addCommentButton;
            if (button6 != null) {
                button6.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 8));
            }
            TextView c01 = this.addSharedCommentButton;
            if (c01 != null) {
                c01.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 9));
            }
            TextView view11 = this.noteView;
            if (view11 != null) {
                view11.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 10));
            }
            this.toggleExpandedButton.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 11));
            this.copyButton.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 9));
            MaterialButton dragItemButton = this.dragButton;
            Intrinsics.checkNotNullExpressionValue(dragItemButton, "dragItemButton");
            // Dragging can start from the drag button, the drag overlay or the whole row layout.
            // The overlay and the layout pass true as the last flag, while the button uses the
            // default.
            DraggableListAdapter.attachDragListenerDefault(ShoppingListAdapter.this, dragItemButton, this, false, 4, null);
            View dragOverlay = this.dragOverlayView;
            Intrinsics.checkNotNullExpressionValue(dragOverlay, "dragOverlayView");
            ShoppingListAdapter.this.attachDragListener(dragOverlay, this, true);
            ShoppingListAdapter.this.attachDragListener(group, this, true);
            // Only some layouts have a sort button; when one is found it becomes a drag handle
            // too.
            MaterialButton sortButton = (MaterialButton)view.findViewById(R.id.btn_shopping_list_sort);
            if (sortButton != null) {
                DraggableListAdapter.attachDragListenerDefault(ShoppingListAdapter.this, sortButton, this, false, 4, null);
            }
            Button optionsButton = (MaterialButton)view.findViewById(R.id.btn_shopping_item_options);
            if (optionsButton != null) {
                optionsButton.setOnClickListener(new ItemActionListener(ShoppingListAdapter.this, this, 2));
            }
        }

        /**
         * Shows the item's picture or icon according to its type. Product and overlay items load
         * an image into the image view, which is made visible only when the bitmap arrives.
         * Catalog and text-only items hide that view and show a category image or first letter
         * instead. Any other type leaves the views as they were.
         */
        public final void bindPreview(ShoppingItem item) {
            BrochureTagType itemType = item.getItemType();
            int one = 1;
            switch (itemType) {
                case PRODUCT:
                case CUSTOM_OVERLAY: {
                    CharSequence fullImageFilePath = item.getFullImageFilePath();
                    // The full image file path is used when it is non-empty; a null or empty path
                    // falls back to the product image URL.
                    String imageUrl = (fullImageFilePath != null && fullImageFilePath.length() != 0 ? 0 : one) == 0 ? item.getFullImageFilePath() : item.getProductImageUrl();
                    CardView card = this.iconCard;
                    if (card != null) {
                        card.setRadius(ShoppingListAdapter.this.smallCornerRadius);
                    }
                    this.firstLetterView.setVisibility(8);
                    this.catalogIconView.setVisibility(8);
                    // Called with the loaded bitmap. It shows the image view and puts the bitmap
                    // into it, through setContent for a BrochurePreviewImgView or setImageBitmap
                    // for a plain ImageView.
                    final class ImageCallback extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object o1) {
                            Bitmap bitmap = (Bitmap)o1;
                            View view = ShoppingItemViewHolder.this.productImageView;
                            if (view != null) {
                                view.setVisibility(0);
                            }
                            View view1 = ShoppingItemViewHolder.this.productImageView;
                            if (view1 instanceof BrochurePreviewImgView) {
                                BrochurePreviewImgView.setContent((BrochurePreviewImgView)view1, bitmap, MediaItemType.UNKNOWN, false, false, 12);
                            } else if (view1 instanceof ImageView) {
                                ((ImageView)view1).setImageBitmap(bitmap);
                            }
                            return Unit.INSTANCE;
                        }

                        public ImageCallback() {
                            super(1);
                        }
                    }
                    ImageLoader.loadBitmap(this.requestManager, null, imageUrl, false, false, false, false, false, new ImageCallback(), 125);
                    break;
                }
                case CATALOG_PRODUCT:
                case CUSTOM_TEXT_ONLY: {
                    CardView card1 = this.iconCard;
                    if (card1 != null) {
                        card1.setRadius(ShoppingListAdapter.this.largeCornerRadius);
                    }
                    View view = this.productImageView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    // bindCategoryImage receives the file path, the title and the normalized type
                    // name together with the letter view. Because the title is passed here, a
                    // title change on a text-only item also needs PREVIEW.
                    ViewExtensionsKt.bindCategoryImage(this.catalogIconView, this.requestManager, item.getFullImageFilePath(), item.getTitle(), item.getProductTypeNormalizedName(), this.firstLetterView);
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Fills the price views and decides the visibility of the missing-price button.
         */
        public final void bindPrice(ShoppingItem item) {
            ComponentHolder priceHolder = this.priceBinder;
            Objects.requireNonNull(priceHolder);
            Intrinsics.checkNotNullParameter(item, "item");
            BrochureTagType itemType = item.getItemType();
            boolean userPrice = item.isUserPrice();
            int one = 1;
            int visibility = 0;
            // The last flag passed to setPrices is true for a user price on a PRODUCT, for any
            // custom type and for CATALOG_PRODUCT. && binds tighter than ||, so isUserPrice
            // matters only for PRODUCT.
            boolean z1 = userPrice && itemType == BrochureTagType.PRODUCT || itemType.isCustom() || itemType == BrochureTagType.CATALOG_PRODUCT;
            priceHolder.setPrices(item.getTotalOldPrice(), item.getTotalPrice(), item.isOldPriceExact(), item.isPriceExact(), itemType, z1);
            BrochureTagType itemType1 = item.getItemType();
            // i3 is 1 when the item is neither PRODUCT nor CUSTOM_OVERLAY, or when it is not
            // editable.
            int i3 = itemType1 != BrochureTagType.PRODUCT && itemType1 != BrochureTagType.CUSTOM_OVERLAY || !item.isEditable() ? 1 : 0;
            Button button = this.missingPriceButton;
            // The button stays VISIBLE only for an editable PRODUCT or CUSTOM_OVERLAY item without
            // a price. In every other case it becomes INVISIBLE, keeping its space, when info text
            // exists, and GONE when it does not. Example: an editable product with a price and
            // info text gets INVISIBLE.
            if (item.getHasPrice() || i3 != 0) {
                CharSequence info = item.getInfo();
                visibility = (info != null && info.length() != 0 ? 0 : one) == 0 ? 4 : 8;
            }
            button.setVisibility(visibility);
        }

        /** Builds the styled header text (title plus manufacturer or media note) and caches it. */
        public final void bindTitle(ShoppingItem item) {
            // The cache is keyed by item id only, and a full bind reuses a cached text. TITLE and
            // COMPLETED_STATUS payloads and setItemCompleted remove the entry, and any other
            // change that alters the header must remove it as well.
            CharSequence sequence = ShoppingListAdapter.this.titleTextCache.get(item.getShoppingItemId());
            if (sequence == null) {
                BrochureTagType itemType = item.getItemType();
                BrochureTagType overlayType = BrochureTagType.CUSTOM_OVERLAY;
                String s2 = null;
                String s3;
                // The name is the trimmed product title, or the title when there is no product
                // title. CUSTOM_OVERLAY items have no name part, only the note.
                if (itemType != overlayType) {
                    String productTitle = item.getProductTitle();
                    if (productTitle == null) {
                        productTitle = item.getTitle();
                    }
                    if (productTitle != null) {
                        s3 = kotlin.text.StringsKt.trim(productTitle).toString();
                    } else {
                        s3 = null;
                    }
                } else {
                    s3 = null;
                }
                switch (itemType) {
                    case PRODUCT:
                    case UNKNOWN: {
                        // For PRODUCT and UNKNOWN the note is the manufacturer, or the publisher
                        // name when the manufacturer is null or empty, put into the manufacturer
                        // format. When both are empty there is no note.
                        CharSequence manufacturer = item.getManufacturer();
                        if ((manufacturer != null && manufacturer.length() != 0 ? 0 : 1) != 0) {
                            manufacturer = item.getPublisherName();
                        }
                        if ((manufacturer != null && manufacturer.length() != 0 ? 0 : 1) == 0) {
                            s2 = this.context.getString(R.string.product_manufacturer_format, manufacturer);
                        }
                        break;
                    }
                    case CUSTOM_OVERLAY: {
                        Date validFromDate = item.getValidFromDate();
                        String mediaName;
                        // An overlay item gets a note only when its media type is neither UNKNOWN
                        // nor BROCHURE and it has a start date. The note joins the media type's
                        // display name with that date as day and month.
                        if (item.getMediaType() != MediaItemType.UNKNOWN && item.getMediaType() != MediaItemType.BROCHURE) {
                            mediaName = this.context.getString(item.getMediaType().getDisplayNameRes());
                        } else {
                            mediaName = null;
                        }
                        if (validFromDate != null && mediaName != null) {
                            s2 = this.context.getString(R.string.shopping_list_custom_item_note_format, mediaName, ShoppingListAdapter.this.dayMonthFormat.format(validFromDate));
                        }
                        break;
                    }
                    case CATALOG_PRODUCT:
                    case CUSTOM_TEXT_ONLY:
                        break;
                    // A type not listed above throws NoWhenBranchMatchedException, so the header
                    // is not built for it.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(s3 == null ? "" : s3);
                if (s2 != null) {
                    // A space separates the name from the note only when the name is not blank.
                    if ((s3 == null || !!kotlin.text.StringsKt.isBlank(s3) ? 0 : 1) != 0) {
                        builder.append(" ");
                    }
                    if (itemType == overlayType) {
                        builder.append(s2);
                    } else {
                        // Except for overlays, the note's spaces become no-break spaces so the
                        // note does not wrap inside itself.
                        builder.append(kotlin.text.StringsKt.replace(s2, " ", "\u00a0", false));
                    }
                }
                int nameLength;
                if (s3 == null) {
                    nameLength = 0;
                } else {
                    nameLength = s3.length();
                }
                // The body style covers the name, and the subtitle style runs from just after the
                // separating space to the end. Example: a 4-character name and a 10-character note
                // give a 15-character text, with the body style over 0 to 4 and the subtitle over
                // 5 to 15. With no name the subtitle starts at 0.
                if (nameLength > 0) {
                    builder.setSpan(ShoppingListAdapter.this.bodyTextAppearance, 0, nameLength, 17);
                }
                if (s2 != null) {
                    int start = (s3 != null && s3.length() != 0 ? 0 : 1) != 0 ? 0 : nameLength + 1;
                    int length = builder.length();
                    builder.setSpan(ShoppingListAdapter.this.subtitleTextAppearance, start, length, 17);
                }
                // A completed item is struck through over the whole text, name and note alike.
                if (item.getCompleted()) {
                    builder.setSpan(new StrikethroughSpan(), 0, builder.length(), 17);
                }
                ShoppingListAdapter.this.titleTextCache.put(item.getShoppingItemId(), builder);
                sequence = builder;
            }
            this.headerView.setText(sequence);
        }

        /**
         * True only for a completed item with a non-empty publisher name whose summary has type
         * DONE; it decides whether the company line is shown.
         */
        public final boolean isDoneInSummary(ShoppingItem item) {
            CharSequence publisherName = item.getPublisherName();
            boolean z1 = false;
            if ((publisherName != null && publisherName.length() != 0 ? 0 : 1) == 0 && item.getCompleted()) {
                ShoppingListSummary shoppingListSummary = item.getShoppingListSummary();
                if ((shoppingListSummary == null ? null : shoppingListSummary.type) == ShoppingListSummary.ItemKind.DONE) {
                    z1 = true;
                }
            }
            return z1;
        }

        /** Shows all comments when expanded, otherwise only the first one. */
        public final void bindComments(ShoppingListAdapter.ShoppingItemEntry entry) {
            List<ShoppingItemComment> comments = entry.item.getComments();
            ShoppingCommentAdapter adapter = this.commentsAdapter;
            boolean expandedFlag = entry.commentsExpanded;
            Objects.requireNonNull(adapter);
            Intrinsics.checkNotNullParameter(comments, "comments");
            int size = comments.size();
            int i1 = 0;
            boolean z1;
            // The list counts as expanded when the entry says so or when there are no comments, so
            // an empty list gives expanded true and shows nothing.
            if (!expandedFlag && size >= 1) {
                z1 = false;
            } else {
                z1 = true;
            }
            adapter.expanded = z1;
            int size1;
            if (z1) {
                size1 = comments.size();
            } else {
                size1 = 1;
            }
            // i2 is the number of hidden comments. Example: 4 collapsed comments take 1 and hide
            // 3; the one shown is both first and last and carries the total of 4 and the hidden
            // count of 3.
            int i2 = size - size1;
            Iterable iterable = kotlin.collections.CollectionsKt.take(comments, size1);
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int i3 = 0;
            for (Object o2 : iterable) {
                int i4 = i3 + 1;
                if (i3 < 0) {
                    db.t4_2.E();
                    throw null;
                }
                ShoppingItemComment comment = (ShoppingItemComment) o2;
                boolean z2;
                // z2 marks the last shown comment and z3 the first.
                if (i3 == size1 - 1) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                boolean z3;
                if (i3 == 0) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                // collapsedCount only grows: it becomes the largest comment position this comment
                // adapter has seen, across all binds of this holder.
                adapter.collapsedCount = Math.max(adapter.collapsedCount, comment.getPosition());
                // Incoming and outgoing comments become different row classes of the comment
                // adapter.
                list.add(comment.isIncoming() ? adapter.new IncomingCommentItem(comment, z3, z2, size, i2) : adapter.new OutgoingCommentItem(comment, z3, z2, size, i2));
                i3 = i4;
            }
            adapter.submitItems(list);
            // The add-comment button shows only when there are no comments, and the comment list
            // only when there is at least one.
            View addButton = this.addCommentButton;
            if (addButton != null) {
                addButton.setVisibility(comments.isEmpty() ? 0 : 8);
            }
            View commentsView = this.commentsRecycler;
            if (commentsView != null) {
                commentsView.setVisibility(comments.isEmpty() ? 8 : i1);
            }
        }

        /**
         * In edit mode the check button turns INVISIBLE, keeping its space, and the drag button
         * and overlay appear; outside edit mode both drag views are GONE. The company line stays
         * GONE unless isDoneInSummary holds, and is then INVISIBLE in edit mode.
         */
        public final void bindEditState(ShoppingItem item, boolean editMode) {
            View view = this.completedButton;
            int four = 4;
            int zero = 0;
            view.setVisibility(editMode ? 4 : 0);
            if (!isDoneInSummary(item)) {
                this.companyView.setVisibility(8);
            } else {
                this.companyView.setVisibility(!editMode ? 0 : four);
            }
            View dragItem = this.dragButton;
            Intrinsics.checkNotNullExpressionValue(dragItem, "dragItemButton");
            dragItem.setVisibility(editMode ? 0 : 8);
            View dragOverlay = this.dragOverlayView;
            Intrinsics.checkNotNullExpressionValue(dragOverlay, "dragOverlayView");
            dragOverlay.setVisibility(!editMode ? 8 : zero);
        }

        /**
         * Picks the text color first: the brochure price color for expired items, a separate color
         * for items expiring soon, and the default text color for the rest. Empty status text
         * hides the view, and a completed item's text is struck through.
         */
        public final void bindExpiredStatus(ShoppingItem item) {
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int colorRes = ContextUtilsKt.getColorCompat(context, item.getExpired() ? R.color.productBrochurePrice : item.getExpiresSoon() ? R.color.shoppingListExpiresSoon : R.color.textColorPrimary4);
            this.expiredStatusView.setTextColor(colorRes);
            String expiredStatusText = item.getExpiredStatusText();
            int hasText;
            if (expiredStatusText.length() > 0) {
                hasText = 1;
            } else {
                hasText = 0;
            }
            // The early return on empty text skips the final setVisibility call, so the view stays
            // GONE.
            if (hasText != 0 && item.getCompleted()) {
                ViewExtensionsKt.setStrikethroughText(this.expiredStatusView, expiredStatusText);
            } else {
                TextView view = this.expiredStatusView;
                if (hasText == 0) {
                    view.setVisibility(8);
                    return;
                }
                view.setText(expiredStatusText);
            }
            this.expiredStatusView.setVisibility(0);
        }

        /**
         * The info button carries the info text and shows only when that text is non-empty; the
         * label follows it where the layout has one.
         */
        public final void bindInfo(ShoppingItem item) {
            CharSequence info = item.getInfo();
            int zero = 0;
            int visible = (info != null && info.length() != 0 ? 0 : 1) ^ 1;
            this.infoButton.setText(item.getInfo());
            this.infoButton.setVisibility(visible != 0 ? 0 : 8);
            View view = this.infoLabelView;
            if (view != null) {
                view.setVisibility(visible == 0 ? 8 : zero);
            }
        }

        /**
         * The add-shared-comment button is always hidden here; the comment view shows only for a
         * non-empty shared comment.
         */
        public final void bindSharedComment(ShoppingItem item) {
            CharSequence sharedComment = item.getSharedComment();
            int zero = 0;
            int empty = sharedComment != null && sharedComment.length() != 0 ? 0 : 1;
            TextView sharedView = this.sharedCommentView;
            if (sharedView != null) {
                sharedView.setText(sharedComment);
            }
            View addView = this.addSharedCommentButton;
            if (addView != null) {
                addView.setVisibility(8);
            }
            View sharedView1 = this.sharedCommentView;
            if (sharedView1 != null) {
                sharedView1.setVisibility((1 ^ empty) == 0 ? 8 : zero);
            }
        }

        /**
         * Marks the row as done or open through the tag background, check button stroke, icon and
         * fill; icon resource 0 removes the icon from an open item. The company line gets the
         * publisher name, or empty text when there is none, and shows only when isDoneInSummary
         * holds.
         */
        public final void bindCompleted(ShoppingItem item, boolean completed) {
            TextView tagDone = this.tagDoneView;
            int backgroundRes;
            if (completed) {
                if (tagDone != null) {
                    backgroundRes = R.drawable.shape_shopping_list_tag_active;
                    tagDone.setBackgroundResource(backgroundRes);
                }
            } else {
                if (tagDone != null) {
                    backgroundRes = R.drawable.shape_shopping_list_tag;
                    tagDone.setBackgroundResource(backgroundRes);
                }
            }
            this.completedButton.setStrokeColorResource(completed ? R.color.shoppingListCheckedBackground : R.color.lightGray);
            this.completedButton.setIconResource(completed ? R.drawable.ic_check_32dp : 0);
            MaterialButton button = this.completedButton;
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            button.setBackgroundTintList(ContextUtilsKt.getColorStateList(context, !completed ? android.R.color.white : R.color.shoppingListCheckedBackground));
            TextView view = this.companyView;
            String publisherName = item.getPublisherName();
            if (publisherName == null) {
                publisherName = "";
            }
            view.setText(publisherName);
            this.companyView.setVisibility(!isDoneInSummary(item) ? 8 : 0);
        }

        /**
         * The row's check mark was tapped: the row's item shows done or open again at once; the change is stored
         * 200 ms later (DelayedItemRunnable, through the adapter's onItemMoreClick).
         */
        public final void setItemCompleted(ShoppingItem item, boolean completed) {
            // The item object is changed in place, so the adapter's row holds the new value. The
            // cached header is dropped before bindTitle so the strikethrough follows the new
            // state.
            item.setCompleted(completed);
            ShoppingListAdapter.this.titleTextCache.remove(Long.valueOf(item.getShoppingItemId()));
            bindCompleted(item, completed);
            bindTitle(item);
        }
    }

    public static final class DisclaimerViewHolder extends RecyclerView.ViewHolder {
        public DisclaimerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Location row of one summary, view type 4; identity comes from the summary's typeKey and
     * content from equality of the summaries.
     */
    public final class LocationItem extends ListItem {

        public final ShoppingListSummary summary;

        @Override
        public boolean isSameItem(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            long typeKey = this.summary.typeKey;
            LocationItem otherItem;
            if (other instanceof LocationItem) {
                otherItem = (LocationItem) other;
            } else {
                otherItem = null;
            }
            return otherItem != null && typeKey == otherItem.summary.typeKey;
        }

        public LocationItem(ShoppingListSummary summary) {
            super(4, false, false, 6);
            this.summary = summary;
        }

        @Override
        public boolean isContentSame(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            ShoppingListSummary thisSummary = this.summary;
            boolean z1 = other instanceof LocationItem;
            ShoppingListSummary nullSummary = null;
            LocationItem otherItem;
            if (z1) {
                otherItem = (LocationItem) other;
            } else {
                otherItem = null;
            }
            return Intrinsics.areEqual(thisSummary, otherItem != null ? otherItem.summary : nullSummary);
        }
    }

    /**
     * QR share row, view type 8. Its content counts as unchanged when both rows agree on whether
     * the list's owner is the original owner and on the local owner details; a null list on both
     * sides also matches.
     */
    public static final class QrShareItem extends ListItem {

        public final ShoppingList user;

        @Override
        public boolean isContentSame(ListItem other) {
            Intrinsics.checkNotNullParameter(other, "other");
            boolean z1 = other instanceof QrShareItem;
            UserDetails details = null;
            QrShareItem otherItem;
            if (z1) {
                otherItem = (QrShareItem) other;
            } else {
                otherItem = null;
            }
            ShoppingList otherUser;
            if (otherItem == null) {
                otherUser = null;
            } else {
                otherUser = otherItem.user;
            }
            ShoppingList thisUser = this.user;
            if (Intrinsics.areEqual(thisUser == null ? null : Boolean.valueOf(thisUser.isOriginalOwner()), otherUser == null ? null : Boolean.valueOf(otherUser.isOriginalOwner()))) {
                ShoppingList thisUser2 = this.user;
                if (Intrinsics.areEqual(thisUser2 == null ? null : thisUser2.localOwnerUserDetails, otherUser != null ? otherUser.localOwnerUserDetails : details)) {
                    return true;
                }
            }
            return false;
        }

        public QrShareItem(ShoppingList user) {
            super(8, true, false, 4);
            this.user = user;
        }
    }

    /**
     * summary is set on each bind. The location button's SummaryClickListener gets code 0.
     */
    public final class LocationViewHolder extends RecyclerView.ViewHolder {

        public ShoppingListSummary summary;
        public final TextView companyNameView;
        public final MaterialButton locationButton;

        public LocationViewHolder(View view) {
            super(view);
            this.companyNameView = (TextView)view.findViewById(R.id.tv_company_name);
            this.locationButton = (MaterialButton)view.findViewById(R.id.btn_location);
            this.locationButton.setOnClickListener(new SummaryClickListener(ShoppingListAdapter.this, 0));
        }
    }

    /**
     * qrItem is set on each bind, and the QR button's DispatchClickListener gets this holder and
     * the adapter.
     */
    public final class ShareViewHolder extends RecyclerView.ViewHolder {

        public QrShareItem qrItem;
        public final MaterialButton qrButton;

        public ShareViewHolder(View view) {
            super(view);
            this.qrButton = (MaterialButton)view.findViewById(R.id.btn_qr_share);
            this.qrButton.setOnClickListener(new DispatchClickListener(this, ShoppingListAdapter.this));
        }

        public static final int DEFAULT_VALUE = 0;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView categoryNameView;

        public CategoryViewHolder(View view) {
            super(view);
            this.categoryNameView = (TextView)view.findViewById(R.id.tv_shopping_list_category_name);
        }
    }

    /**
     * Shared part of the price and total rows: the item count text and the price view, both filled
     * by bindSummary. dividerView must exist in both layouts.
     */
    public abstract class SummaryViewHolderBase extends RecyclerView.ViewHolder {

        public final Context context;
        public final TextView quantityView;
        public final SummaryPriceView summaryPriceView;
        public final View dividerView;

        /**
         * The summary's quantity is put into the shopping_summary_quantity format, so 3 items give
         * that string with 3; the price view reads the whole summary.
         */
        public final void bindSummary(ShoppingListSummary summary) {
            Intrinsics.checkNotNullParameter(summary, "summary");
            this.quantityView.setText(this.context.getString(R.string.shopping_summary_quantity, Integer.valueOf(summary.quantity)));
            this.summaryPriceView.updatePrices(summary);
        }

        public SummaryViewHolderBase(View view) {
            super(view);
            Context viewContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "itemView.context");
            this.context = viewContext;
            this.quantityView = (TextView)view.findViewById(R.id.tv_num_of_items);
            this.summaryPriceView = (SummaryPriceView)view.findViewById(R.id.view_summary_price);
            View view1 = view.findViewById(R.id.view_summary_divider);
            Intrinsics.checkNotNullExpressionValue(view1, "itemView.view_summary_divider");
            this.dividerView = view1;
        }
    }

    public final class SummaryPriceViewHolder extends SummaryViewHolderBase {
        public SummaryPriceViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Total row with swipe options. The constructor fixes its edit options once: sort and copy
     * hidden, options button and top divider shown, and no add button on the company logos.
     * Options and delete clicks reach SummaryClickListener with codes 1 and 2.
     */
    public final class TotalSummaryViewHolder extends SummaryViewHolderBase {

        public final SwipeRevealLayout swipeLayout;
        public final MaterialButton optionsButton;
        public final View editOptionsLayout;
        public final MaterialButton deleteButton;

        public final Group companiesGroup;
        public final CompanyLogosView companyLogosView;

        public TotalSummaryViewHolder(View view) {
            super(view);
            this.swipeLayout = (SwipeRevealLayout)view.findViewById(R.id.swipe_reveal_total_summary);
            this.optionsButton = (MaterialButton)view.findViewById(R.id.btn_shopping_list_options);
            this.editOptionsLayout = view.findViewById(R.id.layout_summary_edit_options);
            this.deleteButton = (MaterialButton)this.editOptionsLayout.findViewById(R.id.btn_delete_shopping_list);
            this.companiesGroup = (Group)view.findViewById(R.id.group_summary_companies);
            this.companyLogosView = (CompanyLogosView)view.findViewById(R.id.view_summary_companies);
            this.optionsButton.setOnClickListener(new SummaryClickListener(ShoppingListAdapter.this, 1));
            this.deleteButton.setIconResource(R.drawable.ic_delete_settings_32dp);
            this.deleteButton.setOnClickListener(new SummaryClickListener(ShoppingListAdapter.this, 2));
            View sortButton = (MaterialButton)this.editOptionsLayout.findViewById(R.id.btn_shopping_list_sort);
            Intrinsics.checkNotNullExpressionValue(sortButton, "editOptionsLayout.btn_shopping_list_sort");
            sortButton.setVisibility(8);
            View copyButton = (MaterialButton)this.editOptionsLayout.findViewById(R.id.btn_copy_shopping_list);
            Intrinsics.checkNotNullExpressionValue(copyButton, "editOptionsLayout.btn_copy_shopping_list");
            copyButton.setVisibility(8);
            this.companyLogosView.setShowAddMoreButton(false);
            this.optionsButton.setVisibility(0);
            View dividerTop = this.editOptionsLayout.findViewById(R.id.view_divider_top);
            Intrinsics.checkNotNullExpressionValue(dividerTop, "editOptionsLayout.view_divider_top");
            dividerTop.setVisibility(0);
        }

        public static final int DEFAULT_VALUE = 0;
    }

    /** Kinds of change used as partial-bind payloads; each selector extracts the value compared in a diff. */
    public enum ItemChangeType {
        /**
         * Declaration order is the order of diffPayload's lists, and so the order in which
         * onPartialBind applies changes. Constants with two selectors compare both item rows and
         * summary rows.
         */
        TITLE(TitleSelector.INSTANCE, ShoppingListHeaderSelector.INSTANCE),

        /**
         * INFO and the other three-argument constants pass flag 2, which keeps the given item
         * selector and sets the summary selector to ShoppingListNoOp.
         */
        INFO(InfoSelector.INSTANCE, null, 2),

        QUANTITY(QuantitySelector.INSTANCE, ShoppingListCountSelector.INSTANCE),

        COMPLETED_STATUS(CompletedSelector.INSTANCE, null, 2),

        SHARED_COMMENT(SharedCommentSelector.INSTANCE, null, 2),

        PRICE(PriceSelector.INSTANCE, ShoppingListEntrySelector.INSTANCE),

        PREVIEW(ProductImagePathSelector.INSTANCE, ShoppingListItemsSelector.INSTANCE),

        COMMENTS(CommentsSelector.INSTANCE, null, 2),

        COMMENTS_EXPAND_STATE(RowFlagSelector.INSTANCE, null, 2),

        EDIT_ORDER_STATE(RowSectionSelector.INSTANCE, null, 2),

        DIVIDER_VISIBILITY(RowExpandedSelector.INSTANCE, null, 2);

        public final Function1<ShoppingItemEntry, Object> itemBinder;
        public final Function1<ShoppingListSummary, Object> summaryBinder;

        /**
         * Bit 1 of flags replaces the item selector with RowNoOp. Bit 2 sets the summary selector
         * to ShoppingListNoOp, and without it the summary selector is null. Example: INFO passes
         * 2, where 2 & 1 is 0 so InfoSelector stays, and 2 & 2 is 2 so the summary side is
         * ShoppingListNoOp.
         */
        ItemChangeType(Function1 itemBinderParam, Function1 summaryBinderParam, int flags) {
            Function1 itemBinderResolved = (flags & 1) != 0 ? RowNoOp.INSTANCE : itemBinderParam;
            ShoppingListNoOp summaryBinderResolved = (flags & 2) != 0 ? ShoppingListNoOp.INSTANCE : null;
            this.itemBinder = (Function1<ShoppingItemEntry, Object>) itemBinderResolved;
            this.summaryBinder = (Function1<ShoppingListSummary, Object>) (Function1) summaryBinderResolved;
        }

        ItemChangeType(Function1<? super ShoppingItemEntry, ? extends Object> itemBinder, Function1<? super ShoppingListSummary, ? extends Object> summaryBinder) {
            this.itemBinder = (Function1<ShoppingItemEntry, Object>)itemBinder;
            this.summaryBinder = (Function1<ShoppingListSummary, Object>)summaryBinder;
        }
    }

    /**
     * Shows the rows of one page: each summary as its header row with its price and location
     * rows, each item as a full row, each category name as a divider; rows that are built
     * already are kept. total is the number of items of the page. expandComments is the list's
     * "Show comments" setting (ShoppingObserver hands it on as the page's loading value): with it
     * each item row shows all its comments, without it the first and the number of the others.
     */
    public final void submitItems(List<?> items, long total, boolean expandComments) {
        // rawItems keeps the list exactly as given.
        this.rawItems = items;
        List<ListItem> rows = new ArrayList<>();
        for (Object raw : items) {
            // Entries that are already rows pass through unchanged. Entries of a type other than
            // the four handled here are dropped.
            if (raw instanceof ListItem) {
                rows.add((ListItem) raw);
            } else if (raw instanceof ShoppingListSummary) {
                ShoppingListSummary summary = (ShoppingListSummary) raw;
                rows.add(new SummaryItem(summary));
                // Each summary becomes three rows: header, price row and location row. The price
                // row's divider shows when total is above 0, so a total of 0 hides it.
                rows.addAll(buildSummaryItems(summary, total > 0));
            } else if (raw instanceof ShoppingItem) {
                // Item rows built here are never in edit mode.
                rows.add(new FullItem((ShoppingItem) raw, false, expandComments));
            } else if (raw instanceof String) {
                rows.add(new CategoryItem((String) raw));
            }
        }
        // The base class's submitItems(List) then receives the finished rows.
        submitItems(rows);
    }

    /**
     * Runs an action of a row (a sheet or a dialog it opens); rows of a list the user may not edit
     * run none.
     */
    public static void runItemAction(ShoppingListAdapter adapter, Function0<?> action) {
        app.shoppinglist3.ShoppingList list = adapter.shoppingListViewModel.getCurrentList();
        // With no current list the action runs; with a list, it runs only when the list's meta
        // info reports the list as editable.
        if (list == null || list.metaInfo.isEditable()) {
            action.invoke();
        }
    }

    /**
     * The partial-bind payloads under the name the list fragment's handlers use: the same
     * ItemChangeType values.
     */
    public static final class Payload {
        /**
         * The same object as ItemChangeType.QUANTITY, so the identity comparison in onPartialBind
         * matches it.
         */
        public static final ItemChangeType QUANTITY = ItemChangeType.QUANTITY;

        private Payload() {
        }
    }
}
