package images;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import app.account.AccountViewModel;
import app.api.ImageUploadApi;
import com.sydara.sydara.v2.user.images.UserImageUploadData;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pricing.PricingRepository;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The user's pictures (profile picture and banner): the gallery's images and the app's default
 * pictures to choose from, and the upload of the chosen one through ImageUploadApi. Callers name it
 * images.ImageRepository, pricing.ImageUploadRepository and app.imagepicker.ImagePickerHelper too.
 * All calls block; the callers run them on the io scheduler.
 */
public final class UserImagesRepository {
    /** Default profile pictures ic_profile_1 .. ic_profile_15 (BackgroundTask mode 12 lists them). */
    public static final int DEFAULT_PROFILE_IMAGES = 15;

    public final ImageUploadApi api;
    public final PricingRepository resources;
    public final AccountViewModel accountViewModel;
    private final Random random = new Random();

    public UserImagesRepository(ImageUploadApi api, PricingRepository resources, AccountViewModel accountViewModel) {
        this.api = api;
        this.resources = resources;
        this.accountViewModel = accountViewModel;
    }

    /** The gallery's image paths, newest first. */
    public final List<String> loadGalleryImages() {
        return resources.loadGalleryImagePaths();
    }

    /** The drawable of one default profile picture picked at random (0 when the app has none). */
    public final int pickDefaultProfileImage() {
        return resources.drawableId("ic_profile_" + (random.nextInt(DEFAULT_PROFILE_IMAGES) + 1));
    }

    /**
     * Uploads the picture as the user's image of this kind ("profile-img", "banner-img"), then
     * reloads the user's details so that the new picture's path shows. Throws on a failed upload.
     */
    public final void uploadImage(UserImageUploadData data, String formDataName, String userId) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), data.getImageFile());
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", data.getImageFile().getName(), body);
        Response<Unit> response = api.uploadImage(part, userId, formDataName).execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        AccountViewModel.refresh$default(accountViewModel, false, 1);
    }
}
