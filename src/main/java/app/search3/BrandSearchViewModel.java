package app.search3;

import android.app.Application;

import app.shoppinglist2.CompanyViewModel;

/**
 * The single Application constructor lets the fragment's default factory build this model without
 * a custom factory.
 */
public final class BrandSearchViewModel extends CompanyViewModel {
    public BrandSearchViewModel(Application app) {
        super(app);
    }

    /** The brand's company once it is loaded (see company), as the brand search screen names it. */
    public final androidx.lifecycle.MutableLiveData<com.sydara.sydara.v2.company.Company> companyResult = company;
}
