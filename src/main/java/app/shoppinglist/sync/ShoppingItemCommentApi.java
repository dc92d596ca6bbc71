/*
 * Retrofit endpoints for shopping-list comments, called fields here, in two parallel sets.
 * ShoppingListField paths serve lists whose user is the original owner; Share/Shared/Field paths
 * serve shared lists. Each set can read a list's comments, add one to a list (answered with a Long
 * in a DataResponse) and patch one by field id. ShoppingItemCommentRepository picks the read
 * endpoint by the list's ownership.
 */
package app.shoppinglist.sync;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PATCH;

import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.shoppinglist.api.CreateShoppingItemCommentBody;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;

import java.util.List;

import kotlin.Unit;
import retrofit2.Call;

public interface ShoppingItemCommentApi {

    @PATCH("Share/Shared/Field/{fieldId}")
    Call<Unit> updateSharedComment(
            @Path("fieldId") long fieldId,
            @Body CreateShoppingItemCommentBody createShoppingItemCommentBody);

    @GET("ShoppingListField/ShoppingList/{ShoppingListId}")
    Call<DataResponse<List<ShoppingItemComment>>> getShoppingListComments(
            @Path("ShoppingListId") long shoppingListId);

    /**
     * Adds take the list's id in the path, while the two PATCH calls take the field id instead.
     */
    @POST("ShoppingListField/{ShoppingListId}")
    Call<DataResponse<Long>> addShoppingListComment(
            @Path("ShoppingListId") long shoppingListId,
            @Body CreateShoppingItemCommentBody createShoppingItemCommentBody);

    @GET("Share/Shared/Field/ShoppingList/{ShoppingListId}")
    Call<DataResponse<List<ShoppingItemComment>>> getSharedShoppingListComments(
            @Path("ShoppingListId") long shoppingListId);

    @PATCH("ShoppingListField/{fieldId}")
    Call<Unit> updateComment(
            @Path("fieldId") long fieldId,
            @Body CreateShoppingItemCommentBody createShoppingItemCommentBody);

    @POST("Share/Shared/Field/{ShoppingListId}")
    Call<DataResponse<Long>> addSharedComment(
            @Path("ShoppingListId") long shoppingListId,
            @Body CreateShoppingItemCommentBody createShoppingItemCommentBody);
}
