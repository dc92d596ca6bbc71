/*
 * Supplies two RxJava callbacks bound to one source and brochure id. As a SingleOnSubscribe it
 * serves a single overview from the local DAO, falling back to a blocking API call whose result is
 * emitted and then stored. As a Function it turns an already-loaded flag into a Completable that
 * either does nothing or runs a BrochureOverviewTask sync.
 */
package app.brochure.db;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import tf.Intrinsics;

public final class BrochureOverviewLoader implements io.reactivex.SingleOnSubscribe, io.reactivex.functions.Function {
    public final BrochureOverviewSource owner;
    public final long brochureId;

    public BrochureOverviewLoader(BrochureOverviewSource owner, long brochureId, int kind) {
        this.owner = owner;
        this.brochureId = brochureId;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter completionSink) throws Exception {
        BrochureOverviewSource owner = this.owner;
        long id = this.brochureId;
        Intrinsics.h(owner, "this$0");
        BrochureOverview overviewInDb = owner.overviewDao.getOverview(id);
        if (overviewInDb != null) {
            completionSink.onSuccess(overviewInDb);
            return;
        }
        // execute() is synchronous, so this blocks the subscribing thread; an exception it throws
        // ends the Single with an error.
        Brochure brochureFromApi = (Brochure) owner.api.getMediaDetails(id).execute().body();
        if (brochureFromApi != null) {
            BrochureOverview overview = brochureFromApi.toOverview();
            completionSink.onSuccess(overview);
            // The caller is notified before the row is written, and the stored overview comes from
            // a second toOverview() call.
            owner.overviewDao.insertOverview(brochureFromApi.toOverview());
        } else {
            completionSink.onError(new IllegalStateException("No brochure details for id " + id));
        }
    }

    @Override
    public Object apply(Object alreadyLoaded) {
        final BrochureOverviewSource owner = this.owner;
        final long brochureId = this.brochureId;
        Boolean loaded = (Boolean) alreadyLoaded;
        Intrinsics.h(owner, "this$0");
        Intrinsics.h(loaded, "alreadyLoaded");
        // Fetches the overviews only when they were not loaded before
        io.reactivex.Completable result;
        if (loaded) {
            result = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
        } else {
            // onErrorComplete turns a failed sync into normal completion, and subscribeOn(io)
            // keeps the network call off the subscriber's thread.
            result = new io.reactivex.internal.operators.completable.CompletableFromAction(new BrochureOverviewTask(owner, brochureId)).onErrorComplete().subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
        return result;
    }
}
