/*
 * Keeps the list of followed companies as a SyncedValue that starts empty and is persisted as JSON
 * in a user preference. fetchValue parses the stored string with a Moshi adapter for
 * List<Company>. load wraps a BackgroundTask on this repository in a Single. onValueChanged writes
 * each new list back to the same preference. The adapter is held in a Lazy, and both reading and
 * writing use it.
 */
package app.follow;

import app.api.BackgroundTask;
import app.api.SyncedValue;
import app.update.UserPrefs;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.db.AppDatabase;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;

import java.util.List;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowedCompanyRepository extends SyncedValue {
    public final Lazy adapter$delegate;
    public final AppDatabase database;
    public final Moshi moshi;
    public final UserPrefs prefs;

    public FollowedCompanyRepository(final AppDatabase appDatabase, final UserPrefs prefs, final Moshi moshi) {
        super(EmptyList.INSTANCE);
        Intrinsics.checkNotNullParameter(prefs, "userPrefs");
        this.database = appDatabase;
        this.prefs = prefs;
        this.moshi = moshi;
        this.adapter$delegate = ia.b0_2.r(new AdapterInitializer());
    }

    final class AdapterInitializer extends Lambda implements Function0 {
        AdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The parameterized type is needed because List.class alone would not tell Moshi the
            // element type.
            return FollowedCompanyRepository.this.moshi.adapter(Types.newParameterizedType(List.class, Company.class));
        }
    }

    @Override
    public Object fetchValue() {
        List list;
        UserPrefs prefs = this.prefs;
        String str = (String) prefs.followedPublishersPref.getValue(prefs, UserPrefs.delegates[1]);
        // With nothing stored, the fetched value is null rather than an empty list.
        if (str == null) {
            list = null;
        } else {
            Object value = this.adapter$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-adapter>(...)");
            try {
            list = (List) ((JsonAdapter) value).fromJson(str);
            } catch (java.io.IOException e) {
                // An IOException from parsing is rethrown unchecked, since fetchValue declares no
                // checked exceptions.
                throw new java.io.UncheckedIOException(e);
            }
        }
        return list;
    }

    @Override
    public Single<List<Company>> load() {
        BackgroundTask task = new BackgroundTask(this);
        return new io.reactivex.internal.operators.single.SingleFromCallable<>(task);
    }

    @Override
    public void onValueChanged(Object obj) {
        List list = (List) obj;
        UserPrefs prefs = this.prefs;
        Object value = this.adapter$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-adapter>(...)");
        String json = ((JsonAdapter) value).toJson(list);
        // Uses the same preference and delegate index as fetchValue, so a saved list is what the
        // next fetch reads.
        prefs.followedPublishersPref.setValue(prefs, UserPrefs.delegates[1], json);
    }

    /** Reads the followed companies again and stores them (SyncedValue.refresh). */
    public final io.reactivex.Completable refreshFollowedCompanies() {
        return refresh();
    }

    /** The followed companies as stored now (an empty list before any was saved). */
    @SuppressWarnings("unchecked")
    public final List<Company> getFollowedCompanies() {
        return (List<Company>) getValue();
    }

    /** The followed companies, again on every change (the cached list first, if there is one). */
    public final io.reactivex.Flowable<List<Company>> observe() {
        return this.messages;
    }
}
