/*
 * Builds the FollowedCompanyRepository that ServiceLocator's brochureRepoProvider Lazy holds. It
 * combines three objects: the app database, the UserPrefs held by brochureDaoProvider and the
 * Moshi shared through getMoshi.
 */
package app.di;

import app.follow.FollowedCompanyRepository;

import com.sydara.sydara.v2.db.AppDatabase;

import com.squareup.moshi.Moshi;

import kotlin.Lazy;

import app.update.UserPrefs;

import kotlin.jvm.internal.Lambda;

public final class BrochureRepositoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final BrochureRepositoryProvider INSTANCE = new BrochureRepositoryProvider();

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        AppDatabase db = serviceLocator.getDatabase();
        tf.b_2.g(db, "appDb");
        // The cast to UserPrefs fails with a ClassCastException if brochureDaoProvider's value is
        // of another type.
        UserPrefs brochureDao = (UserPrefs) ServiceLocator.brochureDaoProvider.getValue();
        Moshi gson = serviceLocator.getMoshi();
        return new FollowedCompanyRepository(db, brochureDao, gson);
    }

    public BrochureRepositoryProvider() {
        super(0);
    }

}
