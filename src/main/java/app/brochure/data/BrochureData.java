/*
 * Immutable value holder for one brochure screen's data: recommended companies, a list of brochure
 * overviews, and the overviews of the recommended companies. equals, hashCode and toString use all
 * three lists. The getters return the stored list references as they are, without copying them.
 */
package app.brochure.data;

import android.support.v4.media.d_2;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.company.Company;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrochureData {
  public final List<Company> recommendedCompanies;
  public final List<BrochureOverview> companyBrochureList;
  public final List<BrochureOverview> recommendedCompaniesBrochureList;

  public BrochureData(List<Company> recommendedCompanies,
					  List<BrochureOverview> companyBrochureList,
					  List<BrochureOverview> recommendedCompaniesBrochureList) {
    // Only the third list is null-checked. A null there throws a NullPointerException that names
    // the parameter, while the other two lists are stored as given.
    Intrinsics.checkNotNullParameter(recommendedCompaniesBrochureList, "recommendedCompaniesBrochureList");
    this.recommendedCompanies = recommendedCompanies;
    this.companyBrochureList = companyBrochureList;
    this.recommendedCompaniesBrochureList = recommendedCompaniesBrochureList;
  }

  @Override
  public boolean equals(Object o) {
	if (this == o) return true;
    if (!(o instanceof BrochureData)) return false;
    BrochureData other = (BrochureData) o;
    // areEqual treats two nulls as equal and otherwise uses the lists' own equals, which compares
    // the elements in order.
    if (!Intrinsics.areEqual(recommendedCompanies, other.recommendedCompanies)) return false;
    if (!Intrinsics.areEqual(companyBrochureList, other.companyBrochureList)) return false;
    if (!Intrinsics.areEqual(recommendedCompaniesBrochureList, other.recommendedCompaniesBrochureList)) return false;
    return true;
  }

  @Override
  public int hashCode() {
	// The hash works out to h1*961 + h2*31 + h3. With list hashes 1, 2 and 3, this gives 31, then
	// (2+31)*31 = 1023, then 3+1023 = 1026.
	int result = recommendedCompanies.hashCode() * 31;
    result = (companyBrochureList.hashCode() + result) * 31;
    return recommendedCompaniesBrochureList.hashCode() + result;
  }

  @Override
  public String toString() {
	StringBuilder sb = d_2.a("BrochureData(recommendedCompanies=");
    sb.append(recommendedCompanies);
    sb.append(", companyBrochureList=").append(companyBrochureList);
    sb.append(", recommendedCompaniesBrochureList=").append(recommendedCompaniesBrochureList);
    sb.append(')');
    return sb.toString();
  }

  /** Getters under the names the company brochures screen (CompanyBrochureFragment) reads. */
  public List<Company> getRecommendedCompanies() {
    return recommendedCompanies;
  }

  public List<BrochureOverview> getCompanyBrochureList() {
    return companyBrochureList;
  }

  public List<BrochureOverview> getRecommendedCompaniesBrochureList() {
    return recommendedCompaniesBrochureList;
  }
}
