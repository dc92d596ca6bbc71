package tasks;

import app.media.CompanyMediaRepository;
import app.media.MediaRepositoryExecutor;

import java.util.ArrayList;

/**
 * Loads the ids of the stored media not yet read as the repository's pending media, on the repository's worker
 * thread (app.dispatch.DispatchRunnable kind 24, after a company screen has reset the completed ids). Runs under the
 * repository's lock, the one MediaUpdateRunnable holds when it moves an id from pending to completed.
 */
public final class LoadTask implements Runnable {
    public final MediaRepositoryExecutor repositoryExecutor;

    public LoadTask(MediaRepositoryExecutor repositoryExecutor) {
        this.repositoryExecutor = repositoryExecutor;
    }

    @Override
    public void run() {
        CompanyMediaRepository repository = this.repositoryExecutor.repository;
        synchronized (repository) {
            repository.pendingMediaIds = new ArrayList<>(repository.overviewDao.getUnreadIds());
        }
    }
}
