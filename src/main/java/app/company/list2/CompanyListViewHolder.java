/*
 * Renders one company row in a list. The constructor looks up the views and wires the follow,
 * menu, remove and drag controls; bindDetails fills the rating, name, post count and layout
 * offset; and setFollowed shows or hides controls for the follow state. In edit mode,
 * bindInEditMode hides follow, unfollow and menu and shows drag and remove instead. The sort tab
 * read from the image loader's selectedTab and the display type decide the highlight and the menu,
 * so the same company can look different from tab to tab.
 */
package app.company.list2;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import adapter.DraggableListAdapter;

import app.common.ContextUtilsKt;
import app.company.CompanyViewModel;
import app.company.click.CompanyViewHolder;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanySort;
import com.sydara.sydara.v2.ui.company.CompanyDisplayType;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyListViewHolder extends CompanyViewHolder {

    public final TextView tvCompanyName;

    public final TextView tvCompanyPosts;

    public final RatingBar ratingBar;

    public final MaterialButton btnFollow;

    public final MaterialButton btnUnfollow;

    public final ImageView heartFollow;

    public final MaterialButton btnMenu;

    /**
     * bindDetails sets its end offset on every bind, to 48 or 40 dp.
     */
    public final Guideline followGuideline;

    public final MaterialButton btnDrag;

    public final MaterialButton btnRemove;

    public final ImageView ivCompanyLogo;

    public final ConstraintLayout companyContainer;

    /**
     * When true, setFollowed shows the heart icon for the follow state and keeps both follow
     * buttons gone.
     */
    public final boolean showHeart;

    /**
     * When true, the guideline uses the 48 dp offset and the menu appears for a followed company
     * whatever the tab or display type.
     */
    public final boolean compact;

    /**
     * editMode here only decides whether drag listeners are attached; the visibility of the drag
     * and remove buttons is set later by bindInEditMode and setFollowed.
     */
    public CompanyListViewHolder(View view, CompanyDisplayType displayType, boolean showHeart, boolean compact, Function2<? super CompanyDisplayType, ? super Company, Unit> onCompanyClick, Function1<? super Company, Unit> onToggleFollow, Function1<? super Company, Unit> onMenuClick, CompanyViewModel viewModel, DraggableListAdapter draggableListAdapter, boolean editMode) {
        super(view, displayType, viewModel, onToggleFollow, onCompanyClick);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(displayType, "displayType");
        Intrinsics.checkNotNullParameter(onCompanyClick, "onCompanyClick");
        Intrinsics.checkNotNullParameter(onToggleFollow, "onToggleFollow");
        Intrinsics.checkNotNullParameter(onMenuClick, "onMenuClick");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.showHeart = showHeart;
        this.compact = compact;
        this.tvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
        this.tvCompanyPosts = (TextView) view.findViewById(R.id.tv_company_posts);
        this.ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        this.btnFollow = (MaterialButton) view.findViewById(R.id.btn_follow);
        this.btnUnfollow = (MaterialButton) view.findViewById(R.id.btn_unfollow);
        this.heartFollow = (ImageView) view.findViewById(R.id.iv_heart_follow);
        this.btnMenu = (MaterialButton) view.findViewById(R.id.btn_company_menu);
        this.followGuideline = (Guideline) view.findViewById(R.id.follow_guideline);
        this.btnDrag = (MaterialButton) view.findViewById(R.id.btn_company_drag);
        this.btnRemove = (MaterialButton) view.findViewById(R.id.btn_company_remove);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_company_logo);
        // Construction fails at once if the logo or container id is missing, and getLogoView and
        // getCardLayout return these fields as they are.
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.iv_company_logo");
        this.ivCompanyLogo = imageView;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.company_container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.company_container");
        this.companyContainer = constraintLayout;
        MaterialButton materialButton = this.btnFollow;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnFollow");
        // Both buttons go through the base class's registration, since setFollowed shows one or
        // the other depending on the follow state.
        registerFollowButton(materialButton);
        MaterialButton materialButton2 = this.btnUnfollow;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "btnUnfollow");
        registerFollowButton(materialButton2);
        setupClickListeners();
        // Type 0 makes the listener pass the bound company to onMenuClick.
        this.btnMenu.setOnClickListener(new CompanyClickListener(this, onMenuClick, 0));
        // In edit mode both the drag button and the whole card container get drag listeners, each
        // only when an adapter was given.
        if (editMode) {
            if (draggableListAdapter != null) {
                MaterialButton materialButton3 = this.btnDrag;
                Intrinsics.checkNotNullExpressionValue(materialButton3, "btnDrag");
                DraggableListAdapter.attachDragListenerDefault(draggableListAdapter, materialButton3, this, false, 4, null);
            }
            if (draggableListAdapter != null) {
                draggableListAdapter.attachDragListener(this.companyContainer, this, true);
            }
        }
        // Type 1 sends the remove click to onToggleFollow, so removing a company in edit mode goes
        // through the same callback as toggling follow.
        this.btnRemove.setOnClickListener(new CompanyClickListener(this, onToggleFollow, 1));
    }

    @Override
    public ConstraintLayout getCardLayout() {
        return this.companyContainer;
    }

    @Override
    public ImageView getLogoView() {
        return this.ivCompanyLogo;
    }

    @Override
    public void bindDetails(Company company) {
        this.ratingBar.setRating((float) company.getRating());
        // Only the AZ tab in the REGULAR display sets the background here; every other case leaves
        // the container's background unchanged.
        if (getImageLoader().selectedTab == CompanySort.AZ && getDisplayType() == CompanyDisplayType.REGULAR) {
            ViewGroup container;
            int backgroundColor;
            // Example: a rating of 4.0 or 4.5 gets the publisherHighlighted color, while 3.9 gets
            // -1, which as an ARGB int is opaque white.
            if (company.getRating() >= 4.0d) {
                container = this.companyContainer;
                backgroundColor = ContextUtilsKt.getColorCompat(this.context, R.color.publisherHighlighted);
            } else {
                container = this.companyContainer;
                backgroundColor = -1;
            }
            container.setBackgroundColor(backgroundColor);
        }
        int guidelineEndDp;
        // Example: a compact or heart row puts the guideline 48 dp from the end and any other row
        // 40 dp; dpToPx converts this for the screen density and the result is truncated to an
        // int.
        if (this.compact || this.showHeart) {
            guidelineEndDp = 48;
        } else {
            guidelineEndDp = 40;
        }
        this.followGuideline.setGuidelineEnd((int) ContextUtilsKt.dpToPx(this.context, guidelineEndDp));
        this.tvCompanyName.setText(company.getName());
        // num_of_posts is a format string filled with the company's post count.
        this.tvCompanyPosts.setText(this.context.getResources().getString(R.string.num_of_posts, Integer.valueOf(company.getPostCount())));
    }

    /**
     * These visibility changes come after bind and bindDetails, so they override any visibility
     * set during binding; with editMode false, these controls are left as binding set them.
     */
    public final void bindInEditMode(int index, Company company, boolean editMode) {
        Intrinsics.checkNotNullParameter(company, "item");
        bind(index, company);
        bindDetails(company);
        if (editMode) {
            MaterialButton materialButton = this.btnFollow;
            Intrinsics.checkNotNullExpressionValue(materialButton, "btnFollow");
            materialButton.setVisibility(8);
            MaterialButton materialButton2 = this.btnUnfollow;
            Intrinsics.checkNotNullExpressionValue(materialButton2, "btnUnfollow");
            materialButton2.setVisibility(8);
            MaterialButton materialButton3 = this.btnMenu;
            Intrinsics.checkNotNullExpressionValue(materialButton3, "btnMenu");
            materialButton3.setVisibility(8);
            MaterialButton materialButton4 = this.btnDrag;
            Intrinsics.checkNotNullExpressionValue(materialButton4, "btnDrag");
            materialButton4.setVisibility(0);
            MaterialButton materialButton5 = this.btnRemove;
            Intrinsics.checkNotNullExpressionValue(materialButton5, "btnRemove");
            materialButton5.setVisibility(0);
        }
    }

    @Override
    public void setFollowed(boolean isFollowed) {
        boolean heartMode = this.showHeart;
        if (heartMode) {
            ImageView imageView = this.heartFollow;
            Intrinsics.checkNotNullExpressionValue(imageView, "heartFollow");
            imageView.setVisibility(0);
            ImageView imageView2 = this.heartFollow;
            // A null tint list clears the red tint that a followed state set on this recycled
            // view.
            ColorStateList colorStateList = null;
            if (isFollowed) {
                imageView2.setImageResource(R.drawable.ic_heart_32dp);
                this.heartFollow.setImageTintList(ColorStateList.valueOf(this.context.getColor(R.color.md_red_400)));
            } else {
                imageView2.setImageResource(R.drawable.ic_heart_outline_32dp);
                this.heartFollow.setImageTintList(colorStateList);
            }
        }
        MaterialButton materialButton = this.btnFollow;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnFollow");
        // When showHeart is false, exactly one of follow and unfollow is visible (0 is VISIBLE, 8
        // is GONE); in heart mode both are gone. Example: not followed and no heart gives follow 0
        // and unfollow 8.
        materialButton.setVisibility(!isFollowed && !this.showHeart ? 0 : 8);
        MaterialButton materialButton2 = this.btnUnfollow;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "btnUnfollow");
        materialButton2.setVisibility(isFollowed && !this.showHeart ? 0 : 8);
        MaterialButton materialButton3 = this.btnMenu;
        Intrinsics.checkNotNullExpressionValue(materialButton3, "btnMenu");
        CompanySort companySort = getImageLoader().selectedTab;
        // The tab is read from the image loader on every call, so the menu follows the current
        // tab.
        boolean topOrFollowing = companySort == CompanySort.TOP_RETAILERS || companySort == CompanySort.FOLLOWING;
        // The menu is shown for followed companies in the top/following regular lists, or always in compact mode
        boolean showMenu = isFollowed && ((topOrFollowing && getDisplayType() == CompanyDisplayType.REGULAR) || this.compact);
        // Example: followed, tab FOLLOWING and display REGULAR shows the menu; a company that is
        // not followed never gets the menu, even in compact mode.
        materialButton3.setVisibility(showMenu ? 0 : 8);
        MaterialButton materialButton4 = this.btnDrag;
        Intrinsics.checkNotNullExpressionValue(materialButton4, "btnDrag");
        materialButton4.setVisibility(8);
        MaterialButton materialButton5 = this.btnRemove;
        Intrinsics.checkNotNullExpressionValue(materialButton5, "btnRemove");
        materialButton5.setVisibility(8);
    }
}
