/*
 * Builds the rows of a company detail list on top of DividerAdapter. createItems turns a list of
 * brochures into brochure or promotion rows; an empty list becomes a single empty-state row with
 * two divider rows above it and two below. createItemViewHolder makes the holder for that
 * empty-state row and leaves every other item to the parent. onBindViewHolder fills only
 * empty-state holders, taking the header and message from the view model's company name and the
 * row's item type. BrochureViewHolder reshapes the shared brochure row layout once, when it is
 * built. It binds a company's logo, name, rating and likes, and sends follow and unfollow taps to
 * the view model.
 */
package app.brochure;

import static java.util.Optional.ofNullable;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CompanyLogoViewHolder;
import adapter.ListItem;

import app.shopping.categories.CategoryAdapter;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;
import com.sydara.sydara.v2.util.ui.TextViewWithImages;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.common.ViewExtensionsKt;

import app.company2.CompanyDetailsViewModel;
import app.company2.CompanyTab;

import androidx.core.content.res.ResourcesCompat;

import model.Identifiable;

import java.util.ArrayList;
import java.util.List;

public abstract class CompanyDetailAdapter extends DividerAdapter {
    /**
     * Keeps the item view's context so it can look up strings at bind time.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final TextView headerView;
        public final TextView emptyTextView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            headerView = itemView.findViewById(R.id.company_detail_empty_header);
            emptyTextView = itemView.findViewById(R.id.company_detail_empty_text);
        }
    }

    /**
     * Supplies the current company name for the empty-state texts.
     */
    public final CompanyDetailsViewModel viewModel;

    /**
     * Static, so it has no reference to an adapter and gets the view model through its constructor
     * instead.
     */
    public static class BrochureViewHolder extends CompanyLogoViewHolder {
        public final ImageView companyLogo;
        public final TextView companyName;
        public final RatingBar ratingBar;
        public final TextView likesText;
        public final TextView brochureDateText;
        public final TextView companyValidity;
        public final MaterialButton followButton, unfollowButton;
        public final TextView interactiveBadge;
        public final ImageView newItemIndicator;
        public final LinearLayout distanceTopLayout;
        public final LinearLayout distanceBottomLayout;
        public final TextView distanceTextTop;
        public final TextView distanceTextBottom;
        public final TextView dealTitle;
        public final MaterialCardView dealImageCard;
        public final MaterialCardView previewImageCard;
        public final BrochurePreviewImgView previewImage;
        public final TextView brochureLabel;
        public final ImageView dealImage;
        public final TextViewWithImages retailerLink;
        public final TextViewWithImages validDateText;
        public final TextView validDateTagText;
        public final TextView otherText;
        public final String previewImgFormat = "preview_img_view_%d";
        public final CompanyDetailsViewModel viewModel;
        /**
         * When set, this id is used for follow and unfollow in place of the publisher id of the
         * view model's current company.
         */
        public Long cachedPublisherId;

        public BrochureViewHolder(View itemView, CompanyDetailsViewModel viewModel) {
            super(itemView);
            this.viewModel = viewModel;

            // These views are only changed here, so they are kept as locals.
            View viewBottomDivider = itemView.findViewById(R.id.view_bottom_divider);
            ConstraintLayout topDealsLayout = itemView.findViewById(R.id.layout_top_deals);
            ConstraintLayout brochureContainerContent = itemView.findViewById(R.id.brochure_container_content);
            companyLogo = itemView.findViewById(R.id.iv_company_logo);
            companyName = itemView.findViewById(R.id.tv_company_name);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            likesText = itemView.findViewById(R.id.tv_company_likes);
            ImageView externalLink = itemView.findViewById(R.id.ic_external_link);
            brochureDateText = itemView.findViewById(R.id.tv_brochure_date);
            followButton = itemView.findViewById(R.id.btn_follow);
            unfollowButton = itemView.findViewById(R.id.btn_unfollow);
            interactiveBadge = itemView.findViewById(R.id.tv_company_interactive_badge);
            newItemIndicator = itemView.findViewById(R.id.iv_company_new_item_indicator);
            distanceTopLayout = itemView.findViewById(R.id.ll_distance_company_top);
            distanceBottomLayout = itemView.findViewById(R.id.ll_distance_company_bottom);
            distanceTextTop = itemView.findViewById(R.id.tv_company_distance_text_top);
            distanceTextBottom = itemView.findViewById(R.id.tv_company_distance_text_bottom);
            dealTitle = itemView.findViewById(R.id.tv_brochure_deal_title);
            dealImageCard = itemView.findViewById(R.id.card_brochure_deal_image);
            previewImageCard = itemView.findViewById(R.id.card_view_brochure_preview_image);
            previewImage = itemView.findViewById(R.id.iv_brochure_preview_image);
            brochureLabel = itemView.findViewById(R.id.tv_brochure_label);
            dealImage = itemView.findViewById(R.id.iv_brochure_deal_image);
            retailerLink = itemView.findViewById(R.id.tv_retailer_link);
            validDateText = itemView.findViewById(R.id.tv_brochure_valid_date);
            validDateTagText = itemView.findViewById(R.id.tv_brochure_valid_date_tag);
            companyValidity = itemView.findViewById(R.id.tv_company_validity);
            otherText = itemView.findViewById(R.id.tv_brochure_other_text);

            interactiveBadge.setVisibility(View.GONE);
            newItemIndicator.setVisibility(View.GONE);

            dealImageCard.setBackgroundResource(R.drawable.company_detail_brochure_bg);
            ViewExtensionsKt.setMarginsDp(dealImage, 4);
            // Cloning starts from the layout's own constraints. The bottom anchors of the logo and
            // both buttons are then removed, and the buttons are pinned below the likes text.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(topDealsLayout);
            constraintSet.clear(R.id.iv_company_logo, ConstraintSet.BOTTOM);
            constraintSet.clear(R.id.btn_unfollow, ConstraintSet.BOTTOM);
            constraintSet.clear(R.id.btn_follow, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.btn_unfollow, ConstraintSet.TOP, R.id.tv_company_likes, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.btn_follow, ConstraintSet.TOP, R.id.tv_company_likes, ConstraintSet.BOTTOM);
            // applies the constraints, clears the layout's constraint set and requests a new layout
            constraintSet.applyTo(topDealsLayout);

            // The deal title is restyled in code to a semibold font at 20sp for this screen.
            dealTitle.setTypeface(ResourcesCompat.getFont(dealTitle.getContext(), R.font.source_sans_pro_semibold));
            dealTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            externalLink.setVisibility(View.GONE);

            // Hides the preview card and the deal image and shows the bottom divider, whatever the
            // layout's defaults are.
            previewImageCard.setVisibility(View.GONE);
            dealImage.setVisibility(View.GONE);
            viewBottomDivider.setVisibility(View.VISIBLE);
            retailerLink.setTextColor(Color.BLACK);

            // Follow sends true and unfollow sends false; both read the publisher id when tapped,
            // not when the holder is built.
            followButton.setOnClickListener(view -> followPublisher(this.viewModel, true));

            unfollowButton.setOnClickListener(view -> followPublisher(this.viewModel, false));

            // Forwards logo taps to the row, so tapping the logo has the same effect as tapping
            // the row.
            companyLogo.setOnClickListener(view -> itemView.performClick());
        }

        public final void followPublisher(CompanyDetailsViewModel viewModel, boolean isFollowing) {
            // The cached id comes first, then the current company's publisher id. With no company,
            // or a null id, no request is made.
            Long pid = cachedPublisherId != null ? cachedPublisherId : ofNullable(viewModel.company.getValue()).map(Company::getPublisherId).orElse(null);
            if (pid != null)
                viewModel.observeOrders(pid, isFollowing);
        }

        public final void bindCompany(Identifiable<Long> cacheKey, Company company, String validityDate) {
            // The logo is loaded under cacheKey; with no company the url is null.
            CompanyLogoViewHolder.loadImageIntoDefault$default(this, companyLogo, cacheKey, ofNullable(company).map(Company::getCompanyLogoUrl).orElse(null), false, 4, null);
            companyName.setText(ofNullable(company).map(Company::getName).orElse(null));

            // With no company, or a null rating, the bar shows 3.
            ratingBar.setRating(ofNullable(company).map(Company::getRating).orElse((double) 3).floatValue());
            // True only when a company is present and its liked count is exactly 0. With no
            // company the likes line stays visible, and its count argument is null.
            boolean hasNoLikes = company != null && company.getTotalLikedCount() == 0;

            if (!hasNoLikes) {
                likesText.setVisibility(View.VISIBLE);
                likesText.setText(context.getString(R.string.brochure_num_of_likes, ofNullable(company).map(Company::getTotalLikedCount).orElse(null)));
            } else {
                likesText.setVisibility(View.GONE);
            }
            brochureDateText.setText(validityDate);
            // The date line shows only while the view model's selected tab is NEWSLETTER.
            brochureDateText.setVisibility((viewModel.selectedTab.getValue() == CompanyTab.NEWSLETTER) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Row model for the empty state; itemType is the same code that was passed to createItems.
     */
    public static final class EmptyItem extends ListItem {
        public final int itemType;

        public EmptyItem(int itemType) {
            super(5, false, false, 6);
            this.itemType = itemType;
        }

        @Override
        public boolean isSameItem(ListItem other) {
            // Any two empty rows count as the same item, whatever their itemType, so a change of
            // type is handled as an update of one row.
            return other instanceof EmptyItem;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            // The cast holds because createItemViewHolder makes an EmptyViewHolder only for an
            // EmptyItem. Holders of any other kind are not bound here.
            int itemType = ((EmptyItem) items.get(position)).itemType;
            // Without a company the name is "", so the texts read with an empty company part.
            String company = ofNullable(viewModel.company.getValue()).map(Company::getName).orElse("");
            String region = viewHolder.context.getString(R.string.empty_brochures_in_region);
            String brochureTypeString = "";

            // 1: brochures, 9: newsletters, 2: offers
            switch (itemType) {
                case 1:
                case 9:
                    Context context = viewHolder.context;
                    if (itemType == 1) {
                        brochureTypeString = context.getString(R.string.media_item_type_name_brochure);
                    } else {
                        brochureTypeString = context.getString(R.string.company_details_overview_news_letter);
                        // Newsletters drop the region, so their header has an empty region part;
                        // brochures keep the region text.
                        region = "";
                    }
                    String emptyMessage =
                            viewHolder.context.getString(
                                    R.string.empty_brochures_text,
                                    company,
                                    brochureTypeString);
                    viewHolder.emptyTextView.setVisibility(View.VISIBLE);
                    ViewExtensionsKt.setHtmlText(viewHolder.emptyTextView, emptyMessage);
                    break;
                case 2:
                    // Offers show only the header: the message line is hidden and the region stays
                    // in.
                    viewHolder.emptyTextView.setVisibility(View.GONE);
                    brochureTypeString = viewHolder.context.getString(R.string.company_details_overview_offers);
                    break;
            }
            // Built for every type. Any other type leaves the type word as "", keeps the region,
            // and leaves the message line's visibility as it was.
            String emptyHeader = viewHolder.context.getString(R.string.empty_brochures_header, company, brochureTypeString, region);

            viewHolder.headerView.setText(emptyHeader);
        }
    }

    public CompanyDetailAdapter(CompanyDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Empty data gives five items: header, header, empty, header, header, with the same
     * SpecialHeaderItem object used four times. Otherwise there is one row per element and no
     * padding.
     */
    public final List<ListItem> createItems(List<?> data, int itemType) {
        List<ListItem> items = new ArrayList<>();
        if (data.isEmpty()) {
            EmptyItem emptyItem = new EmptyItem(itemType);

            CategoryAdapter.SpecialHeaderItem header = CategoryAdapter.SpecialHeaderItem.INSTANCE;
            items.add(header);
            items.add(header);
            items.add(emptyItem);
            items.add(header);
            items.add(header);
        } else {
            addItems(items, data, itemType);
        }
        return items;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, ListItem item) {
        RecyclerView.ViewHolder viewHolder;
        // Only empty rows are made here; dividers and other rows go to the parent.
        if (item instanceof EmptyItem) {
            viewHolder = new EmptyViewHolder(inflate(parent, R.layout.item_company_detail_empty));
        } else {
            viewHolder = super.createItemViewHolder(parent, item);
        }
        return viewHolder;
    }

    /**
     * Type 1 gives BrochureItem rows and any other type gives PromotionItem rows. Every element is
     * cast to BrochureOverview, so any other element type throws ClassCastException.
     */
    public final void addItems(List<ListItem> items, List<?> data, int itemType) {
        for (Object item : data) {
            ListItem newItem = itemType == 1
                    ? new BrochureOverviewAdapter.BrochureItem((BrochureOverview) item)
                    : new BrochureOverviewAdapter.PromotionItem((BrochureOverview) item);
            items.add(newItem);
        }
    }
}
