/*
 * Holds the sources for a company's media, together with the shared sets of completed and pending
 * media ids, and loads a publisher's latest media of one type as an RxJava Flowable.
 * fetchOverviews runs MediaFetchCallable in mode 0 on the io scheduler, and
 * observePublisherBrochures adds delivery on the main thread. MediaUpdateRunnable and
 * MediaRepositoryExecutor.resetCompletedMediaIds change completedMediaIds while holding the lock
 * on this instance.
 */
package app.media;

import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import app.brochure.db.BrochureOverviewDao;
import app.brochure.db.BrochureOverviewSource;

import app.company3.CompanyViewModel;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Flowable;

import io.reactivex.internal.operators.flowable.FlowableFromCallable;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyMediaRepository {

    public final CompanyViewModel companyRepository;

    /**
     * Insertion-ordered set: adding an id twice keeps a single entry.
     */
    public final Set<Long> completedMediaIds;

    public final BrochureOverviewDao overviewDao;
    public final BrochureOverviewSource brochureOverviewRepository;
    /**
     * Plain list in which duplicates are allowed. MediaUpdateRunnable removes an id by value,
     * which drops only its first occurrence.
     */
    public List<Long> pendingMediaIds;

    public CompanyMediaRepository(BrochureOverviewDao overviewDao, BrochureOverviewSource brochureOverviewRepository, CompanyViewModel companyRepository) {
        this.completedMediaIds = new LinkedHashSet();
        this.pendingMediaIds = new ArrayList();
        Intrinsics.checkNotNullParameter(overviewDao, "overviewDao");
        Intrinsics.checkNotNullParameter(brochureOverviewRepository, "brochureOverviewRepository");
        Intrinsics.checkNotNullParameter(companyRepository, "companyRepository");
        this.overviewDao = overviewDao;
        this.brochureOverviewRepository = brochureOverviewRepository;
        this.companyRepository = companyRepository;
    }

    public final Flowable<List<BrochureOverview>> fetchOverviews(long companyId, MediaItemType mediaItemType) {
        Intrinsics.checkNotNullParameter(mediaItemType, "mediaItemType");
        // fromCallable runs the request once per subscriber on an io thread, emits the one
        // resulting list and completes. A thrown exception or a null result arrives as onError.
        Flowable<List<BrochureOverview>> subscribeOn = new FlowableFromCallable<>(new MediaFetchCallable(this, companyId, mediaItemType, 0)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "fromCallable {\n         \u2026scribeOn(Schedulers.io())");
        return subscribeOn;
    }

    /**
     * The publisher's latest media of the type (fetchOverviews), delivered on the main thread: the
     * news tab's loader (companynews.PublisherBrochuresLoader) sets its LiveData with each list.
     */
    public final Flowable<List<BrochureOverview>> observePublisherBrochures(long publisherId, MediaItemType mediaItemType) {
        // Emissions move to the main thread, while the fetch itself still runs on io because
        // subscribeOn applies upstream.
        return fetchOverviews(publisherId, mediaItemType).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
