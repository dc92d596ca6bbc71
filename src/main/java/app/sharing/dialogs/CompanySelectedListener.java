package app.sharing.dialogs;

import android.os.Bundle;

import com.sydara.sydara.v2.company.Company;

// Receives the company picked in the picker dialog and hands it to the callback.
public final class CompanySelectedListener extends vk.i_2 implements uk.p_2 {

    public final uk.l_2<Company, kk.l_2>        onCompanySelected;

    public final CompanyPickerDialog owner;

    @Override
    public Object f(Object object, Object object1) {
        String s      = (String) object;
        Bundle bundle = (Bundle) object1;
        tf.b_2.h(s, "$noName_0");
        tf.b_2.h(bundle, "bundle");
        String string = bundle.getString("selected_company");
        if (string != null) {
            Company company = (Company) owner.companyAdapter.b(string);
            if (company != null) {
                onCompanySelected.g(company);
            }
        }
        return kk.l_2.a;
    }

    public CompanySelectedListener(uk.l_2<? super Company, kk.l_2>        function1,
                            CompanyPickerDialog        dialog) {
        super(2);
        // The cast narrows the generic type without a runtime check; only g(company) is ever
        // called on the result.
        onCompanySelected = (uk.l_2<Company, kk.l_2>) function1;
        owner             = dialog;
    }
}
