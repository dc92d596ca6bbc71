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
	 * Fired after every upload attempt, so observers cannot tell success from failure through it.
	 */
	public final SingleLiveEvent<kk.l_2> imageUploaded;
	public final androidx.lifecycle.w_2<List<String>> imageUrls;
	public final androidx.lifecycle.w_2<List<String>> imageNames;
	public final androidx.lifecycle.w_2<Integer> uploadState;
	public final SingleLiveEvent<Bitmap> selectedBitmap;

	public final UserImagesRepository repository;

	public ImageUploadViewModel(Application app) {
		super(app);
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Resolved once, when the view model is constructed.
        this.repository = (UserImagesRepository) ((kk.h_2) ServiceLocator.userImagesRepository).getValue();
		this.imageUploaded = new SingleLiveEvent<>();
		this.imageUrls = new androidx.lifecycle.w_2<>();
		this.imageNames = new androidx.lifecycle.w_2<>();
		this.uploadState = new androidx.lifecycle.w_2<>();
		this.selectedBitmap = new SingleLiveEvent<>();
	}

    /**
     * The arguments are captured by UploadTask, and the whole task is passed to addDisposable.
     */
    public final void uploadImage(UserImageUploadData imageData, String userId, String formDataName) {
        final class UploadTask extends vk.i_2 implements uk.a_2 {
            @Override public Object a() {
                UserImagesRepository imagesRepository = ImageUploadViewModel.this.repository;
                UserImageUploadData data = imageData;
                String user = userId;
                String formName = formDataName;
                // UploadUserImageAction takes the form name before the user id, the reverse of
                // uploadImage's parameter order.
                UploadUserImageAction uploadAction = new UploadUserImageAction(data, formName, user, imagesRepository);
                ImageUploadViewModel viewModel;
                // Success and failure both signal that the upload has finished
                return fk.a_2.d(new sj.b_2(uploadAction).h(gk.a_2.c), new EmitUnitOnError(viewModel = ImageUploadViewModel.this), new EmitUnitAction(viewModel));
            }

            public UploadTask() {
                super(0);
            }
        }
        this.addDisposable(new UploadTask());
    }
}
