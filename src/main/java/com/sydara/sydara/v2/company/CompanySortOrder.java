package com.sydara.sydara.v2.company;

/**
 * The orders in which the company store is read (CompanyViewModel.getCompanies in app.company3). The declaration
 * order is part of the contract: getCompanies switches on the ordinal.
 */
public enum CompanySortOrder {
    /** All companies by their sortOrder. */
    DEFAULT,
    /** Retailers by name, A to Z. */
    NAME,
    /** Retailers by name, Z to A. */
    NAME_DESCENDING,
    /** Retailers by their number of followers, most first. */
    POPULARITY,
    /** Retailers with a category, by category. */
    CATEGORY
}
