/*
 * Lists three company modes, each with a fixed integer id returned by getId. Only AUTO_COMPANY and
 * COMPANY count as company-linked.
 */
package com.sydara.sydara.v2.shoppinglist;

public enum CompanyMode implements model.Identifiable<Integer> {
    UNDEFINED(0),
    AUTO_COMPANY(1),
    COMPANY(2);

    public final int value;

    CompanyMode(int value) {
        this.value = value;
    }

    @Override
    public Integer getId() {
        return Integer.valueOf(this.value);
    }

    public final boolean isCompanyLinked() {
        return this == AUTO_COMPANY || this == COMPANY;
    }
}
