/*
 * Lays out a RecyclerView from four sources end to end: the header list, the paged differ
 * inherited from the base adapter, the companies list and the suggestionItems list. Each position
 * maps to one source by subtracting the sizes of the blocks before it. getItemViewType,
 * companyStart and onBindViewHolder all share that arithmetic, so any change to a block's size
 * must be announced through the notify helpers before the next layout pass. Each holder registers
 * its listeners once and acts on whatever item its latest bind stored. Company rows are reordered
 * by an ItemTouchHelper whose callback edits companies directly.
 */
package app.brochure.overview2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CompanyLogoViewHolder;
import adapter.ItemLongClickListener;
import adapter.ItemTouchListener;
import app.api.UrlBuilder;
import app.brochure.overview.BrochureOverviewViewModel;
import app.main.MainViewModel;
import app.main.RateUsViewModel;
import app.search.SearchViewModel;
import chat.ClickDispatcher;
import searchitems.SearchItem;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.ui.base.view.FollowStatusButton;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The overview of followed items. Rows, in order: the filter header (position 0), the paged
 * brochures of the differ, the followed companies that have no listed item of the current type,
 * and the suggestion block (a header row, then one row per search suggestion, or an empty row).
 * Followed companies can be reordered by dragging their handle.
 */
public final class BrochureOverviewAdapter4 extends BrochureOverviewAdapter {
    /**
     * View types of the rows after the header. All differ from
     * FilterHeaderViewHolder.VIEW_TYPE_HEADER (0), which lets onCreateViewHolder pick a holder
     * with a single switch.
     */
    public static final int VIEW_TYPE_BROCHURE = 1;
    public static final int VIEW_TYPE_COMPANY = 2;
    public static final int VIEW_TYPE_SUGGESTIONS_HEADER = 3;
    public static final int VIEW_TYPE_SUGGESTION = 4;
    public static final int VIEW_TYPE_SUGGESTIONS_EMPTY = 5;

    public final RecyclerView recyclerView;
    public final BrochureOverviewViewModel viewModel;
    public final RateUsViewModel rateUsViewModel;
    public final SearchViewModel searchViewModel;
    /** Moves the main screen between its pages (the search page from the suggestion header). */
    public final MainViewModel navigation;
    /**
     * Built in the constructor with CompanyDragCallback. It is left detached when no RecyclerView
     * is given.
     */
    public final ItemTouchHelper itemTouchHelper;

    /** The rows before the brochures, by view type: the filter header only. */
    public final List<Integer> headerItems = new ArrayList<>(Collections.singletonList(FilterHeaderViewHolder.VIEW_TYPE_HEADER));
    /** Followed companies shown after the brochures; the fragment replaces the list. */
    public List<Company> companies = new ArrayList<>();
    /** All loaded overview items; a company row lists the newsletters among them that are its own. */
    public List<BrochureOverview> brochures = new ArrayList<>();
    /**
     * Suggestions as loaded. The rows themselves are built from suggestionItems, not from this
     * list.
     */
    public List<SearchSuggestion> searchSuggestions = new ArrayList<>();
    /**
     * Backs the suggestion block, one row per entry. An entry holding a suggestion is a suggestion
     * row, a blank entry at index 0 is the block header, and a blank entry further down is the
     * empty row.
     */
    public List<SearchItem> suggestionItems = new ArrayList<>();

    /**
     * The callback defaults do nothing and return Unit, so the adapter always holds a callable
     * value until its owner assigns its own.
     */
    public Function1<? super Company, Unit> onCompanyFollowClick = new Function1<Company, Unit>() {
        @Override
        public Unit invoke(Company company) {
            return Unit.INSTANCE;
        }
    };
    public Function1<? super Company, Unit> onCompanyMenuClick = new Function1<Company, Unit>() {
        @Override
        public Unit invoke(Company company) {
            return Unit.INSTANCE;
        }
    };
    public Function1<? super SearchSuggestion, Unit> onSuggestionClick = new Function1<SearchSuggestion, Unit>() {
        @Override
        public Unit invoke(SearchSuggestion suggestion) {
            return Unit.INSTANCE;
        }
    };
    /** Called with a publisher id, to open its notification settings. */
    public Function1<? super Number, Unit> onIdChanged = new Function1<Number, Unit>() {
        @Override
        public Unit invoke(Number id) {
            return Unit.INSTANCE;
        }
    };
    public Function0<Unit> onStartSearch = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    };
    public Function0<Unit> onAction = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    };

    public BrochureOverviewAdapter4(RecyclerView recyclerView, Activity activity, BrochureOverviewViewModel viewModel, RateUsViewModel rateUsViewModel, SearchViewModel searchViewModel, MainViewModel navigation) {
        super(activity, viewModel);
        this.recyclerView = recyclerView;
        this.viewModel = viewModel;
        this.rateUsViewModel = rateUsViewModel;
        this.searchViewModel = searchViewModel;
        this.navigation = navigation;
        // Drags start only from the handle (or a long press), never from the helper's own long
        // press, so brochure and suggestion rows stay fixed.
        this.itemTouchHelper = new ItemTouchHelper(new CompanyDragCallback());
        // With a null RecyclerView the helper is never attached to any list.
        if (recyclerView != null) {
            this.itemTouchHelper.attachToRecyclerView(recyclerView);
        }
        // These two blank entries give the block its header (index 0) and its empty row (index 1),
        // so a fresh adapter shows both before any suggestion arrives.
        this.suggestionItems.add(new SearchItem(null));
        this.suggestionItems.add(new SearchItem(null));
    }

    /** Rows between the header rows and the suggestion block: brochures, then companies. */
    public final int leadingItemCount() {
        // Example: 3 brochures in the differ and 2 companies give 5.
        return this.differ.getItemCount() + this.companies.size();
    }

    /** Position of the first company row. */
    public final int companyStart() {
        // With the one header row and 3 brochures, the first company sits at position 4.
        // onBindViewHolder and onMove subtract this value to get an index into companies.
        return this.headerItems.size() + this.differ.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 3 brochures, 2 companies and the 2 blank suggestion entries give 8
        // rows.
        return this.headerItems.size() + leadingItemCount() + this.suggestionItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < this.headerItems.size()) {
            return this.headerItems.get(position);
        }
        // The position is rebased past each block in turn, so the order of these checks must match
        // the row order.
        int index = position - this.headerItems.size();
        if (index < this.differ.getItemCount()) {
            return VIEW_TYPE_BROCHURE;
        }
        index -= this.differ.getItemCount();
        if (index < this.companies.size()) {
            return VIEW_TYPE_COMPANY;
        }
        index -= this.companies.size();
        // The first blank item heads the block; any later blank item is the empty row.
        if (this.suggestionItems.get(index).getSuggestion() != null) {
            return VIEW_TYPE_SUGGESTION;
        }
        return index == 0 ? VIEW_TYPE_SUGGESTIONS_HEADER : VIEW_TYPE_SUGGESTIONS_EMPTY;
    }

    /**
     * A block of rows that starts at offset rows after the header rows went from oldSize to
     * newSize rows.
     */
    public final void notifyRangeUpdated(int offset, int oldSize, int newSize) {
        // An offset of 0 therefore starts at position 1, just past the filter header.
        notifyItemsReplaced(this.headerItems.size() + offset, oldSize, newSize);
    }

    /**
     * The rows from start on were replaced: the rows both lists share change, the rest are
     * inserted or removed at the end of the block.
     */
    public final void notifyItemsReplaced(int start, int oldSize, int newSize) {
        // Example: start 3, old size 5, new size 2 changes rows 3 and 4, then removes 3 rows
        // starting at 5.
        int common = Math.min(oldSize, newSize);
        if (common > 0) {
            notifyItemRangeChanged(start, common);
        }
        // Example: old size 4, new size 7 changes rows start to start+3, then inserts 3 rows at
        // start+4.
        if (newSize > oldSize) {
            notifyItemRangeInserted(start + oldSize, newSize - oldSize);
        } else if (oldSize > newSize) {
            notifyItemRangeRemoved(start + newSize, oldSize - newSize);
        }
    }

    /** Replaces the loaded items the company rows take their newsletters from. */
    public final void setBrochures(List<BrochureOverview> list) {
        // Copies the list, so later edits to the caller's list do not reach the rows unannounced.
        // The company rows are rebound because their newsletter lists are derived from this field.
        this.brochures = new ArrayList<>(list);
        // With no companies the range would be empty, so no notification is sent.
        if (!this.companies.isEmpty()) {
            notifyItemRangeChanged(companyStart(), this.companies.size());
        }
    }

    /** The newsletters among the loaded items whose publisher is the given company. */
    public final List<BrochureOverview> newslettersOf(Company company) {
        List<BrochureOverview> result = new ArrayList<>();
        for (BrochureOverview overview : this.brochures) {
            // Null entries are skipped. Only items typed NEWSLETTER count, matched on publisher
            // id, so a company's other media types are not listed under it.
            if (overview != null && overview.getType() == MediaItemType.NEWSLETTER && overview.getPublisherId() == company.getPublisherId()) {
                result.add(overview);
            }
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case FilterHeaderViewHolder.VIEW_TYPE_HEADER:
                return new FilterHeaderViewHolder(inflater.inflate(R.layout.item_brochures_header, parent, false));
            case VIEW_TYPE_BROCHURE:
                return new BrochureViewHolder(inflater.inflate(R.layout.item_overview_brochure, parent, false));
            case VIEW_TYPE_COMPANY:
                return new FollowedCompanyViewHolder(inflater.inflate(R.layout.item_overview_followed_company, parent, false));
            case VIEW_TYPE_SUGGESTIONS_HEADER:
                return new SuggestionsHeaderViewHolder(inflater.inflate(R.layout.item_overview_search_header, parent, false));
            case VIEW_TYPE_SUGGESTION:
                return new SearchSuggestionViewHolder(inflater.inflate(R.layout.item_search_suggestion, parent, false));
            case VIEW_TYPE_SUGGESTIONS_EMPTY:
                return new SuggestionsEmptyViewHolder(inflater.inflate(R.layout.item_overview_suggestions_empty, parent, false));
            default:
                // Reached only when getItemViewType yields a value with no case here, for example
                // a new type added to headerItems without a matching holder.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The suggestion header and empty-row holders get no bind. Their buttons are wired once at
        // creation and show no per-row data.
        if (holder instanceof FilterHeaderViewHolder) {
            ((FilterHeaderViewHolder) holder).bindHeader();
        } else if (holder instanceof BrochureViewHolder) {
            ((BrochureViewHolder) holder).bind(getBrochureAt(position));
        } else if (holder instanceof FollowedCompanyViewHolder) {
            // Both the list index and the adapter position go to the holder, where the remove
            // listener captures them.
            int index = position - companyStart();
            ((FollowedCompanyViewHolder) holder).bind(this.companies.get(index), index, position);
        } else if (holder instanceof SearchSuggestionViewHolder) {
            // Subtracts every row before the suggestion block, so the index matches the final
            // index in getItemViewType, which points at an entry whose suggestion is non-null.
            int index = position - this.headerItems.size() - leadingItemCount();
            ((SearchSuggestionViewHolder) holder).bind(this.suggestionItems.get(index).getSuggestion());
        }
    }

    /** The header row of the overview: title, date and status message. */
    public final class FilterHeaderViewHolder extends HeaderViewHolder {
        /**
         * Zero keeps the header apart from the outer types 1 to 5.
         */
        public static final int VIEW_TYPE_HEADER = 0;

        public FilterHeaderViewHolder(View view) {
            super(view);
        }
    }

    /** One followed brochure or newsletter. */
    public final class BrochureViewHolder extends CompanyLogoViewHolder {
        /**
         * Set by bind. The listeners below read it on each tap, so a recycled holder acts on the
         * item it now shows. It stays null until the first bind, which the null checks cover.
         */
        public BrochureOverview brochure;
        public final BrochurePreviewImgView previewImage;
        public final TextView publisherName;
        public final TextView headline;
        public final TextView validityText;
        public final TextView distanceText;

        public BrochureViewHolder(View view) {
            super(view);
            this.previewImage = view.findViewById(R.id.iv_brochure_image);
            this.publisherName = view.findViewById(R.id.tv_publisher_name);
            this.headline = view.findViewById(R.id.tv_headline);
            this.validityText = view.findViewById(R.id.tv_brochure_validity_text);
            this.distanceText = view.findViewById(R.id.tv_brochure_distance);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (brochure != null) {
                        onBrochureClick.invoke(brochure);
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (brochure != null) {
                        onBrochureLongClick.invoke(brochure);
                    }
                    // The long press is consumed in every case, even before the first bind.
                    return true;
                }
            });
            this.publisherName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (brochure != null && brochure.getCompany() != null) {
                        onCompanyClick.invoke(brochure.getCompany());
                    }
                }
            });
            view.findViewById(R.id.btn_company_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (brochure != null) {
                        onIdChanged.invoke(brochure.getPublisherId());
                    }
                }
            });
        }

        public void bind(final BrochureOverview item) {
            this.brochure = item;
            this.publisherName.setText(item == null ? null : item.getPublisherName());
            // The headline falls back on the item's name, as in the other overview rows.
            String title = item == null ? null : item.getHeadline();
            this.headline.setText(title == null || title.isEmpty() ? (item == null ? null : item.getName()) : title);
            bindOverviewImage(item, this.validityText);
            bindDistance(item, this.distanceText);
            // Passes the preview and thumbnail urls to the holder's four-argument loadImage. The
            // callback draws the bitmap with the item's media type, or UNKNOWN when the item is
            // null.
            loadImage(item, item == null ? null : item.getImagePreviewUrl(), item == null ? null : item.getImageThumbnailUrl(), new Function1<android.graphics.Bitmap, Unit>() {
                @Override
                public Unit invoke(android.graphics.Bitmap bitmap) {
                    previewImage.setContent(bitmap, item == null ? MediaItemType.UNKNOWN : item.getType());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /** A followed company with no listed item of the current type. */
    public final class FollowedCompanyViewHolder extends CompanyLogoViewHolder {
        /**
         * Same value as the outer constant, so it can also be reached through the holder class.
         */
        public static final int VIEW_TYPE_COMPANY = BrochureOverviewAdapter4.VIEW_TYPE_COMPANY;
        public Company company;
        public final ImageView logoView;
        public final TextView nameView;
        public final TextView newslettersToggle;
        public final LinearLayout newslettersList;
        public final View removeButton;

        public FollowedCompanyViewHolder(View view) {
            super(view);
            this.logoView = view.findViewById(R.id.iv_company_logo);
            this.nameView = view.findViewById(R.id.tv_company_name);
            this.newslettersToggle = view.findViewById(R.id.tv_company_posts);
            this.newslettersList = view.findViewById(R.id.ll_company_newsletters);
            this.removeButton = view.findViewById(R.id.btn_company_remove);
            // The menu button and the whole row use one listener class, told apart by its last
            // argument.
            view.findViewById(R.id.btn_company_menu).setOnClickListener(new CompanyClickListener(this, BrochureOverviewAdapter4.this, 0));
            view.setOnClickListener(new CompanyClickListener(this, BrochureOverviewAdapter4.this, 1));
            this.newslettersToggle.setOnClickListener(new ClickDispatcher(this));
            // The handle's touch listener and the row's long-click listener both get the adapter
            // and this holder. Since isLongPressDragEnabled is off, these two are the ways a drag
            // begins.
            view.findViewById(R.id.btn_company_drag).setOnTouchListener(new ItemTouchListener(BrochureOverviewAdapter4.this, this));
            view.setOnLongClickListener(new ItemLongClickListener(BrochureOverviewAdapter4.this, this));
        }

        /** index is the company's place in the list, position the row's adapter position. */
        public void bind(Company item, int index, int position) {
            this.company = item;
            this.nameView.setText(item.getName());
            // A new listener is made on every bind because it captures index and position, and
            // those change when rows are dragged or removed.
            this.removeButton.setOnClickListener(new CompanyRemoveClickListener(BrochureOverviewAdapter4.this, item, index, position));
            String logoUrl = item.getLogoPath();
            String base = UrlBuilder.staticUrl;
            // Drops one slash so the join never doubles it.
            if (base.endsWith("/") && logoUrl.startsWith("/")) {
                logoUrl = logoUrl.substring(1);
            }
            loadImageInto(this.logoView, item, base + logoUrl);
            final List<BrochureOverview> newsletters = newslettersOf(item);
            // The plural form is picked by the count, and the same count fills the text, so 2
            // newsletters selects the plural form with 2 filled in.
            this.newslettersToggle.setText(this.context.getResources().getQuantityString(R.plurals.overview_company_newsletters, newsletters.size(), newsletters.size()));
            this.newslettersToggle.setVisibility(newsletters.isEmpty() ? View.GONE : View.VISIBLE);
            // A recycled holder still has the rows and visibility of its last company, so the list
            // is cleared and collapsed before this company's rows are added.
            this.newslettersList.removeAllViews();
            this.newslettersList.setVisibility(View.GONE);
            for (final BrochureOverview newsletter : newsletters) {
                TextView row = new TextView(this.context);
                String title = newsletter.getHeadline();
                // An empty headline falls back on the name, as in BrochureViewHolder.bind.
                row.setText(title.isEmpty() ? newsletter.getName() : title);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row's listener captures its own newsletter and hands that item to
                        // onBrochureClick.
                        onBrochureClick.invoke(newsletter);
                    }
                });
                this.newslettersList.addView(row);
            }
        }
    }

    /** Heads the suggestion block: opens the search page or the company picker. */
    public final class SuggestionsHeaderViewHolder extends RecyclerView.ViewHolder {
        public SuggestionsHeaderViewHolder(View view) {
            super(view);
            // The last argument tells the shared listener class which action to take. The empty
            // row's retry button uses 1.
            view.findViewById(R.id.btn_open_search).setOnClickListener(new SearchNavigationClickListener(BrochureOverviewAdapter4.this, 0));
            view.findViewById(R.id.btn_pick_companies).setOnClickListener(new SearchNavigationClickListener(BrochureOverviewAdapter4.this, 2));
        }
    }

    /** Shown when there are no suggestions: retries the load. */
    public final class SuggestionsEmptyViewHolder extends RecyclerView.ViewHolder {
        public SuggestionsEmptyViewHolder(View view) {
            super(view);
            view.findViewById(R.id.btn_retry).setOnClickListener(new SearchNavigationClickListener(BrochureOverviewAdapter4.this, 1));
        }
    }

    /** One search suggestion, with a follow button. */
    public final class SearchSuggestionViewHolder extends CompanyLogoViewHolder {
        public SearchSuggestion suggestion;
        public final TextView titleView;
        public final ImageView logoView;
        public final FollowStatusButton followButton;

        public SearchSuggestionViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_suggestion_title);
            this.logoView = view.findViewById(R.id.iv_suggestion_logo);
            this.followButton = view.findViewById(R.id.btn_heart_follow);
            // The row and the follow button share one listener class, told apart by the last
            // argument.
            view.setOnClickListener(new SearchSuggestionFollowClickListener(this, BrochureOverviewAdapter4.this, 0));
            this.followButton.setOnClickListener(new SearchSuggestionFollowClickListener(this, BrochureOverviewAdapter4.this, 1));
        }

        public void bind(SearchSuggestion item) {
            this.suggestion = item;
            this.titleView.setText(item.getTitle());
            this.followButton.setFollowed(item.isFollowed());
            // A missing logo path becomes empty, so the url is then just the static base.
            String logoUrl = item.getLogoPath() == null ? "" : item.getLogoPath();
            String base = UrlBuilder.staticUrl;
            if (base.endsWith("/") && logoUrl.startsWith("/")) {
                logoUrl = logoUrl.substring(1);
            }
            // No thumbnail url is given here. The bitmap goes to a ProductImageBitmapAction built
            // on this holder.
            loadImage(item, base + logoUrl, null, new ProductImageBitmapAction(this));
        }
    }

    /** Lets followed companies be dragged up and down among themselves. */
    public final class CompanyDragCallback extends ItemTouchHelper.SimpleCallback {
        public CompanyDragCallback() {
            // Drags may go up and down, and the swipe directions are none, so no row is ever
            // swiped and onSwiped has nothing to do.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            // A company is moved only onto another company row. Brochures, headers and suggestions
            // keep their places, and the swap below stays inside companies.
            if (!(from instanceof FollowedCompanyViewHolder) || !(to instanceof FollowedCompanyViewHolder)) {
                return false;
            }
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            int start = companyStart();
            // Adapter positions become list indices. With companyStart at 4, a move from 5 to 6
            // swaps companies 1 and 2, and notifyItemMoved shows the same move.
            Collections.swap(companies, fromPosition - start, toPosition - start);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The super call resets the dragged view before the company rows are rebound with
            // their new indices.
            super.clearView(recyclerView, viewHolder);
            // Rebind the companies so each remove button holds its row's new place.
            notifyItemRangeChanged(companyStart(), companies.size());
        }
    }
}
