/*
 * Handles clicks on the company details screen, with one listener class serving three buttons
 * chosen by the action code given at construction. Action 0 reads the current company from the
 * fragment's view model and calls observeOrders with its publisher id and the negation of its
 * followed flag. Action 1 opens a CompanyNotificationsDialog in the fragment's child fragment
 * manager, passing the company and publisher ids as arguments. Any other action marks the banner
 * as loading and selects the company again.
 */
package app.company2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.notifications.CompanyNotificationsDialog;
import com.sydara.sydara.v2.company.Company;

public final class CompanyClickListener implements View.OnClickListener {
    public final CompanyDetailsFragment fragment;
    /**
     * Picks the branch onClick takes: 0, 1, or any other value, which falls to the last branch.
     */
    public final int action;

    public CompanyClickListener(CompanyDetailsFragment companyDetailsFragment, int action) {
        this.action = action;
        this.fragment = companyDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Long publisherId = null;
        if (action == 0) {
            CompanyDetailsFragment.Companion companion = CompanyDetailsFragment.Companion;
            tf.b_2.h(this.fragment, "this$0");
            Company company = this.fragment.getCompanyViewModel().company.getValue();
            // When no company is loaded, the click does nothing.
            if (company != null) {
                this.fragment.getCompanyViewModel().observeOrders(company.getPublisherId(), !company.isFollowed());
            }
        } else if (action == 1) {
            CompanyDetailsFragment.Companion companion2 = CompanyDetailsFragment.Companion;
            tf.b_2.h(this.fragment, "this$0");
            Company company = this.fragment.getCompanyViewModel().company.getValue();
            // Both ids come from the same LiveData, read twice. A missing company or id leaves the
            // value null.
            Long companyId = company == null ? null : company.getId();
            Company currentCompany = this.fragment.getCompanyViewModel().company.getValue();
            if (currentCompany != null) {
                publisherId = currentCompany.getPublisherId();
            }
            FragmentManager manager = this.fragment.getChildFragmentManager();
            CompanyNotificationsDialog dialog = new CompanyNotificationsDialog();
            Bundle bundle = new Bundle();
            // Null ids are stored as 0L, so the dialog always finds both keys. With no company
            // loaded, both arguments are 0.
            bundle.putLong("company_id", companyId == null ? 0L : companyId.longValue());
            bundle.putLong("publisher_id", publisherId != null ? publisherId.longValue() : 0L);
            dialog.setArguments(bundle);
            dialog.show(manager, "company_notifications_dialog_fragment");
        } else {
            CompanyDetailsFragment.Companion companion3 = CompanyDetailsFragment.Companion;
            tf.b_2.h(this.fragment, "this$0");
            this.fragment.setBannerLoading(true);
            // Passing null makes selectCompany reuse the id of the company already loaded, so this
            // loads the same company again.
            this.fragment.getCompanyViewModel().selectCompany(null);
        }
    }
}
