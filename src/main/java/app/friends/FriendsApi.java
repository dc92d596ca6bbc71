/*
 * Retrofit declarations of the friends endpoints. Each method returns a Call that runs only when
 * executed or enqueued, and @Query values are added to the request URL.
 */
package app.friends;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.friends.Friend;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.ShareLinkBody;

import java.util.List;

import kotlin.Unit;
import retrofit2.Call;

public interface FriendsApi {
    @GET("Friend/GetFriends")
    Call<DataResponse<List<Friend>>> getFriends();


    /**
     * ResultCallable kind 0 calls this and treats only a successful response as done.
     */
    @POST("Friend/Unfriend")
    Call<Unit> unfriend(@Query("friendUserId") long friendUserId);

    /**
     * DeferredTask always sends isAccepted as true, with the link's shareToken as token.
     */
    @POST("Friend/Link/Respond")
    Call<Unit> respondToLink(@Query("token") String token,
                           @Query("isAccepted") boolean isAccepted);

    @GET("Friend/Link/Get")
    Call<DataResponse<ShareInvitation>> getLinkInvitation(@Query("token") String token);

    @POST("Friend/Link/Create")
    Call<DataResponse<com.sydara.sydara.v2.shoppinglist.shared.ShareLinkResponse>> createLink(
            @Body ShareLinkBody linkBody
    );
}
