/*
 * Pairs one brochure overview with its company as an immutable value, and compares, hashes and
 * prints it by both parts.
 */
package app.brochure.db;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.company.Company;

import kotlin.jvm.internal.Intrinsics;

public final class BrochureWithCompany {
    public final BrochureOverview brochure;
    public final Company company;

    /**
     * Neither argument is null-checked. equals tolerates null parts through areEqual, but hashCode
     * dereferences both and throws if either part is null.
     */
    public BrochureWithCompany(BrochureOverview brochureOverview, Company company) {
        this.brochure = brochureOverview;
        this.company = company;
    }

    public final BrochureOverview getBrochure() {
        return this.brochure;
    }

    public final Company getCompany() {
        return this.company;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrochureWithCompany)) {
            return false;
        }
        BrochureWithCompany brochureWithCompany = (BrochureWithCompany) obj;
        if (!Intrinsics.areEqual(this.brochure, brochureWithCompany.brochure)) {
            return false;
        }
        return Intrinsics.areEqual(this.company, brochureWithCompany.company);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the brochure hash plus the company hash. For example, hashes 2 and
        // 5 give 67. It uses the same two fields as equals, so equal pairs hash alike.
        return this.company.hashCode() + (this.brochure.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BrochureWithCompany(brochure=").append(this.brochure).append(", company=").append(this.company).append(')');
        return sb.toString();
    }
}
