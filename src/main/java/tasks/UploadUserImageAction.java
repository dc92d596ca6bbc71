/*
 * Runs one upload of a user's picture each time the Completable is subscribed to, then signals
 * completion; the upload data, form field name and user id go to the repository unchanged.
 */
package tasks;

import com.sydara.sydara.v2.user.images.UserImageUploadData;
import images.UserImagesRepository;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Uploads one picture of the user on subscription and completes; a failed upload ends in onError.
 */
public final class UploadUserImageAction implements CompletableOnSubscribe {
    public final UserImageUploadData data;
    public final String formDataName;
    public final String userId;
    public final UserImagesRepository repository;

    public UploadUserImageAction(UserImageUploadData data, String formDataName, String userId, UserImagesRepository repository) {
        this.data = data;
        this.formDataName = formDataName;
        this.userId = userId;
        this.repository = repository;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // Called directly on the subscribing thread; if it throws, the line below is never
        // reached.
        repository.uploadImage(data, formDataName, userId);
        // Reached only when uploadImage returns without an exception.
        emitter.onComplete();
    }
}
