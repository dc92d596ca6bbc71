package companies;

import app.company3.CompanyIndex;
import com.sydara.sydara.v2.company.Company;

import io.reactivex.Flowable;

/**
 * The company store as the shopping lists' overview reads it: all stored companies as one lookup
 * index, again on every change. app.company3.CompanyViewModel (ServiceLocator.getSearchIndex())
 * is the implementation the providers pass.
 */
public interface CompanyRepository {
    Flowable<CompanyIndex> observeCompanyIndex();

    /** The company of the user's own items of a list, those with reference id 0 (the overview's strip of logos). */
    Company ownCompany();
}
