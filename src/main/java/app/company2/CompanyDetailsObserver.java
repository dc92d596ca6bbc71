/*
 * Reacts to the LiveData of the company details screen, with one class serving five observers
 * picked by the kind code. Kind 0 writes the user's location display name into the company tag
 * text. Kind 1 refreshes the tab fragments, and kind 2 binds a company to the screen. Kind 3 hides
 * the menu button, shows the follow button and removes the unfollow button. Kind 4 expands the app
 * bar and posts a login request to the shared view model, and any other kind selects a tab in the
 * fragment's tab controller. Each branch casts the value to the type its kind expects, so each
 * observer must watch a LiveData of the matching type.
 */
package app.company2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.brochure.TabLayoutHelper;
import app.main.MainViewModel;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserLocationInfo;
import com.google.android.material.appbar.AppBarLayout;

public final class CompanyDetailsObserver implements Observer {
    public final CompanyDetailsFragment fragment;
    /**
     * Codes 0 to 4 each have a branch; any other value is handled as a tab selection.
     */
    public final int kind;

    public CompanyDetailsObserver(CompanyDetailsFragment companyDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = companyDetailsFragment;
    }

    @Override // androidx.lifecycle.x_2
    public final void onChanged(Object obj) {
        String displayName;
        UserLocationInfo userLocationInfo;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    CompanyDetailsFragment companyDetailsFragment = this.fragment;
                    Company company = (Company) obj;
                    CompanyDetailsFragment.Companion companion = CompanyDetailsFragment.Companion;
                    tf.b_2.h(companyDetailsFragment, "this$0");
                    tf.b_2.g(company, "it");
                    companyDetailsFragment.bindCompany(company);
                } else if (kind == 3) {
                    CompanyDetailsFragment companyDetailsFragment2 = this.fragment;
                    CompanyDetailsFragment.Companion companion2 = CompanyDetailsFragment.Companion;
                    tf.b_2.h(companyDetailsFragment2, "this$0");
                    View rootView = companyDetailsFragment2.getView();
                    View menuButton = rootView == null ? null : rootView.findViewById(R.id.btn_company_menu);
                    tf.b_2.g(menuButton, "btn_company_menu");
                    // 4 is INVISIBLE, 0 is VISIBLE and 8 is GONE, so the menu button keeps its
                    // space while the unfollow button drops out of the layout.
                    menuButton.setVisibility(4);
                    View rootView2 = companyDetailsFragment2.getView();
                    View followButton = rootView2 == null ? null : rootView2.findViewById(R.id.btn_follow);
                    tf.b_2.g(followButton, "btn_follow");
                    followButton.setVisibility(0);
                    View rootView3 = companyDetailsFragment2.getView();
                    View unfollowButton = rootView3 == null ? null : rootView3.findViewById(R.id.btn_unfollow);
                    tf.b_2.g(unfollowButton, "btn_unfollow");
                    unfollowButton.setVisibility(8);
                } else if (kind == 4) {
                    CompanyDetailsFragment companyDetailsFragment3 = this.fragment;
                    CompanyDetailsFragment.Companion companion3 = CompanyDetailsFragment.Companion;
                    tf.b_2.h(companyDetailsFragment3, "this$0");
                    View rootView4 = companyDetailsFragment3.getView();
                    ((AppBarLayout) (rootView4 == null ? null : rootView4.findViewById(R.id.app_bar))).setExpanded(true);
                    // Posting Unit to loginRequests passes the request to whatever observes the
                    // shared view model.
                    companyDetailsFragment3.getSharedViewModel().loginRequests.postValue(kotlin.Unit.INSTANCE);
                } else {
                    CompanyDetailsFragment companyDetailsFragment4 = this.fragment;
                    CompanyTab companyTab = (CompanyTab) obj;
                    CompanyDetailsFragment.Companion companion4 = CompanyDetailsFragment.Companion;
                    tf.b_2.h(companyDetailsFragment4, "this$0");
                    TabLayoutHelper companyDetailsTabsController = companyDetailsFragment4.getTabController();
                    // If the tab controller has not been set yet, this branch ends in throw null,
                    // which is a NullPointerException. Tab events must therefore arrive after the
                    // tabs are set up.
                    if (companyDetailsTabsController != null) {
                        companyDetailsTabsController.selectTabByTag(companyTab);
                    } else {
                        tf.b_2.p("companyDetailsTabsController");
                        throw null;
                    }
                }
            } else {
                CompanyDetailsFragment companyDetailsFragment5 = this.fragment;
                CompanyDetailsFragment.Companion companion5 = CompanyDetailsFragment.Companion;
                tf.b_2.h(companyDetailsFragment5, "this$0");
                companyDetailsFragment5.refreshTabFragments();
            }
        } else {
            CompanyDetailsFragment companyDetailsFragment6 = this.fragment;
            UserDetails userDetails = (UserDetails) obj;
            CompanyDetailsFragment.Companion companion6 = CompanyDetailsFragment.Companion;
            tf.b_2.h(companyDetailsFragment6, "this$0");
            View rootView5 = companyDetailsFragment6.getView();
            View tagView = rootView5 == null ? null : rootView5.findViewById(R.id.tv_company_tag);
            Object[] objArr = new Object[1];
            // Null details, a null location or a null display name each give an empty string, so
            // the tag still shows the resource's format with a blank place.
            if (userDetails == null || (userLocationInfo = userDetails.lastLocation) == null || (displayName = userLocationInfo.displayName) == null) {
                displayName = "";
            }
            objArr[0] = displayName;
            ((TextView) tagView).setText(companyDetailsFragment6.getString(R.string.company_details_city_location, objArr));
        }
    }
}
