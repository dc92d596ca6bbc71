package app.brochure.overview2;

import com.sydara.sydara.v2.company.Company;

/**
 * The default onCompanyClick. It does nothing with the company it receives.
 */
public final class CompanyClickNoOp extends vk.i_2 implements uk.l_2 {
    public static final CompanyClickNoOp INSTANCE = new CompanyClickNoOp();

    public CompanyClickNoOp() {
        super(1);
    }

    @Override
    public Object g(Object value) {
        tf.b_2.h((Company) value, "it");
        return kk.l_2.a;
    }
}
