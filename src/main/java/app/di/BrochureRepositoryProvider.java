package app.di;

import app.follow.FollowedCompanyRepository;

import com.sydara.sydara.v2.db.AppDatabase;

import gj.d0_2;

import kk.h_2;

import app.update.UserPrefs;

import app.util.i_2;

public final class BrochureRepositoryProvider extends i_2 implements uk.a_2 {

    public static final BrochureRepositoryProvider INSTANCE = new BrochureRepositoryProvider();

    @Override
    public Object a() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // BrochureServiceProvider reads this result through brochureRepoProvider and passes it on
        // to CompanyFollowManager.
        AppDatabase db = serviceLocator.getDatabase();
        tf.b_2.g(db, "appDb");
        UserPrefs brochureDao = (UserPrefs) ((h_2) ServiceLocator.brochureDaoProvider).getValue();
        // The variable named gson holds the Moshi instance returned by getMoshi.
        d0_2 gson = serviceLocator.getMoshi();
        return new FollowedCompanyRepository(db, brochureDao, gson);
    }

    public BrochureRepositoryProvider() {
        super(0);
    }

}
