package app.api;

import com.sydara.sydara.v2.alert.media.UserAlert;
import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.api.FollowPublisherBody;
import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyOffer;
import com.sydara.sydara.v2.search.searchresult.SearchResult;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.api.model.user.ChangeNameBody;
import com.sydara.sydara.v2.api.model.user.FindUserBody;
import com.sydara.sydara.v2.api.model.user.VerifyPasswordBody;
import com.sydara.sydara.v2.user.UserRemotePreferences;
import com.sydara.sydara.v2.user.address.UserAddress;
import com.sydara.sydara.v2.user.location.AvailableLocation;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import kotlin.Unit;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The main backend of the app (brochures, publishers, news, alerts, catalog and the user's
 * settings), created by ShopApiProvider on the main api host. The string in each parameter
 * annotation is the name sent with the request, so changing it changes the request.
 */
public interface UserApi {

    // Publishers

    @GET("Publisher/GetAll")
    Call<List<Company>> getAllCompanies();

    /** Publisher id to position, as the user sorted them. */
    @POST("Publisher/Order")
    Call<Unit> updateCompanyOrder(@Body Map<Long, Integer> order);

    @POST("Publisher/{publisherId}/Follow")
    Call<Unit> followPublisher(@Path("publisherId") long publisherId, @Body FollowPublisherBody body);

    @DELETE("Publisher/{publisherId}/Follow")
    Call<Unit> unfollowPublisher(@Path("publisherId") long publisherId);

    @GET("Publisher/{publisherId}/Offers")
    Call<List<CompanyOffer>> getCompanyOffers(@Path("publisherId") long publisherId,
                                             @Query("first") int first,
                                             @Query("maxResults") int maxResults);

    /**
     * The stores near an item (a brochure: the stores of its company) within radius metres of the point, nearest
     * first, at most maxResults. The store list asks so whenever it shows an item's stores (CompanyStoresCallable mode 0).
     */
    @GET("Item/{itemId}/Stores/Nearby")
    Call<List<com.sydara.sydara.v2.company.Store>> getNearbyStores(@Path("itemId") long itemId,
                                                                  @Query("latitude") double latitude,
                                                                  @Query("longitude") double longitude,
                                                                  @Query("radius") double radius,
                                                                  @Query("maxResults") int maxResults);

    /** All stores of the company, ordered by their distance from the point, at most maxResults. */
    @GET("Company/{companyId}/Stores")
    Call<List<com.sydara.sydara.v2.company.Store>> getCompanyStores(@Path("companyId") long companyId,
                                                                   @Query("latitude") double latitude,
                                                                   @Query("longitude") double longitude,
                                                                   @Query("radius") double radius,
                                                                   @Query("maxResults") int maxResults);

    // Brochures

    @GET("Media/{publisherId}")
    Call<List<Brochure>> getMedia(@Path("publisherId") long publisherId,
                                  @Query("type") String type,
                                  @Query("first") int first,
                                  @Query("maxResults") int maxResults);

    @GET("Media/{publisherId}/Filtered")
    Call<List<Brochure>> getFilteredMedia(@Path("publisherId") long publisherId,
                                          @Query("type") String type,
                                          @Query("filter") String filter);

    @GET("Media/Details/{mediaId}")
    Call<Brochure> getMediaDetails(@Path("mediaId") long mediaId);

    @GET("Overlay/{tagId}")
    Call<BrochureTag> getOverlayData(@Path("tagId") long tagId);

    // Search

    /** Full-text search over products and brochures; the last three are paging and the result kind. */
    @GET("Search")
    Call<List<SearchResult>> search(@Query("query") String query,
                                    @Query("first") int first,
                                    @Query("maxResults") int maxResults,
                                    @Query("type") int type);

    // News and alerts

    @GET("NewsMessage/Search")
    Call<List<NewsMessage>> getNewsForQuery(@Query("query") String query);

    @GET("NewsMessage/GetAll")
    Single<DataResponse<List<NewsMessage>>> getNewsMessages(@Query("offset") int offset,
                                                            @Query("limit") int limit);

    @GET("NewsMessage/{id}")
    Single<DataResponse<NewsMessage>> getNewsMessage(@Path("id") long id);

    @GET("Alert/GetAll")
    Call<List<UserAlert>> getUserAlerts(@Query("offset") int offset,
                                        @Query("limit") int limit,
                                        @Query("onlyUnread") boolean onlyUnread);

    // Shopping-list catalog

    @GET("ProductType/GetAll")
    Call<List<ShoppingCatalogProduct>> getProductTypes();

    @GET("ProductType/MostUsed")
    Call<List<ShoppingCatalogProduct>> getMostUsedProductTypes();

    // The user

    /** Succeeds when a user with this name or e-mail address exists. */
    @POST("User/Find")
    Call<Unit> findUser(@Body FindUserBody body);

    @POST("User/ChangeName")
    Call<Unit> changeName(@Body ChangeNameBody body);

    /** Succeeds when the (encrypted) password is the user's. */
    @POST("User/VerifyPassword")
    Call<Unit> verifyPassword(@Body VerifyPasswordBody body);

    @PUT("User/Preferences")
    Call<Unit> updatePreferences(@Body UserRemotePreferences preferences);

    /** The available location nearest to the position, or an empty body if none is near. */
    @GET("Location/Nearest")
    Call<AvailableLocation> fetchNearest(@Query("latitude") double latitude, @Query("longitude") double longitude);

    /** Available locations whose postal code or city matches the query. */
    @GET("Location/Search")
    Call<java.util.List<AvailableLocation>> getLocationsByQuery(@Query("query") String query);

    @PUT("User/Location")
    Call<Unit> updateUserLocation(@Body AvailableLocation location);

    @POST("User/Address")
    Call<Unit> createAddress(@Body UserAddress address);

    @DELETE("User/Address/{addressId}")
    Call<Unit> deleteUserAddress(@Path("addressId") long addressId);

    @PUT("User/Address/{addressId}")
    Call<Unit> updateAddress(@Path("addressId") long addressId, @Body UserAddress address);

    /** The signed-in user's details as the server holds them (CachedUserDetails.load). */
    @GET("User/Details")
    Call<com.sydara.sydara.v2.user.UserDetails> getUserDetails();

    /** Changes the signed-in user's password (ChangePasswordBody: the old one, the new one twice). */
    @POST("Account/ChangePassword")
    Call<Unit> changePassword(@Body com.sydara.sydara.v2.api.model.user.ChangePasswordBody body);

    /** Sends a confirmation code to the new e-mail address the user asked for. */
    @POST("User/ResetEmail")
    Call<Unit> resetEmail(@Body com.sydara.sydara.v2.api.model.user.ResetEmailBody body);

    /** Sets the new e-mail address, with the code that was sent to it. */
    @POST("User/ChangeEmail")
    Call<Unit> changeEmail(@Body com.sydara.sydara.v2.api.model.user.ChangeEmailBody body);

    // The brochure overview (the home tab, BrochureOverviewSource): paged by offset and limit, each answer wrapped
    // in a DataResponse. sortOrder is the sort tab's apiCode.

    /** The discover tab: one page of brochures in its "Content" array; type 0 is every kind. */
    @GET("BrochureOverview/Discover")
    Single<DataResponse<com.sydara.sydara.v2.brochure.overview.BrochureOverviewDiscover>> getDiscoverBrochures(@Query("offset") int offset,
            @Query("limit") int limit, @Query("type") int type);

    /** The brochures of the followed publishers (followedOnly 1), optionally of the given publisher ids only. */
    @GET("BrochureOverview/Filtered")
    Single<DataResponse<List<com.sydara.sydara.v2.brochure.overview.BrochureOverview>>> getFilteredBrochures(@Query("followedOnly") int followedOnly,
            @Query("sortOrder") int sortOrder, @Query("publisherIds") String publisherIds, @Query("offset") int offset, @Query("limit") int limit);

    /** One page of the brochures in the given sort order. */
    @GET("BrochureOverview")
    Single<DataResponse<List<com.sydara.sydara.v2.brochure.overview.BrochureOverview>>> getBrochures(@Query("sortOrder") int sortOrder,
            @Query("offset") int offset, @Query("limit") int limit);

    // Alerts

    /** Marks the user's alert about this news source as seen (DeferredTask, when an unseen alert is opened). */
    @POST("Alert/{sourceId}/Seen")
    Call<Unit> markAlertSeen(@Path("sourceId") long sourceId);

    /** Marks all the user's alerts as read (DeferredTask, when the alerts page is left with unread ones). */
    @POST("Alert/ReadAll")
    Call<Unit> markAlertsRead();

    /** The signed-in user's addresses (the addresses screen's pull to refresh, q.ActionDispatcher code 20). */
    @GET("User/Address")
    Call<List<UserAddress>> getAddresses();

    /** Sets the signed-in user's phone number (the account settings' phone dialog, chat ClickDispatcher). */
    @POST("User/ChangePhone")
    Call<Unit> changePhone(@Body com.sydara.sydara.v2.api.model.user.ChangePhoneBody body);

    /**
     * Brands, users and products whose names match what the user is typing (the search screen's suggestion list,
     * search2.SearchResultsEmitter). An answer without a body falls back to an empty SearchSuggestionResult there.
     */
    @GET("Search/Suggestions")
    Call<com.sydara.sydara.v2.search.suggestion.SearchSuggestionResult> getSearchSuggestions(@Query("query") String query);

    /** The publisher's newest media of every type, at most maxResults (getMedia from the first), as ResultCallable (kind 4) asks. */
    default Call<List<Brochure>> fetchCompanyMedia(long publisherId, int maxResults) {
        return getMedia(publisherId, null, 0, maxResults);
    }

    /**
     * One publisher's media of a type (MediaItemType id) as overviews, not wrapped (BrochureOverviewTask: the
     * publisher's brochures stored with sort order -1); offset, limit and sortOrder are left out when null.
     */
    default Call<List<com.sydara.sydara.v2.brochure.overview.BrochureOverview>> listMediaItems(int type, Integer offset,
            long publisherId, Integer limit, Integer sortOrder) {
        return listPublisherMedia(publisherId, type, offset, limit, sortOrder);
    }

    /** listMediaItems as Retrofit takes it: the path's publisher before the query's values. */
    @GET("BrochureOverview/Publisher/{publisherId}")
    Call<List<com.sydara.sydara.v2.brochure.overview.BrochureOverview>> listPublisherMedia(@Path("publisherId") long publisherId,
            @Query("type") int type, @Query("offset") Integer offset, @Query("limit") Integer limit,
            @Query("sortOrder") Integer sortOrder);
}
