/*
 * Handles taps on a company row by reading the company bound to the holder at click time; an
 * unbound holder ignores the tap. Action 0 flips the holder's followed state from
 * company.isFollowed() and then passes the company to onCompanyClick. Any other action passes the
 * holder's display type and the company to onCompanyAction.
 */
package app.company.click;

import android.view.View;

import com.sydara.sydara.v2.company.Company;

public final class CompanyActionListener implements View.OnClickListener {
    public final int action;
    public final CompanyViewHolder holder;

    public CompanyActionListener(CompanyViewHolder holder, int i) {
        this.action = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // 0 toggles following the company, any other action opens it
        switch (this.action) {
            case 0:
                {
                    CompanyViewHolder holder = this.holder;
                    Company company = holder.company;
                    if (company != null) {
                        holder.setFollowed(!company.isFollowed());
                        holder.getOnCompanyClick().invoke(company);
                    }
                    return;
                }
            default:
                {
                    CompanyViewHolder holder = this.holder;
                    Company company = holder.company;
                    if (company != null) {
                        holder.getOnCompanyAction().invoke(holder.getDisplayType(), company);
                    }
                    return;
                }
        }
    }
}
