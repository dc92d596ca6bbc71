/*
 * Wraps the NameRepository held in nameRepositoryProvider in a new NameInteractor. Resolving the
 * holder builds the repository on first use and reuses it afterward.
 */
package app.di;

import app.naming.NameInteractor;
import app.naming.NameRepository;

public final class PushProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PushProvider2 INSTANCE = new PushProvider2();

    public PushProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        NameRepository nameRepository = (NameRepository) ServiceLocator.nameRepositoryProvider.getValue();
        return new NameInteractor(nameRepository);
    }
}
