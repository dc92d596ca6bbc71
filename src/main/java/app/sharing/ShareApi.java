package app.sharing;

import calls.ApiCall;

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

import core.Unit;

import http.Body;
import http.GET;
import http.POST;
import http.Query;

import java.util.List;

/**
 * Every call returns an ApiCall that the caller has to execute. Shared endpoints act on lists that
 * are already shared. Link endpoints identify the share by token, and invite endpoints by
 * invitation id.
 */
public interface ShareApi {

  // SHARE - LIST

  @POST("Share/Shared/Update")
  ApiCall<Unit> updateList(@Body UpdateShoppingListBody body);

  @POST("Share/Shared/Clear")
  ApiCall<Unit> clearList(@Body DeleteShoppingEntityBody body);

  // SHARE - ITEMS

  @POST("Share/Shared/AddItem")
  ApiCall<DataResponse<Long>> addItem(@Body AddOrUpdateShoppingItemBody body);

  @POST("Share/Shared/UpdateItemOrders")
  ApiCall<Unit> updateItemOrders(@Body UpdateListItemsOrderRequest body);

  /**
   * Sends every item to delete in one request.
   */
  @POST("Share/Shared/MultipleRemoveItems")
  ApiCall<Unit> removeItems(@Body List<DeleteShoppingEntityBody> body);

  @POST("Share/Shared/UpdateItemQuantity")
  ApiCall<Unit> updateItemQuantity(@Body UpdateQuantityBody body);

  @POST("Share/Shared/UpdateProductQuantity")
  ApiCall<Unit> updateProductQuantity(@Body UpdateQuantityBody body);

  @POST("Share/Shared/CopyShoppingListItems")
  ApiCall<DataResponse<List<CopiedShoppingItemInfo>>> copyItems(@Body CopyShoppingListItemsBody body);

  // LINK SHARING - SENDER

  @POST("Share/Link/Create")
  ApiCall<DataResponse<ShareLinkResponse>> createShareLink(@Body ShareLinkBody body);

  // LINK SHARING - RECEIVER

  @GET("Share/Link/Get")
  ApiCall<DataResponse<ShareInvitation>> getShareLink(@Query("token") String token);

  /**
   * Passing isAccepted false declines the link.
   */
  @POST("Share/Link/Respond")
  ApiCall<Unit> respondToShareLink(@Query("token") String token, @Query("isAccepted") boolean isAccepted);

  // INVITE SHARING - SENDER

  @POST("Share/Invite/Send")
  ApiCall<Unit> sendInvitation(@Body ShareInvitationBody body);

  /**
   * With isActiveOnly true, only invitations still open are requested.
   */
  @GET("Share/Invite/GetSent")
  ApiCall<DataResponse<List<ShareInvitation>>> getSentInvitations(@Query("isActiveOnly") boolean isActiveOnly);

  @POST("Share/Invite/Cancel")
  ApiCall<Unit> cancelInvitation(@Query("invitationId") long invitationId);

  @POST("Share/Shared/UpdatePermission")
  ApiCall<Unit> updatePermission(@Body ShareUpdatePermissionBody body);

  /**
   * The list is addressed by its remote id.
   */
  @POST("Share/Shared/StopForUser")
  ApiCall<Unit> stopSharingForUser(@Query("shoppingListId") long sharedListId, @Query("userId") Long userId);

  // INVITE SHARING - RECEIVER

  @GET("Share/Shared/GetReceived")
  ApiCall<DataResponse<List<ShoppingListResponse>>> getReceivedShoppingLists();

  @GET("Share/Invite/GetReceived")
  ApiCall<DataResponse<List<ShareInvitation>>> getReceivedInvitations(@Query("isActiveOnly") boolean isActiveOnly);

  /**
   * Passing isAccepted false declines the invitation.
   */
  @POST("Share/Invite/Respond")
  ApiCall<Unit> respondToInvitation(@Query("invitationId") long invitationId, @Query("isAccepted") boolean isAccepted);

  @POST("Share/Shared/GetUsersForShoppingLists")
  ApiCall<DataResponse<List<UsersForShoppingListResponse>>> getUsersForShoppingLists(@Body UsersForShoppingListsRequestBody body);
}
