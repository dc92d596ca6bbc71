package companies;

import app.company3.CompanyIndex;

import io.reactivex.Flowable;

/**
 * The company store as the shopping lists' overview reads it: all stored companies as one lookup
 * index, again on every change. app.company3.CompanyViewModel (ServiceLocator.getSearchIndex())
 * is the implementation the providers pass.
 */
public interface CompanyRepository {
    Flowable<CompanyIndex> observeCompanyIndex();
}
