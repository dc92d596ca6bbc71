/*
 * A click listener shared by two buttons of a company row: the type chosen at construction picks
 * which callback is meant, and on click the company bound to the holder at that moment is passed
 * to the callback.
 */
package app.company.list2;

import android.view.View;

import app.company.click.CompanyViewHolder;

import com.sydara.sydara.v2.company.Company;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyClickListener implements View.OnClickListener {
    /**
     * 0 routes a menu click; any other value falls to the default branch and routes a follow
     * toggle.
     */
    public final int type;
    public final CompanyListViewHolder holder;
    public final Function1 callback;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CompanyViewHolder menuHolder = this.holder;
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(menuHolder, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onMenuClick");
                // The company is read at click time, not at construction, so a recycled holder
                // reports whatever it is bound to now; while no company is set, the click does
                // nothing.
                Company company = menuHolder.company;
                if (company != null) {
                    function1.invoke(company);
                    break;
                }
                break;
            default:
                CompanyViewHolder viewHolder = this.holder;
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$onToggleFollow");
                Company company2 = viewHolder.company;
                if (company2 != null) {
                    callback.invoke(company2);
                    break;
                }
                break;
        }
    }

    public CompanyClickListener(CompanyListViewHolder holder, Function1 callback, int type) {
        this.type = type;
        this.holder = holder;
        this.callback = callback;
    }
}
