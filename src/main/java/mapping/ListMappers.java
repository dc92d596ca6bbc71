package mapping;

import app.follow.CompanyOrderComparator;

import com.sydara.sydara.v2.company.Company;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

/** List mappings for the Rx streams of the company follow state. */
public enum ListMappers implements Function<List<Company>, List<Company>> {
    /** The followed companies in the user's order (CompanyOrderComparator); the source list is left as it is. */
    FOLLOWED_COMPANIES;

    @Override
    @SuppressWarnings("unchecked")
    public List<Company> apply(List<Company> companies) {
        List<Company> sorted = new ArrayList<>(companies);
        Collections.sort(sorted, new CompanyOrderComparator<Company>());
        return sorted;
    }
}
