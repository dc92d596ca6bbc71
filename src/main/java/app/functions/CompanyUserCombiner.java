package app.functions;

import app.company3.CompanyViewModel;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.user.UserDetails;

import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Joins a sorted company list with the latest user details (CompanyViewModel.getCompanies): the list goes on as
 * it is, and each change of the user (sign in, sign out) emits it again, so the screens rebind it for the new user.
 */
public final class CompanyUserCombiner implements BiFunction<List<Company>, UserDetails, List<Company>> {
    public final CompanyViewModel repository;

    public CompanyUserCombiner(CompanyViewModel repository) {
        this.repository = repository;
    }

    @Override
    public List<Company> apply(List<Company> companies, UserDetails userDetails) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companies, "companies");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userDetails, "userDetails");
        return companies;
    }
}
