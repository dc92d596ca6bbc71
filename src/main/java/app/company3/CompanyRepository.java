package app.company3;

import com.sydara.sydara.v2.company.Company;

import io.reactivex.Observable;

import java.util.List;

/**
 * Local company store read by CompanyViewModel. A count of zero makes the view model seed it from
 * bundled data. Sorted streams are read with an empty list substituted on error.
 */
public interface CompanyRepository {
    void insertAll(List<Company> companies);

    void setFollowed(long companyId, boolean followed);

    void updateOrder(long companyId, int order);

    Observable<List<Company>> getAllCompaniesFlowable();

    Observable<List<Company>> getCompaniesSortedByName();

    int getCount();

    Observable<List<Company>> getCompaniesSortedByNameDescending();

    Observable<List<Company>> getCompaniesSortedByCategory();

    Company getCompany(long id);

    List<Company> getFollowedCompanies();

    Observable<List<Company>> getCompaniesInDefaultOrder();

    List<Company> getAllCompanies();

    Observable<List<Company>> getCompaniesSortedByPopularity();

    Company getCompanyByPublisherId(long publisherId);

    // The Room queries of CompanyDaoImpl; the methods above are built on them there.

    Company findById(long id);

    List<Company> getFollowed();

    Company findByPublisherId(long publisherId);

    io.reactivex.Flowable<List<Company>> observeAll();

    io.reactivex.Flowable<List<Company>> observeSortedByFollowers();

    io.reactivex.Flowable<List<Company>> observeMostClicked();

    io.reactivex.Flowable<List<Company>> observeFollowed();

    io.reactivex.Flowable<List<Company>> observeSortedByCategory();

    io.reactivex.Flowable<List<Company>> observeSortedByName();

    /** The company with this id (getCompany), or null; the name ResultCallable calls (the company store, company3.CompanyViewModel, first loads one not stored yet from the server). */
    default Company findCompanyById(long id) {
        return getCompany(id);
    }

    /** The stored companies as one lookup index, again on every change (ui/ShoppingListViewModel's invitations list reads it). */
    default io.reactivex.Flowable<CompanyIndex> getAll() {
        return observeAll().map(app.mapping.CompanyMappers.TO_COMPANY_INDEX);
    }
}
