/*
 * A no-op tab callback for screens that only need the view model to load data on tab changes.
 */
package app.company;

import com.sydara.sydara.v2.company.CompanySort;

/**
 * Function that ignores the given {@link CompanySort}.
 */
public final class EmptyCompanyClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Holds no state, so this single shared instance can be used everywhere.
     */
    public static final EmptyCompanyClickHandler instance = new EmptyCompanyClickHandler();

    public EmptyCompanyClickHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        tf.b_2.h((CompanySort) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
