/*
 * Routes LiveData emissions to the fragment, choosing the behaviour by the mode fixed at
 * construction. Mode 0 treats the value as a list of stores and passes it to showStores. Mode 1
 * treats it as a Company and calls requestStoresForCompany only when the company's id differs from
 * the one held in the fragment's selectedStoreId. Any other mode receives a Unit and clears
 * selectedStoreId. Modes 1 and other share that field with the fragment, so clearing it makes the
 * next emission of a company request its stores again, even if it is the same company.
 */
package app.drariza;

import androidx.lifecycle.Observer;

import com.sydara.sydara.v2.company.Company;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyObserver implements Observer {

    public final int mode;
    public final DrariZaFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Long valueOf;
        switch (this.mode) {
            case 0: {
                DrariZaFragment drariZaFragment = this.fragment;
                List list = (List) obj;
                DrariZaFragment.Companion companion = DrariZaFragment.Companion;
                Intrinsics.checkNotNullParameter(drariZaFragment, "this$0");
                drariZaFragment.showStores(list);
                return;
            }
            case 1: {
                DrariZaFragment drariZaFragment2 = this.fragment;
                Company company = (Company) obj;
                DrariZaFragment.Companion companion2 = DrariZaFragment.Companion;
                Intrinsics.checkNotNullParameter(drariZaFragment2, "this$0");
                if (company != null) {
                    Long currentId = drariZaFragment2.selectedStoreId;
                    long companyId = company.getId();
                    // A null remembered id or a different id triggers the request: remembered 7
                    // and company 7 skips it, while company 9 requests.
                    if (currentId == null || currentId.longValue() != companyId) {
                        drariZaFragment2.requestStoresForCompany(company);
                    }
                }
                if (company != null) {
                    valueOf = Long.valueOf(company.getId());
                } else {
                    valueOf = null;
                }
                // The id is saved only after the request, so a repeat emission of the same company
                // is skipped. A null company resets it to null.
                drariZaFragment2.selectedStoreId = valueOf;
                return;
            }
            default: {
                DrariZaFragment drariZaFragment4 = this.fragment;
                Unit unit = (Unit) obj;
                DrariZaFragment.Companion companion3 = DrariZaFragment.Companion;
                Intrinsics.checkNotNullParameter(drariZaFragment4, "this$0");
                drariZaFragment4.selectedStoreId = null;
                return;
            }
        }
    }

    public CompanyObserver(DrariZaFragment drariZaFragment, int i2) {
        this.mode = i2;
        this.fragment = drariZaFragment;
    }
}
