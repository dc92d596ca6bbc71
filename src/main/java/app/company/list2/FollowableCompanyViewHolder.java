/*
 * Renders a simpler company row with only a logo, a name and one FollowStatusButton. The
 * constructor looks up the views, registers the button with the base class and sets up the click
 * listeners. bind runs the base bind and then bindDetails, which only sets the name, and
 * setFollowed passes the state straight to the button.
 */
package app.company.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.company.CompanyViewModel;
import app.company.click.CompanyViewHolder;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.base.view.FollowStatusButton;
import com.sydara.sydara.v2.ui.company.CompanyDisplayType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FollowableCompanyViewHolder extends CompanyViewHolder {

    public final TextView tvCompanyName;

    public final FollowStatusButton btnFollow;

    public final ImageView ivCompanyLogo;

    public final ConstraintLayout companyContainer;

    /**
     * Unlike the list row, this holder has no menu, drag or remove controls, so it takes no menu
     * callback, adapter or edit flag.
     */
    public FollowableCompanyViewHolder(View view, CompanyDisplayType displayType, Function2<? super CompanyDisplayType, ? super Company, Unit> onCompanyClick, Function1<? super Company, Unit> onToggleFollow, CompanyViewModel viewModel) {
        super(view, displayType, viewModel, onToggleFollow, onCompanyClick);
        Intrinsics.checkNotNullParameter(displayType, "displayType");
        Intrinsics.checkNotNullParameter(onCompanyClick, "onCompanyClick");
        Intrinsics.checkNotNullParameter(onToggleFollow, "onToggleFollow");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.tvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
        this.btnFollow = (FollowStatusButton) view.findViewById(R.id.btn_follow);
        // The logo and container are checked at once, so construction fails if either id is
        // missing from the layout.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_company_logo);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.iv_company_logo");
        this.ivCompanyLogo = imageView;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.company_container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.company_container");
        this.companyContainer = constraintLayout;
        FollowStatusButton followStatusButton = this.btnFollow;
        Intrinsics.checkNotNullExpressionValue(followStatusButton, "btnFollow");
        // One FollowStatusButton shows both states, so only this one button is registered, where
        // the list row registers separate follow and unfollow buttons.
        registerFollowButton(followStatusButton);
        setupClickListeners();
    }

    @Override
    public void bind(int index, Company company) {
        Intrinsics.checkNotNullParameter(company, "item");
        // The base bind runs first and the name is filled after it, so every bind updates the
        // name.
        super.bind(index, company);
        bindDetails(company);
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
        this.tvCompanyName.setText(company.getName());
    }

    @Override
    public void setFollowed(boolean isFollowed) {
        // The button draws the followed or unfollowed look itself; no other view in this row
        // changes with the follow state.
        this.btnFollow.setFollowed(isFollowed);
    }
}
