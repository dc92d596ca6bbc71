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
}
