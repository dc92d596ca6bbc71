/*
 * Builds a fresh CompanyRepositoryHolder on each invoke from ServiceLocator's search index. It
 * holds no fields, so the shared INSTANCE serves every caller.
 */
package app.di;

import app.company2.CompanyRepositoryHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsProvider2 extends Lambda<CompanyRepositoryHolder> implements Function0<CompanyRepositoryHolder> {
    /**
     * Stateless singleton, usable wherever a Function0 is expected.
     */
    public static final AnalyticsProvider2 INSTANCE = new AnalyticsProvider2();

    public AnalyticsProvider2() {
        super(0);
    }

    @Override
    public CompanyRepositoryHolder invoke() {
        return new CompanyRepositoryHolder(
                ServiceLocator.INSTANCE.getSearchIndex());
    }
}
