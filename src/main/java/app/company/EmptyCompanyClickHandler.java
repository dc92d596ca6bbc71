package app.company;

import com.sydara.sydara.v2.company.CompanySort;

/**
 * Function that ignores the given {@link CompanySort}.
 */
public final class EmptyCompanyClickHandler extends vk.i_2 implements uk.l_2 {

    /**
     * One shared instance is enough, since the handler holds no state.
     */
    public static final EmptyCompanyClickHandler instance = new EmptyCompanyClickHandler();

    public EmptyCompanyClickHandler() {
        super(1);
    }

    @Override
    public Object g(Object obj) {
        // Any tab is accepted and nothing happens.
        tf.b_2.h((CompanySort) obj, "it");
        return kk.l_2.a;
    }
}
