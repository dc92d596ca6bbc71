package app.sharing.dialogs;

import com.sydara.sydara.v2.company.Company;

import java.util.Comparator;

// Ascending order: the pinned company first, then selected companies by their order,
// then the rest by click count, most clicked first.
public final class CompanyOrderComparator<T>      implements Comparator {

    public final String pinnedName;

    public final CompanyPickerDialog owner;

    @Override
    public final int compare(Object object, Object object1) {
        Company company = (Company) object;
        Integer num;
        if (tf.b_2.b(company.getName(), pinnedName)) {
            num = Integer.valueOf(0);
        } else if (owner.selectedIds.contains(company.getId())) {
            num = Integer.valueOf(company.getOrder());
        } else {
            num = Integer.valueOf(Integer.MAX_VALUE - (int) company.getClickCount());
        }

        Company        company2      = (Company) object1;
        Integer        order2;
        if (tf.b_2.b(company2.getName(), pinnedName)) {
            order2 = Integer.valueOf(0);
        } else if (owner.selectedIds.contains(company2.getId())) {
            order2 = Integer.valueOf(company2.getOrder());
        } else {
            order2 = Integer.valueOf(Integer.MAX_VALUE - (int) company2.getClickCount());
        }

        return kotlin.comparisons.ComparisonsKt.compareValues(num, order2);
    }

    public CompanyOrderComparator(String        string, CompanyPickerDialog        dialog) {
        pinnedName = string;
        owner = dialog;
    }
}
