/*
 * Declares the Retrofit endpoints for shared shopping lists, share links and invitations, grouped
 * by sender and receiver role. Each method returns a Call that does nothing until it is executed.
 * Endpoints typed Call<Unit> are checked only for success, while the ones wrapped in DataResponse
 * carry a payload read through getData. Three default methods alias existing endpoints.
 */
package app.sharing;

import retrofit2.Call;

import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.shoppinglist.api.AddOrUpdateShoppingItemBody;
import com.sydara.sydara.v2.shoppinglist.api.CopiedShoppingItemInfo;
import com.sydara.sydara.v2.shoppinglist.api.CopyShoppingListItemsBody;
import com.sydara.sydara.v2.shoppinglist.api.DeleteShoppingEntityBody;
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;
import com.sydara.sydara.v2.shoppinglist.api.UpdateListItemsOrderRequest;
import com.sydara.sydara.v2.shoppinglist.api.UpdateQuantityBody;
import com.sydara.sydara.v2.shoppinglist.api.UpdateShoppingListBody;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitationBody;
import com.sydara.sydara.v2.shoppinglist.shared.ShareLinkBody;
import com.sydara.sydara.v2.shoppinglist.shared.ShareLinkResponse;
import com.sydara.sydara.v2.shoppinglist.shared.ShareUpdatePermissionBody;
import com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListResponse;
import com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListsRequestBody;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public interface ShareApi {

  // SHARE - LIST

  @POST("Share/Shared/Update")
  Call<Unit> updateList(@Body UpdateShoppingListBody body);

  /**
   * Clears the entity named in the body; deleteList below forwards here.
   */
  @POST("Share/Shared/Clear")
  Call<Unit> clearList(@Body DeleteShoppingEntityBody body);

  // SHARE - ITEMS

  @POST("Share/Shared/AddItem")
  Call<DataResponse<Long>> addItem(@Body AddOrUpdateShoppingItemBody body);

  @POST("Share/Shared/UpdateItemOrders")
  Call<Unit> updateItemOrders(@Body UpdateListItemsOrderRequest body);

  /**
   * Takes a list of bodies, so several items are removed in one request.
   */
  @POST("Share/Shared/MultipleRemoveItems")
  Call<Unit> removeItems(@Body List<DeleteShoppingEntityBody> body);

  /**
   * Item and product quantities use the same body type but separate endpoints.
   */
  @POST("Share/Shared/UpdateItemQuantity")
  Call<Unit> updateItemQuantity(@Body UpdateQuantityBody body);

  @POST("Share/Shared/UpdateProductQuantity")
  Call<Unit> updateProductQuantity(@Body UpdateQuantityBody body);

  /**
   * Returns info for each copied item, wrapped in DataResponse.
   */
  @POST("Share/Shared/CopyShoppingListItems")
  Call<DataResponse<List<CopiedShoppingItemInfo>>> copyItems(@Body CopyShoppingListItemsBody body);

  // LINK SHARING - SENDER

  @POST("Share/Link/Create")
  Call<DataResponse<ShareLinkResponse>> createShareLink(@Body ShareLinkBody body);

  // LINK SHARING - RECEIVER

  @GET("Share/Link/Get")
  Call<DataResponse<ShareInvitation>> getShareLink(@Query("token") String token);

  /**
   * AcceptInvitationTask calls this with isAccepted true, and both values travel as query
   * parameters of a POST without a body.
   */
  @POST("Share/Link/Respond")
  Call<Unit> respondToShareLink(@Query("token") String token, @Query("isAccepted") boolean isAccepted);

  // INVITE SHARING - SENDER

  @POST("Share/Invite/Send")
  Call<Unit> sendInvitation(@Body ShareInvitationBody body);

  /**
   * isActiveOnly is sent as a query flag, and GetReceived below takes the same flag.
   */
  @GET("Share/Invite/GetSent")
  Call<DataResponse<List<ShareInvitation>>> getSentInvitations(@Query("isActiveOnly") boolean isActiveOnly);

  /**
   * Called by CancelInvitationTask, which publishes an update only when this succeeds.
   */
  @POST("Share/Invite/Cancel")
  Call<Unit> cancelInvitation(@Query("invitationId") long invitationId);

  @POST("Share/Shared/UpdatePermission")
  Call<Unit> updatePermission(@Body ShareUpdatePermissionBody body);

  /**
   * StopSharingTask passes the list's remote id and a non-null user id; Retrofit leaves out a
   * query parameter whose value is null.
   */
  @POST("Share/Shared/StopForUser")
  Call<Unit> stopSharingForUser(@Query("shoppingListId") long sharedListId, @Query("userId") Long userId);

  // INVITE SHARING - RECEIVER

  @GET("Share/Shared/GetReceived")
  Call<DataResponse<List<ShoppingListResponse>>> getReceivedShoppingLists();

  @GET("Share/Invite/GetReceived")
  Call<DataResponse<List<ShareInvitation>>> getReceivedInvitations(@Query("isActiveOnly") boolean isActiveOnly);

  /**
   * Called by RespondInvitationTask with its accept or decline flag.
   */
  @POST("Share/Invite/Respond")
  Call<Unit> respondToInvitation(@Query("invitationId") long invitationId, @Query("isAccepted") boolean isAccepted);

  /**
   * Sent as a POST with a body, unlike the GET lookups above, which use query parameters.
   */
  @POST("Share/Shared/GetUsersForShoppingLists")
  Call<DataResponse<List<UsersForShoppingListResponse>>> getUsersForShoppingLists(@Body UsersForShoppingListsRequestBody body);

  // The names the sharing tasks call.

  /** Invites the users of the body to the list: sendInvitation. */
  default Call<Unit> inviteUsers(ShareInvitationBody body) {
    return sendInvitation(body);
  }

  /** updateItemOrders, under the name the reorder task calls. */
  default Call<Unit> updateItemsOrder(UpdateListItemsOrderRequest body) {
    return updateItemOrders(body);
  }

  /** Clears a shared list (every item of the body's list): clearList. */
  default Call<Unit> deleteList(DeleteShoppingEntityBody body) {
    return clearList(body);
  }
}
