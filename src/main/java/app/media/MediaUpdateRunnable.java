/*
 * Records one media item as completed, meant for the repository executor's thread. Holding the
 * repository lock, it adds the id to the completed set, removes it from the pending list, and
 * records it in the BrochureOverviewSource set and its completion store.
 */
package app.media;

import app.brochure.db.BrochureOverviewSource;

import kotlin.jvm.internal.Intrinsics;

public final class MediaUpdateRunnable implements Runnable {

    public final MediaRepositoryExecutor repositoryExecutor;
    public final long mediaId;

    public MediaUpdateRunnable(MediaRepositoryExecutor repositoryExecutor, long mediaId) {
        this.repositoryExecutor = repositoryExecutor;
        this.mediaId = mediaId;
    }

    @Override
    public final void run() {
        MediaRepositoryExecutor repositoryExecutor = this.repositoryExecutor;
        long mediaId = this.mediaId;
        Intrinsics.checkNotNullParameter(repositoryExecutor, "this$0");
        CompanyMediaRepository repository = repositoryExecutor.repository;
        // Holding the repository lock keeps these four updates together with respect to
        // resetCompletedMediaIds, which clears the set under the same lock.
        synchronized (repository) {
            repository.completedMediaIds.add(mediaId);
            // Removes the first matching id by value; an id that is not pending leaves the list
            // unchanged.
            repository.pendingMediaIds.remove(Long.valueOf(mediaId));
            BrochureOverviewSource overviewSource = repository.brochureOverviewRepository;
            overviewSource.completedIds.add(mediaId);
            overviewSource.completionStore.markCompleted(mediaId);
        }
    }
}
