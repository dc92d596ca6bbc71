/*
 * Retrofit endpoints for shopping lists. They create, update, clear, delete, sync and toggle
 * lists, add, remove, reorder and copy items, update quantities, and list a user's lists. Calls
 * with nothing to return use Call<Unit>. Each default method forwards to one of the annotated
 * calls under another name.
 */
package app.shoppinglist.sync;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.shoppinglist.api.AddOrUpdateShoppingItemBody;
import com.sydara.sydara.v2.shoppinglist.api.CopiedShoppingItemInfo;
import com.sydara.sydara.v2.shoppinglist.api.CopyShoppingListItemsBody;
import com.sydara.sydara.v2.shoppinglist.api.DeleteShoppingEntityBody;
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;
import com.sydara.sydara.v2.shoppinglist.api.UpdateListItemsOrderRequest;
import com.sydara.sydara.v2.shoppinglist.api.UpdateQuantityBody;
import com.sydara.sydara.v2.shoppinglist.api.UpdateShoppingListBody;
import com.sydara.sydara.v2.shoppinglist.api.sync.request.WelviNexRequestBody;
import com.sydara.sydara.v2.shoppinglist.api.sync.response.WelviNexResponse;

import java.util.List;

import kotlin.Unit;
import retrofit2.Call;

public interface ShoppingListApi {

    /**
     * The copied items come back as a list inside a DataResponse wrapper, unlike most calls here.
     */
    @POST("ShoppingList/CopyShoppingListItems")
    Call<DataResponse<List<CopiedShoppingItemInfo>>> copyItems(
            @Body CopyShoppingListItemsBody body);

    @POST("ShoppingList/UpdateItemOrders")
    Call<Unit> updateItemOrders(@Body UpdateListItemsOrderRequest body);

    @POST("ShoppingList/Update")
    Call<Unit> updateList(@Body UpdateShoppingListBody body);

    @POST("ShoppingList/Clear")
    Call<Unit> clearList(@Body DeleteShoppingEntityBody body);

    /**
     * Same body type as updateProductQuantity, but a different path.
     */
    @POST("ShoppingList/UpdateItemQuantity")
    Call<Unit> updateItemQuantity(@Body UpdateQuantityBody body);

    /**
     * The answer is a bare Long, not wrapped in DataResponse.
     */
    @POST("ShoppingList/additem")
    Call<Long> addItem(@Body AddOrUpdateShoppingItemBody body);

    /**
     * One request carries a whole list of removal bodies.
     */
    @POST("ShoppingList/MultipleRemoveItems")
    Call<Unit> removeItems(@Body List<DeleteShoppingEntityBody> removedItems);

    @POST("ShoppingList/UpdateProductQuantity")
    Call<Unit> updateProductQuantity(@Body UpdateQuantityBody body);

    /**
     * Deletes the list itself by path id. The deleteList(DeleteShoppingEntityBody) overload below
     * only clears it, through ShoppingList/Clear.
     */
    @DELETE("ShoppingList/{shoppingListId}")
    Call<Unit> deleteList(@Path("shoppingListId") long shoppingListId);

    /**
     * The same ShoppingListResponse type is both the request body and the answer.
     */
    @POST("ShoppingList/create")
    Call<ShoppingListResponse> createList(@Body ShoppingListResponse name);

    /**
     * A whole sync is sent as one request body and answered with one WelviNexResponse.
     */
    @POST("ShoppingList/Sync")
    Call<WelviNexResponse> syncList(@Body WelviNexRequestBody list);

    /**
     * The id goes as a query parameter, with no body; for example, id 12 requests
     * ShoppingList/ToggleStatus?shoppingListId=12.
     */
    @POST("ShoppingList/ToggleStatus")
    Call<Unit> toggleStatus(@Query("shoppingListId") long listId);

    /**
     * The user id is likewise a query parameter, as in ShoppingList/ForUser?userId=5.
     */
    @GET("ShoppingList/ForUser")
    Call<List<ShoppingListResponse>> getListsForUser(@Query("userId") long userId);

    /** updateItemOrders, under the name the reorder task (UpdateItemOrderTask) calls. */
    default Call<Unit> updateItemsOrder(UpdateListItemsOrderRequest body) {
        // Same request as updateItemOrders: ShoppingList/UpdateItemOrders with the same body.
        return updateItemOrders(body);
    }

    /** Clears the list (every item of the body's list): clearList, as the clear task (DeleteShoppingListTask) calls it. */
    default Call<Unit> deleteList(DeleteShoppingEntityBody body) {
        // Unlike deleteList(long), this overload goes to ShoppingList/Clear and leaves the list in
        // place.
        return clearList(body);
    }
}
