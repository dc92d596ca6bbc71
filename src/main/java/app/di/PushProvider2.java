package app.di;

import names.NameInteractor;
import names.NameRepository;

/**
 * Builds NameInteractor around the NameRepository resolved from nameRepositoryProvider; nothing
 * else is injected.
 */
public final class PushProvider2 extends vk.i_2 implements uk.a_2 {
    public static final PushProvider2 INSTANCE = new PushProvider2();

    public PushProvider2() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        NameRepository nameRepository = (NameRepository) ((kk.h_2) ServiceLocator.nameRepositoryProvider).getValue();
        return new NameInteractor(nameRepository);
    }
}
