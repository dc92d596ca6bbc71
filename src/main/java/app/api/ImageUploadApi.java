package app.api;

import kotlin.Unit;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Uploads of user pictures (profile picture, banner) to the static host.
 */
public interface ImageUploadApi {

    /** Stores one picture of the user under the given kind ("profile-img", "banner-img"). */
    @Multipart
    @POST("Image/Upload")
    Call<Unit> uploadImage(@Part MultipartBody.Part image,
                           @Query("userId") String userId,
                           @Query("type") String type);
}
