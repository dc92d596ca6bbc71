package app.sharing.dialogs;

import android.os.Bundle;

import com.sydara.sydara.v2.company.Company;

// Receives the company picked in the picker dialog and hands it to the callback.
public final class CompanySelectedListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function1<Company, kotlin.Unit>        onCompanySelected;

    public final CompanyPickerDialog owner;

    @Override
    public Object invoke(Object object, Object object1) {
        String s      = (String) object;
        Bundle bundle = (Bundle) object1;
        tf.b_2.h(s, "$noName_0");
        tf.b_2.h(bundle, "bundle");
        String string = bundle.getString("selected_company");
        if (string != null) {
            Company company = owner.companyFromJson(string);
            if (company != null) {
                onCompanySelected.invoke(company);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public CompanySelectedListener(kotlin.jvm.functions.Function1<? super Company, kotlin.Unit>        function1,
                            CompanyPickerDialog        dialog) {
        super(2);
        // The cast narrows the generic type without a runtime check; only g(company) is ever
        // called on the result.
        onCompanySelected = (kotlin.jvm.functions.Function1<Company, kotlin.Unit>) function1;
        owner             = dialog;
    }
}
