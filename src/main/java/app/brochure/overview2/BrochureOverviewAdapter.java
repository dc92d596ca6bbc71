/*
 * Paged RecyclerView adapter for the brochure overview that puts one header row at position 0
 * ahead of the brochures. It does not use the base class's differ but keeps its own
 * AsyncPagedListDiffer, whose update callback adds one to every position. getItem, getBrochureAt
 * and getItemCount undo or add that same offset, so brochure i sits at adapter position i + 1.
 * Display type, valid filter and favourites sort are read from the view model's filter state at
 * construction. The header holder reads the adapter's sort order, status message and expanded flag
 * each time it binds, and the click callbacks start as shared do-nothing functions until the host
 * assigns real ones.
 */
package app.brochure.overview2;

import android.app.Activity;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.brochure.db.BrochureOverviewSortConfig;
import app.brochure.overview.BrochureOverviewViewModel;
import app.brochure.overview.BrochureValidityBinder;
import app.brochure2.DispatchClickListener;
import app.media2.MediaUtils;
import app.text.CommandSpannable;
import adapter.CompanyLogoViewHolder;

import com.bumptech.glide.Glide;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewValidFilter;
import com.sydara.sydara.v2.company.Company;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class BrochureOverviewAdapter extends PagedListAdapter<BrochureOverview, RecyclerView.ViewHolder> {
    /**
     * Used to format distances, to get a Glide request manager, and by OpenFeedbackChatAction to
     * start the chat screen.
     */
    public final Activity activity;
    /**
     * Holds the paged list; submitList, getCurrentList and both item getters go through it rather
     * than through the base class.
     */
    public final AsyncPagedListDiffer<BrochureOverview> differ;
    /**
     * Read by bindStatusMessage: true shows every line of the status message and turns the toggle
     * to 90 degrees, false limits the message to one line and turns the toggle to 180 degrees.
     */
    public boolean expanded;
    /**
     * When set, adds 7 to getHeaderAwareItemCount.
     */
    public boolean hasExtraHeader;
    /** Whether the feedback (preference) banner row is shown; the fragment sets it with the rate-us header. */
    public boolean showPreferenceBanner;
    public boolean isLoading;
    /**
     * The four callbacks start as do-nothing singletons, so they can be invoked without null
     * checks until the host replaces them.
     */
    public kotlin.jvm.functions.Function1<? super BrochureOverview, kotlin.Unit> onBrochureClick;
    public kotlin.jvm.functions.Function1<? super Company, kotlin.Unit> onCompanyClick;
    public kotlin.jvm.functions.Function1<? super BrochureOverview, kotlin.Unit> onBrochureLongClick;
    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onExpandToggle;
    /**
     * Fixed at construction; decides which title string the header shows.
     */
    public final BrochureOverviewSortOrder sortOrder;
    /**
     * A null or empty message hides both the status text and its toggle the next time the header
     * binds.
     */
    public CommandSpannable statusMessage;
    /**
     * Forwards notifications to this adapter; the diff callback built below offsets positions
     * before calling it.
     */
    public final AdapterListUpdateCallback updateCallback;
    /** The view model's options event, which the header's options button fires. */
    public final app.shoppinglist2.TrackedLiveData<kotlin.Unit> optionsEvent;

    /**
     * These start from the filter state's current value and can be changed later; displayType
     * drives getDisplayColumnCount.
     */
    public BrochureOverviewDisplayType displayType;
    public BrochureOverviewSortFavorites sortFavorites;
    public BrochureOverviewValidFilter validFilter;

    /**
     * Markers that DIFF_CALLBACK.getChangePayload collects in a list for a brochure that changed.
     */
    public enum ChangePayload {
        FOLLOWED_STATUS_CHANGE,
        UNREAD_STATUS_CHANGE,
        HEADER
    }

    /**
     * Each of the three filter values falls back on its own default when filterState holds no
     * config or when that one field is null.
     */
    public BrochureOverviewAdapter(Activity activity, BrochureOverviewViewModel viewModel) {
        super(BrochureOverviewDiffing.DIFF_CALLBACK);
        BrochureOverviewDisplayType brochureOverviewDisplayType;
        BrochureOverviewValidFilter brochureOverviewValidFilter;
        BrochureOverviewSortFavorites brochureOverviewSortFavorites;
        this.activity = activity;
        this.sortOrder = viewModel.getSortOrder();
        this.optionsEvent = viewModel.optionsEvent;
        this.onBrochureClick = BrochureTapNoOp.INSTANCE;
        this.onCompanyClick = CompanyClickNoOp.INSTANCE;
        this.onBrochureLongClick = BrochureClickNoOp.INSTANCE;
        this.onExpandToggle = ToggleNoOp.INSTANCE;
        tf.b_2.g(Glide.with(activity), "with(activity)");
        // filterState is read again for each field, so all three values come from whatever it
        // holds at that moment.
        BrochureOverviewSortConfig sortConfig = viewModel.filterState.getValue();
        if (sortConfig != null) {
            brochureOverviewDisplayType = sortConfig.displayType;
        } else {
            brochureOverviewDisplayType = null;
        }
        // Example: with no config yet, the three defaults give LINEAR, ALL and DATE.
        this.displayType = brochureOverviewDisplayType == null ? BrochureOverviewDisplayType.LINEAR : brochureOverviewDisplayType;
        BrochureOverviewSortConfig sortConfig2 = viewModel.filterState.getValue();
        if (sortConfig2 != null) {
            brochureOverviewValidFilter = sortConfig2.validFilter;
        } else {
            brochureOverviewValidFilter = null;
        }
        this.validFilter = brochureOverviewValidFilter == null ? BrochureOverviewValidFilter.ALL : brochureOverviewValidFilter;
        BrochureOverviewSortConfig sortConfig3 = viewModel.filterState.getValue();
        if (sortConfig3 == null) {
            brochureOverviewSortFavorites = null;
        } else {
            brochureOverviewSortFavorites = sortConfig3.sortFavorites;
        }
        this.sortFavorites = brochureOverviewSortFavorites == null ? BrochureOverviewSortFavorites.DATE : brochureOverviewSortFavorites;
        AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
        this.updateCallback = adapterCallback;
        // Positions are shifted by one because position 0 holds the header.
        ListUpdateCallback listCallback = new ListUpdateCallback() {
            @Override
            public void onChanged(int position, int count, Object payload) {
                BrochureOverviewAdapter.this.updateCallback.onChanged(position + 1, count, payload);
            }

            @Override
            public void onInserted(int position, int count) {
                BrochureOverviewAdapter.this.updateCallback.onInserted(position + 1, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                BrochureOverviewAdapter.this.updateCallback.onMoved(fromPosition + 1, toPosition + 1);
            }

            @Override
            public void onRemoved(int position, int count) {
                BrochureOverviewAdapter.this.updateCallback.onRemoved(position + 1, count);
            }
        };
        // Built with the same item callback as the base class but reports through the offsetting
        // callback, so an insert at list position 0 reaches the adapter as an insert at position
        // 1.
        this.differ = new AsyncPagedListDiffer<>(listCallback, new AsyncDifferConfig.Builder(BrochureOverviewDiffing.DIFF_CALLBACK).build());
    }

    public final void bindDistance(BrochureOverview brochureOverview, TextView textView) {
        // A null brochure clears the text; otherwise its distance is formatted with the activity
        // as context.
        textView.setText(brochureOverview == null ? null : MediaUtils.formatDistance(brochureOverview.getDistance(), this.activity));
    }

    public static void bindOverviewImage$default(BrochureOverviewAdapter brochureOverviewAdapter, BrochureOverview brochureOverview, TextView textView, boolean extended, int mask, Object obj) {
        // Bit 4 in mask forces the short form whatever extended says; for example, mask 4 gives
        // false and mask 0 keeps extended.
        boolean value = (mask & 4) != 0 ? false : extended;
        // A null adapter throws NullPointerException here, before any binding.
        Objects.requireNonNull(brochureOverviewAdapter);
        BrochureValidityBinder.INSTANCE.bindValidityText(brochureOverview, textView, value);
    }

    /** Binds the validity text of a brochure into textView, in the short form. */
    public final void bindOverviewImage(BrochureOverview brochureOverview, TextView textView) {
        bindOverviewImage$default(this, brochureOverview, textView, false, 4, null);
    }

    /**
     * Subtracts the header's slot, so adapter position 1 returns the first brochure; position 0 is
     * the header and has no brochure.
     */
    public BrochureOverview getBrochureAt(int i) {
        return this.differ.getItem(i - 1);
    }

    /**
     * LINEAR gives 6 columns, LINEAR_LARGE keeps the starting 5, and LINEAR_EXTRA_LARGE, AUTO and
     * AUTO2 give 4. Any other constant throws NoWhenBranchMatchedException, and a null displayType
     * throws NullPointerException at the switch.
     */
    public final int getDisplayColumnCount() {
        BrochureOverviewDisplayType displayType = this.displayType;
        int i = 5;
        switch (displayType) {
            case LINEAR:
                i = 6;
                break;
            case LINEAR_LARGE:
                break;
            case LINEAR_EXTRA_LARGE:
            case AUTO:
            case AUTO2:
                i = 4;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return i;
    }

    @Override
    public PagedList<BrochureOverview> getCurrentList() {
        return this.differ.getCurrentList();
    }

    @Override
    public BrochureOverview getItem(int i) {
        return (BrochureOverview) this.differ.getItem(i - 1);
    }

    @Override
    public int getItemCount() {
        // One more than the paged item count for the header, so an empty list still yields 1, the
        // header alone.
        return this.differ.getItemCount() + 1;
    }

    public int getHeaderAwareItemCount() {
        // Example: LINEAR gives 6, or 13 when hasExtraHeader is set.
        return getDisplayColumnCount() + (this.hasExtraHeader ? 7 : 0);
    }

    @Override
    public void submitList(PagedList<BrochureOverview> pagedList) {
        // Goes to the offsetting differ, so position changes reach the adapter shifted past the
        // header.
        this.differ.submitList(pagedList);
    }

    /**
     * Inner class so it can read the adapter's sort order, status message, expanded flag and
     * options event.
     */
    public class HeaderViewHolder extends CompanyLogoViewHolder {
        public final TextView headerText;
        public final MaterialButton optionsButton;
        /**
         * German locale: full weekday name, the literal ', den ', then day.month.year. Each holder
         * has its own instance.
         */
        public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE', den 'dd.MM.yyyy", Locale.GERMANY);
        public final TextView statusMessageView;
        public final MaterialButton statusMessageToggleButton;
        public static final int VIEW_TYPE_HEADER = 0;

        public HeaderViewHolder(View view) {
            super(view);
            TextView headerView = (TextView) view.findViewById(R.id.tv_header);
            tf.b_2.g(headerView, "itemView.tv_header");
            this.headerText = headerView;
            this.statusMessageView = (TextView) view.findViewById(R.id.tv_brochure_status);
            this.statusMessageToggleButton = (MaterialButton) view.findViewById(R.id.btn_toggle_expand);
            MaterialButton optionsButton = (MaterialButton) view.findViewById(R.id.btn_options);
            tf.b_2.g(optionsButton, "itemView.btn_options");
            this.optionsButton = optionsButton;
            // Each click posts Unit to the view model's options event.
            optionsButton.setOnClickListener(v -> optionsEvent.setValue(kotlin.Unit.INSTANCE));
            // Lets link spans inside the status message react to taps.
            this.statusMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            this.statusMessageToggleButton.setOnClickListener(new DispatchClickListener(BrochureOverviewAdapter.this, this));
        }

        /**
         * Fills the brochures_header string with the sort title and today's date, then binds the
         * status message; calling it on every bind keeps both the date and the message current.
         */
        public final void bindHeader() {
            String title = getHeaderText();
            String date = this.dateFormat.format(new Date());
            this.headerText.setText(context.getString(R.string.brochures_header, title, date));
            bindStatusMessage();
        }

        /**
         * DISCOVER, NEWEST, CATEGORIES and AZ each have their own title; every other sort order
         * falls back to top_brochures_header.
         */
        public String getHeaderText() {
            Context context = this.context;
            int resId = R.string.top_brochures_header;
            switch (BrochureOverviewAdapter.this.sortOrder) {
                case DISCOVER:
                    resId = R.string.discover_header;
                    break;
                case NEWEST:
                    resId = R.string.newest_header;
                    break;
                case CATEGORIES:
                    resId = R.string.categories_header;
                    break;
                case AZ:
                    resId = R.string.az_header;
                    break;
                default:
                    break;
            }
            String string = context.getString(resId);
            tf.b_2.g(string, "context.getString(\n     \u2026          }\n            )");
            return string;
        }

        /**
         * Reads the adapter's statusMessage and expanded flag at call time, so changes to them
         * show only after the header is bound again.
         */
        public final void bindStatusMessage() {
            boolean isEmpty;
            List list;
            CommandSpannable commandSpannable = BrochureOverviewAdapter.this.statusMessage;
            if (commandSpannable != null && commandSpannable.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
            boolean hasMessage = !isEmpty;
            CommandSpannable commandSpannable2 = BrochureOverviewAdapter.this.statusMessage;
            if (commandSpannable2 == null) {
                list = null;
            } else {
                // The line count decides whether the toggle is needed; a null message gives an
                // empty list.
                list = kotlin.text.StringsKt.lines(commandSpannable2);
            }
            if (list == null) {
                list = kotlin.collections.CollectionsKt.emptyList();
            }
            this.statusMessageView.setText(BrochureOverviewAdapter.this.statusMessage);
            // Collapsed shows one line; expanded removes the limit.
            this.statusMessageView.setMaxLines(BrochureOverviewAdapter.this.expanded ? Integer.MAX_VALUE : 1);
            // Example: the message "a\nb" splits into two lines and shows the toggle (0 is
            // VISIBLE), while "a" alone hides it (8 is GONE).
            MaterialButton statusMessageToggleButton = this.statusMessageToggleButton;
            tf.b_2.g(statusMessageToggleButton, "statusMessageToggleButton");
            // The toggle only makes sense for a message with more than one line.
            statusMessageToggleButton.setVisibility(hasMessage && list.size() > 1 ? 0 : 8);
            this.statusMessageToggleButton.setRotation(BrochureOverviewAdapter.this.expanded ? 90.0f : 180.0f);
            TextView statusMessageView2 = this.statusMessageView;
            tf.b_2.g(statusMessageView2, "statusMessageView");
            // The message view depends only on whether the message is empty, so a one-line message
            // stays visible without a toggle.
            statusMessageView2.setVisibility(hasMessage ? 0 : 8);
        }
    }
}
