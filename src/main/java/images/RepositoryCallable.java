package images;

import java.util.concurrent.Callable;

/**
 * One query of the user-images repository, by mode: 0 lists the gallery's image paths, 1 picks a
 * default profile picture (its drawable id).
 */
public final class RepositoryCallable implements Callable<Object> {
    public final UserImagesRepository repository;
    public final int mode;

    public RepositoryCallable(UserImagesRepository repository, int mode) {
        this.repository = repository;
        this.mode = mode;
    }

    @Override
    public Object call() {
        if (mode == 0) {
            return repository.loadGalleryImages();
        }
        return Integer.valueOf(repository.pickDefaultProfileImage());
    }
}
