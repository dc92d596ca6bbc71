package app.section;

import app.company.list.CompanyListItemType;

import com.sydara.sydara.v2.company.Company;

import kotlin.jvm.internal.Intrinsics;

/**
 * A model class that represents the data for a section in the company list.
 */
public final class SectionModel {
    /**
     * The label for the section.
     */
    public final String label;

    /**
     * The company associated with the section.
     */
    public final Company company;

    /**
     * The type of the section.
     */
    public final CompanyListItemType sectionViewType;

    /**
     * Constructor for the SectionModel class.
     *
     * @param label           The label for the section.
     * @param company         The company associated with the section.
     * @param sectionViewType The type of the section.
     */
    public SectionModel(String label, Company company, CompanyListItemType sectionViewType) {
        // Fields are stored exactly as passed; nothing is checked for null here.
        this.label = label;
        this.company = company;
        this.sectionViewType = sectionViewType;
    }

    /**
     * Returns a string representation of the SectionModel object.
     *
     * @return A string representation of the SectionModel object.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SectionModel(label=").append(label).append(", company=")
                .append(company).append(", sectionViewType=").append(sectionViewType).append(')');
        return builder.toString();
    }


    @Override
    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param o The reference object with which to compare.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    public boolean equals(Object o) {
        // The same instance is always equal, so the field checks are skipped.
        if (this == o) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(o instanceof SectionModel)) {
            return false;
        }
        SectionModel sectionModel = (SectionModel) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals().
        if (!Intrinsics.areEqual(label, sectionModel.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(company, sectionModel.company)) {
            return false;
        }
        // The view type is compared by reference, not with equals().
        return sectionViewType == sectionModel.sectionViewType;
    }

    @Override
    /**
     * Returns a hash code value for the SectionModel object.
     *
     * @return A hash code value for the SectionModel object.
     */
    public int hashCode() {
        // Uses the same three fields as equals, so equal models hash alike: ((31 * label) +
        // company) * 31 + type.
        int result = label.hashCode();
        result = 31 * result + company.hashCode();
        result = 31 * result + sectionViewType.hashCode();
        return result;
    }
}
