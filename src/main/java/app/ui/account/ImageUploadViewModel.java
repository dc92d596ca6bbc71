/*
 * Holds upload state for the user's images and runs uploads through the repository obtained from
 * ServiceLocator. uploadImage wraps the upload in a function handed to addDisposable. The upload
 * itself is an UploadUserImageAction turned into a Completable on the io scheduler, and both
 * callbacks post to imageUploaded. enqueue lets other code register further work through the same
 * addDisposable.
 */
package app.ui.account;

import android.app.Application;
import android.graphics.Bitmap;

import app.shoppinglist2.BaseViewModel;
import base.SingleLiveEvent;
import com.sydara.sydara.v2.user.images.UserImageUploadData;
import app.di.ServiceLocator;
import images.UserImagesRepository;
import tasks.UploadUserImageAction;

import java.util.List;

public final class ImageUploadViewModel extends BaseViewModel {
	/**
	 * Carries no payload, so observers cannot tell success from failure through it.
	 */
	public final SingleLiveEvent<kotlin.Unit> imageUploaded;
	// Set from the io threads of their loads (ImagesForwarder, ListForwarder): ObservableState posts there.
	public final app.shoppinglist2.ObservableState<List<String>> imageUrls;
	public final app.shoppinglist2.ObservableState<List<String>> imageNames;
	public final androidx.lifecycle.MutableLiveData<Integer> uploadState;
	public final SingleLiveEvent<Bitmap> selectedBitmap;

	public final UserImagesRepository repository;

	public ImageUploadViewModel(Application app) {
		super(app);
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.repository = (UserImagesRepository) ServiceLocator.userImagesRepository.getValue();
		this.imageUploaded = new SingleLiveEvent<>();
		this.imageUrls = new app.shoppinglist2.ObservableState<>();
		this.imageNames = new app.shoppinglist2.ObservableState<>();
		this.uploadState = new androidx.lifecycle.MutableLiveData<>();
		this.selectedBitmap = new SingleLiveEvent<>();
	}

    public final void uploadImage(UserImageUploadData imageData, String userId, String formDataName) {
        final class UploadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            /**
             * The action, its arguments and the Completable are created only when this function is
             * invoked, not when uploadImage is called.
             */
            @Override public Object invoke() {
                UserImagesRepository imagesRepository = ImageUploadViewModel.this.repository;
                UserImageUploadData data = imageData;
                String user = userId;
                String formName = formDataName;
                // The argument order differs from uploadImage's parameters: the form data name
                // comes before the user id.
                UploadUserImageAction uploadAction = new UploadUserImageAction(data, formName, user, imagesRepository);
                ImageUploadViewModel viewModel;
                // Success and failure both signal that the upload has finished
                return fk.a_2.d(new io.reactivex.internal.operators.completable.CompletableCreate(uploadAction).subscribeOn(io.reactivex.schedulers.Schedulers.io()), new EmitUnitOnError(viewModel = ImageUploadViewModel.this), new EmitUnitAction(viewModel));
            }

            public UploadTask() {
                super(0);
            }
        }
        // Each call creates a new UploadTask that captures its own arguments.
        this.addDisposable(new UploadTask());
    }

    /** Starts a query of the repository (FetchAccountSupplier ...); its subscription ends with the view model. */
    public final void enqueue(kotlin.jvm.functions.Function0<? extends io.reactivex.disposables.Disposable> action) {
        addDisposable(action);
    }
}
