package app.media;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tf.Intrinsics;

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
}
