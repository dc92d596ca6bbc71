/*
 * Shared do-nothing one-argument function that takes a Company and returns Unit; the adapter's
 * onCompanyClick starts out as this INSTANCE.
 */
package app.brochure.overview2;

import com.sydara.sydara.v2.company.Company;

public final class CompanyClickNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CompanyClickNoOp INSTANCE = new CompanyClickNoOp();

    public CompanyClickNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        tf.b_2.h((Company) value, "it");
        return kotlin.Unit.INSTANCE;
    }
}
