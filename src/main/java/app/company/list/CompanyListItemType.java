/*
 * Two kinds of row. Ordinal 0 is a section header and ordinal 1 is a company row.
 */
package app.company.list;

public enum CompanyListItemType {
    SECTION,
    COMPANY;
}
