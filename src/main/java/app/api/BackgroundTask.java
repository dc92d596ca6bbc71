package app.api;

import app.follow.FollowedCompanyRepository;

import com.sydara.sydara.v2.company.Company;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The loads of the synced values, run on a background scheduler through SingleFromCallable. For FollowedCompanyRepository
 * (its load()): the followed companies as the company store has them, in the user's order.
 */
public final class BackgroundTask implements Callable<Object> {
    public final Object source;

    public BackgroundTask(FollowedCompanyRepository repository) {
        this.source = repository;
    }

    @Override
    public Object call() {
        FollowedCompanyRepository repository = (FollowedCompanyRepository) this.source;
        List<Company> followed = repository.database.brochureDao().getFollowedCompanies();
        return followed;
    }
}
