package app.mapping;

import app.company3.CompanyIndex;

import com.sydara.sydara.v2.company.Company;

import java.util.List;

import io.reactivex.functions.Function;

/** Mappings of the stored company list. */
public enum CompanyMappers implements Function<List<Company>, CompanyIndex> {
    /** Wraps each emitted list in a new CompanyIndex, whose lookup maps are built lazily. */
    TO_COMPANY_INDEX;

    @Override
    public CompanyIndex apply(List<Company> companies) {
        return new CompanyIndex(companies);
    }
}
