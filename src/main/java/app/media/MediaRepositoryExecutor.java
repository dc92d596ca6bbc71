package app.media;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs the repository with a single worker thread.
 */
public final class MediaRepositoryExecutor {
    public final ExecutorService executor;
    public final CompanyMediaRepository repository;

    public MediaRepositoryExecutor(CompanyMediaRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "companyMediaRepository");
        this.repository = repository;
        // A single thread runs the tasks one at a time, in the order they were submitted.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor()");
        this.executor = executorService;
    }

    /** The single worker thread that media updates (MediaUpdateRunnable) and loads run on. */
    public final ExecutorService getExecutor() {
        return this.executor;
    }

    /**
     * Forgets the media marked completed in this repository, under the repository's lock (the same
     * one MediaUpdateRunnable holds), so a new company screen starts with none completed.
     */
    public final void resetCompletedMediaIds() {
        synchronized (this.repository) {
            this.repository.completedMediaIds.clear();
        }
    }

    /**
     * The brochure tab data of a company, read off the main thread: the publisher's latest media of
     * the type from the server (sorted valid, future, expired, as the overview lists are), the other
     * companies of its category as the similar companies, and the brochures of those that are
     * already stored. A company not in the store, or one without a category, has no similar
     * companies.
     */
    public final io.reactivex.Single<app.brochure.data.BrochureData> getOverviewDataForCompany(final long publisherId,
            final com.sydara.sydara.v2.brochure.MediaItemType mediaItemType) {
        return io.reactivex.Single.fromCallable(() -> {
            java.util.List<com.sydara.sydara.v2.brochure.overview.BrochureOverview> own =
                    new java.util.ArrayList<>(new MediaFetchCallable(repository, publisherId, mediaItemType, 0).call());
            own.sort(new app.brochure.loader.BrochureOverviewComparator());
            java.util.List<com.sydara.sydara.v2.company.Company> similar = new java.util.ArrayList<>();
            java.util.List<com.sydara.sydara.v2.brochure.overview.BrochureOverview> similarBrochures = new java.util.ArrayList<>();
            com.sydara.sydara.v2.company.Company company = repository.companyRepository.getCompanyByPublisherId(publisherId);
            if (company != null && company.getCategoryId() != 0) {
                for (com.sydara.sydara.v2.company.Company other
                        : repository.companyRepository.getCompaniesSortedByCategory().blockingFirst()) {
                    if (other.getCategoryId() == company.getCategoryId() && other.getPublisherId() != publisherId) {
                        similar.add(other);
                        similarBrochures.addAll(repository.overviewDao.observeByPublisher(other.getPublisherId()).blockingFirst());
                    }
                }
            }
            return new app.brochure.data.BrochureData(similar, own, similarBrochures);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
