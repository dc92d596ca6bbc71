/*
 * Runs one of seventeen blocking jobs as a Callable; ActionAdapter, for one, wraps an instance in
 * a CompletableFromCallable. Each constructor stores a receiver in mainNode, an argument in pair
 * and a mode tag, and call switches on that tag and casts both fields back to the types that
 * constructor took. The jobs cover invoking a user-details update, fetching invitations,
 * searching, shopping list sync, comment refresh, geocoding addresses, nearest-location lookups,
 * token refresh, image name lists and Remote Config writes. Retrofit requests go through
 * execute(), so call blocks its thread until each response arrives.
 */
package app.tasks;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import app.address.data.AddressLocationService;
import app.api.AuthApi;
import app.api.UrlBuilder;
import auth.AuthRepository;
import auth.AuthToken;
import auth.AuthTokenType;
import app.common.ImageLoader;
import app.common.Resource;
import dates.DateUtils2;
import app.friends.DynamicLinkHandler;
import app.friends.FriendsApiHolder;
import app.friends.FriendsRepository;
import images.UserImagesRepository;
import app.location.LocationManager;
import app.location.LocationObserver;
import app.location2.LocationSearchState;
import app.search4.SearchSuggestionViewModel;
import app.sharing.ShareApiClient;
import app.sharing.SharedListRepository;
import app.sharing.SharingInteractor;
import app.shopping.comments.CommentRepository;
import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.users.ShoppingUserSyncer;
import app.shoppinglist3.RemoteListCompletionLoader;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListSyncManager;
import app.imaging.CoreUtils;

import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.api.model.user.AuthResult;
import com.sydara.sydara.v2.search.searchresult.SearchResult;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListResponse;
import com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListsRequestBody;
import com.sydara.sydara.v2.shoppinglist.sync.ShoppingListAccess;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagesType;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.address.AddressStatus;
import com.sydara.sydara.v2.user.address.UserAddress;
import com.sydara.sydara.v2.user.location.AvailableLocation;

import db.t4_2;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class BackgroundTask implements Callable{
    /**
     * The object a job works on: a function, repository, view model, service, token, user id or
     * Firebase client, depending on mode.
     */
    public final Object mainNode;

    /**
     * Selects the branch in call; each constructor sets a distinct value from 0 to 16, and 16
     * falls through to the default branch.
     */
    public final int mode;
    /**
     * The job's argument, such as a token, query, list info, address, location or settings object;
     * call casts it back to the type its constructor took.
     */
    public final Object pair;

    public BackgroundTask(Function1 fun, UserDetails details){
        this.mainNode = fun;
        this.pair = details;
        mode = 0;

    }

    /**
     * Modes 1 and 6 both take a String token; only the receiver type decides which invitation
     * endpoint gets queried.
     */
    public BackgroundTask(DynamicLinkHandler handler, String token){
        this.mainNode = handler;
        this.pair = token;
        mode = 1;
    }
	
	public BackgroundTask(SearchSuggestionViewModel model, String query){
		this.mainNode = model;
		this.pair = query;
		mode = 2;
	}
	
	
	public BackgroundTask(Long first, ShoppingListBuilder builder){
		this.mainNode = first;
		this.pair = builder;

		mode = 3;
	}
	
	public BackgroundTask(ShoppingListOverview list, ShoppingListBuilder builder){
		this.mainNode = list;
		mode = 4;
		this.pair = builder;
	}
	
	public BackgroundTask(ShoppingList ga, CommentRepository repo){
		mainNode = ga;
		mode = 5;
		pair = repo;
	}
	
	public BackgroundTask(SharingInteractor interactor, String token){
		mainNode = interactor;
		pair = token;
		mode = 6;
	}
	
	public BackgroundTask(SharedListRepository su, ShoppingListMetaInfo info){
		mainNode = su;
		pair = info;
		mode = 7;
	}
	
	public BackgroundTask(ShoppingUserSyncer to, ShoppingListMetaInfo info){
		mainNode = to;
		pair = info;
		mode = 8;
	}
	
	public BackgroundTask(AddressLocationService service, UserAddress address){
		mainNode = service;
		pair = address;
		mode = 9;
	}
	
	/**
	 * Same receiver as mode 9, but a Location selects the nearest-location lookup instead of
	 * geocoding an address.
	 */
	public BackgroundTask(AddressLocationService service, Location location){
		mainNode = service;
		pair = location;
		mode = 10;
	}
	
	public BackgroundTask(AuthToken token, AuthRepository repo){
		mainNode = token;
		pair = repo;
		mode = 11;
	}
	
	public BackgroundTask(UserImagesRepository helper, ImagesType type){
		mainNode = helper;
		pair = type;
		mode = 12;
		
	}
	
	/**
	 * Overloads on the second argument: a Location here selects mode 13, a String below selects
	 * mode 14.
	 */
	public BackgroundTask(LocationObserver observer, Location location){
		pair = location;
		mainNode = observer;
		mode = 13;
	}
	
	public BackgroundTask(LocationObserver observer, String query){
		this.pair = query;
		this.mainNode = observer;
		mode = 14;
	}
	
	public BackgroundTask(com.google.firebase.remoteconfig.FirebaseRemoteConfig holder, com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings st){
		this.mainNode = holder;
		this.pair = st;
		mode = 15;
	}
	
	public BackgroundTask(com.google.firebase.remoteconfig.internal.ConfigCacheClient holder, com.google.firebase.remoteconfig.internal.ConfigContainer payload){
		this.mainNode = holder;
		this.pair = payload;
		mode = 16;
	}
	

    /**
     * Most branches first run Kotlin null checks on their casted fields, so a null receiver or
     * argument throws before any work starts. Because the fields are final and set only by the
     * constructors, the types always match the mode.
     */
    @Override
    public final Object call() throws Exception{
        switch(mode){
			case 0:{
				Function1 st = ((Function1)mainNode);
				Intrinsics.checkNotNullParameter(st, "$update");
				Intrinsics.checkNotNullParameter(pair, "$userDetails");
				st.invoke((UserDetails)pair);
				// The update function's own return value is discarded; callers always get Unit.
				return Unit.INSTANCE;
				
			}
			case 1:{
				DynamicLinkHandler handler = (DynamicLinkHandler)mainNode;
				String str = (String)pair;
				Intrinsics.checkNotNullParameter(handler, "this$0");
                FriendsRepository sx = handler.friendsRepository;
                Objects.requireNonNull(sx);
                Intrinsics.checkNotNullParameter(str, "token");
                FriendsApiHolder hld = sx.apiClient;
                Objects.requireNonNull(hld);
				// execute() sends the request synchronously; a null body and null data both end in
				// the exception below, whose message names the token.
				DataResponse em = (DataResponse)hld.api.getLinkInvitation(str).execute().body();
				ShareInvitation shareinv = em != null ? (ShareInvitation)em.getData() : null;
				if(shareinv != null){

                    return shareinv;
                }else{

                    throw new IllegalArgumentException(Intrinsics.stringPlus("Could not load the friend invitation for token ", str));
                }
			}
			
			case 2:{
				SearchSuggestionViewModel model = (SearchSuggestionViewModel)mainNode;
				String sqUser = (String)pair;
				Intrinsics.checkNotNullParameter(model, "this$0");
				Intrinsics.checkNotNullParameter(sqUser, "$query");
				// A null body becomes an empty list, so neither the loop nor the returned value is
				// ever null.
				List tmp = (List)model.sydaraApi.search(sqUser, 0, 1500, 1).execute().body();
				if(tmp == null)
					tmp = EmptyList.INSTANCE;
				Iterable iv = (Iterable)tmp;
				Iterator iterator = iv.iterator();
				SearchResult array = null;
				// Each result queues preloads for its image URL and publisher logo through the
				// view model's Glide instance; the list itself is returned unchanged once all are
				// queued.
				while(iterator.hasNext()){
					array = (SearchResult)iterator.next();
					ImageLoader.preload(model.glide, UrlBuilder.buildUrlOrNull(((SearchResult)array).getImageUrl()));
					ImageLoader.preload(model.glide, UrlBuilder.buildUrlOrNull(((SearchResult)array).getPublisherLogoPath()));
				}
				
				return tmp;
				
			}
			case 3:{
				Long userId = (Long)mainNode;
				ShoppingListBuilder listBuilder = (ShoppingListBuilder)pair;
				Intrinsics.checkNotNullParameter(userId, "$userId");
				Intrinsics.checkNotNullParameter(listBuilder, "this$0");
                // Only positive user ids schedule a full-access sync; an id of 0, for example,
                // just returns Unit.
                if (userId.longValue() > 0) {
                    ShoppingListSyncManager.scheduleSync$default(listBuilder.shoppingListRepository, userId.longValue(), ShoppingListAccess.FULL, null, false, 12);
                }
                return Unit.INSTANCE;
						
			}case 4:{
				ShoppingListOverview over = (ShoppingListOverview)mainNode;
				
				ShoppingListBuilder listBuilder = (ShoppingListBuilder)pair;
				Intrinsics.checkNotNullParameter(over, "$list");
				Intrinsics.checkNotNullParameter(listBuilder, "this$0");
                // Both permission checks run before the database write, so if either throws, the
                // stored completion flag stays unchanged.
                over.metaInfo.requireOriginalOwner();
                ShoppingListSyncManager repository = listBuilder.shoppingListRepository;
                ShoppingListMetaInfo shoppingListMetaInfo = over.metaInfo;
                // The new flag is the inverse of the overview's current one: a completed list is
                // written as not completed, and the other way round.
                boolean completed = !over.isCompleted;
                Objects.requireNonNull(repository);
                Intrinsics.checkNotNullParameter(shoppingListMetaInfo, "info");
                shoppingListMetaInfo.getPermission().requireEdit();
                // The local row is written first with the clock's current time, then a sync starts
                // with a RemoteListCompletionLoader built from the same repository and info.
                repository.listDao.updateCompleted(shoppingListMetaInfo.getId(), completed, repository.clock.now());
                ShoppingListSyncManager.syncWithDefaults$default(repository, over.localOwnerId, shoppingListMetaInfo, false, false, null, new RemoteListCompletionLoader(repository, shoppingListMetaInfo), 28);
                return Unit.INSTANCE;
			}case 5:{
				ShoppingList shoppingList = (ShoppingList)mainNode;
				CommentRepository listBuilder = (CommentRepository)pair;
				
                long remoteId;
				Intrinsics.checkNotNullParameter(shoppingList, "$shoppingList");
				Intrinsics.checkNotNullParameter(listBuilder, "this$0");
                // Local-only lists skip the fetch entirely and return Unit.
                if (!shoppingList.metaInfo.isLocalOnly()) {
                    remoteId = shoppingList.getRemoteId();
                    Object item = listBuilder.pendingRequests.get(remoteId);
                    // Double-checked entry: the unlocked read avoids the repository lock when a
                    // fresh entry exists, and the second read inside the lock keeps two callers
                    // from fetching the same list's comments twice.
                    if (DateUtils2.isAbsentOrStale((Resource)item)) {
                        synchronized (listBuilder) {
                            item = listBuilder.pendingRequests.get(remoteId);
                            if (DateUtils2.isAbsentOrStale((Resource)item)) {
                                // The entry is replaced before the network call so the stored
                                // state shows a request has begun; Success or Stamped then records
                                // the outcome.
                                listBuilder.pendingRequests.put(remoteId, new Resource.Empty<>());
                                try {
                                    List<ShoppingItemComment> comments = listBuilder.apiClient.fetchComments(shoppingList);
                                    listBuilder.commentDao.replaceComments(remoteId, comments);
                                    listBuilder.pendingRequests.put(remoteId, new Resource.Success<>(Unit.INSTANCE));
                                } catch (Exception ERROR) {
                                    // A failed fetch is swallowed here: the entry becomes Stamped
                                    // and the branch still returns Unit.
                                    listBuilder.pendingRequests.put(remoteId, new Resource.Stamped<>());
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
			}case 6:{
				SharingInteractor intr = (SharingInteractor)mainNode;
				String str = (String)pair;
				Intrinsics.checkNotNullParameter(intr, "this$0");
                SharedListRepository sh = intr.sharedListRepository;
                Objects.requireNonNull(sh);
                Intrinsics.checkNotNullParameter(str, "token");
                ShareApiClient apiClient = sh.apiClient;
                Objects.requireNonNull(apiClient);
				// Same pattern as the friend invitation branch, but against the share link
				// endpoint; a null body or null data throws with the token in the message.
				DataResponse em = (DataResponse)apiClient.api.getShareLink(str).execute().body();
				ShareInvitation invitation = em != null ? (ShareInvitation)em.getData() : null;
				if(invitation != null){
					return invitation;
				}else{
                    throw new IllegalArgumentException(Intrinsics.stringPlus("Could not load the shopping invitation for token ", str));
                }
				
			}case 7:{
				SharedListRepository su = (SharedListRepository)mainNode;
				ShoppingListMetaInfo met = (ShoppingListMetaInfo)pair;
				Intrinsics.checkNotNullParameter(su, "this$0");
				Intrinsics.checkNotNullParameter(met, "$metaInfo");
				ShareApiClient client = su.apiClient;
                Objects.requireNonNull(client);
				// All sent invitations come back in one response; the loop keeps only those whose
				// shopping list id equals this list's remote id.
				DataResponse resp1 = (DataResponse)client.api.getSentInvitations(true).execute().body();
				List invitations = (resp1 != null ? (List)resp1.getData() : null);
				if(invitations != null){
                    ArrayList arrayList = new ArrayList();
                    for (Object element : invitations) {
                        ShareInvitation it = (ShareInvitation)element;
                        if (it.getShoppingListId() != met.getRemoteId()) continue;
                        arrayList.add(element);
                    }
                    invitations = arrayList;
                }
                // A null body or null data returns an empty list rather than null.
                return invitations != null ? invitations : EmptyList.INSTANCE;
				
			}case 8:{
				ShoppingUserSyncer syncer = (ShoppingUserSyncer)mainNode;
				ShoppingListMetaInfo metaInfo = (ShoppingListMetaInfo)pair;
				Intrinsics.checkNotNullParameter(syncer, "this$0");
				Intrinsics.checkNotNullParameter(metaInfo, "$metaInfo");
				
				ShareApiClient apiClient = syncer.apiClient;
				UsersForShoppingListResponse usersResponse = null;
				Objects.requireNonNull(apiClient);
                long shoppingListId = metaInfo.getRemoteId();
                // Only positive remote ids are accepted; an id of 0 fails with
                // IllegalArgumentException before any request is sent.
                boolean bl = shoppingListId > 0;
                if (!bl) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                UsersForShoppingListsRequestBody requestBody = new UsersForShoppingListsRequestBody(t4_2.q(Long.valueOf(shoppingListId)));
                DataResponse response = (DataResponse)apiClient.api.getUsersForShoppingLists(requestBody).execute().body();
                if (response != null) {
                    List users = (List)response.getData();
                    if (users != null) {
                        // The response may cover several lists; the first entry whose id matches
                        // is kept and the rest are ignored.
                        for (Object element : users) {
                            UsersForShoppingListResponse it = (UsersForShoppingListResponse)element;
                            if (it.getShoppingListId() != shoppingListId) continue;
                            usersResponse = it;
                            break;
                        }
                    }
                }
                // Nothing is saved when no matching entry arrives, and Unit is returned either
                // way.
                if (usersResponse != null) {
                    syncer.saveUsers(usersResponse, metaInfo);
                }
				return Unit.INSTANCE;
				
			}case 9:{
				AddressLocationService ggt = (AddressLocationService)mainNode;
				UserAddress address = (UserAddress)pair;
				Intrinsics.checkNotNullParameter(ggt, "this$0");
				Intrinsics.checkNotNullParameter(address, "$userAddress");
				
                // The post code, state, city, street and street number gathered here are joined
                // with ", " into one query string for the geocoder.
                List list = t4_2.s(new Object[]{address.getPostCode(), address.getState(), address.getCity(), address.getStreet(), address.getStreetNumber()});
                String textAddress = kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
                // The geocoder is asked for at most one match; its lookup can throw IOException,
                // which propagates out of call.
                List<Address> foundAddress = ((Geocoder)ggt.geocoder.getValue()).getFromLocationName(textAddress, 1);
                Intrinsics.checkNotNullExpressionValue(foundAddress, "geocoder.getFromLocationName(textAddress, 1)");
                Address it = kotlin.collections.CollectionsKt.firstOrNull(foundAddress);
                UserAddress userAddress;
                // With a match, the copy receives its longitude and latitude, is saved and SUCCESS
                // is returned; with no match nothing is saved and COORDINATES_MISSING_ERROR is
                // returned.
                if (it == null) {
                    userAddress = null;
                } else {
                    userAddress = UserAddress.copyWithDefaults(address, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null,
                            it.getLongitude(), it.getLatitude(), 2097151);
                }
                if (userAddress != null) {
                    ggt.userAddressRepository.save(userAddress);
                    return AddressStatus.SUCCESS;
                }
                return AddressStatus.COORDINATES_MISSING_ERROR;
									
			}case 10:{
				AddressLocationService as = (AddressLocationService)mainNode;
				Location location = (Location)pair;
				Intrinsics.checkNotNullParameter(as, "this$0");
				Intrinsics.checkNotNullParameter(location, "$location");
				LocationManager manager = as.availableLocationRepository;
				// body() is null for an unsuccessful response, and that null is returned as is;
				// unlike mode 13, nothing is stored.
				return (AvailableLocation)manager.api.fetchNearest(location.getLatitude(), location.getLongitude()).execute().body();
			}case 11:{
				AuthToken token = (AuthToken)mainNode;
				AuthRepository authRepository = (AuthRepository)pair;
				Intrinsics.checkNotNullParameter(token, "$initialToken");
				Intrinsics.checkNotNullParameter(authRepository, "this$0");

                
                // Anonymous tokens are re-authenticated outright, without the lock or the equality
                // check used for refresh tokens.
                if (Intrinsics.areEqual(token.tokenType, "anonymous_id")) {
                    return authRepository.authenticate(token).accessToken;
                }
                // The lock makes refreshes through this repository run one at a time. Two callers
                // holding token A: the first refreshes to B; if observeTokens then emits B, the
                // second sees B differs from A and returns B's access token without refreshing
                // again.
                synchronized (authRepository) {
                    AuthToken tempo = (AuthToken)authRepository.observeTokens().blockingFirst();
                    // Refresh only when no other caller has replaced the token in the meantime
                    if (!(!Intrinsics.areEqual(token, tempo))) {
						
                        String refreshToken = token.refreshToken;
                        AuthTokenType temp = AuthTokenType.REFRESH;
                        Response response = AuthApi.AuthApiDefaults.refreshToken$default(authRepository.getAuthApi(), authRepository.appInfo.clientId, null, "refresh_token", authRepository.generalPrefs.getDeviceId(), refreshToken, authRepository.generalPrefs.getDeviceModel(), authRepository.appInfo.secret, null, 130, null).execute();
                        // A 401 on refresh clears the stored auth result, signals sessionExpired
                        // and throws, so the caller gets an error instead of a token.
                        if (response.code() == 401) {
                            authRepository.storeAuthResult(null);
                            authRepository.sessionExpired.onNext(Unit.INSTANCE);
                            throw new IllegalStateException("Session was expired");
                        }
						// The new result is stored tagged with the REFRESH token type before its
						// access token is returned.
						AuthResult result = (AuthResult)CoreUtils.unwrapResponseBody(response);
                        Pair<AuthResult, AuthTokenType> acase = new Pair<>(result, temp);
                        authRepository.storeAuthResult(acase);
                        return result.accessToken;
                    }
                    return tempo.accessToken;
                }
				
			}case 12:{
				UserImagesRepository helper = (UserImagesRepository)mainNode;
				ImagesType type = (ImagesType)pair;
				Intrinsics.checkNotNullParameter(helper, "this$0");
				Intrinsics.checkNotNullParameter(type, "$type");
				
				// Throws NullPointerException if the repository's resources field is null.
				Objects.requireNonNull(helper.resources);
                ArrayList result = new ArrayList();
                String pattern;
                int range;
                // Names run from 1 to range inclusive: PROFILE gives ic_profile_1 through
                // ic_profile_15, BANNER gives ic_banner_1 through ic_banner_11; any other type
                // throws NoWhenBranchMatchedException.
                switch (type) {
                    case PROFILE: {
                        pattern = "ic_profile_";
                        range = 15;
                        break;
                    }
                    case BANNER: {
                        pattern = "ic_banner_";
                        range = 11;
                        break;
                    }
                    default: {
                        
                        throw new NoWhenBranchMatchedException();
                    }
                }
                int index = 1;
                int last = range;
                // The do-while adds the current index and stops right after adding last; the guard
                // would leave the list empty for a range below 1.
                if (index <= last) {
                    int it;
                    do {
                        it = index++;
                        String string = Intrinsics.stringPlus(pattern, it);
						
						result.add(string);
                    } while (it != last);
                }
                return result;
			}case 13:{
				LocationObserver model = (LocationObserver)mainNode;
				Location loc = (Location)pair;
				Intrinsics.checkNotNullParameter(model, "this$0");
				Intrinsics.checkNotNullParameter(loc, "$location");
				LocationManager man = model.locationManager;
				AvailableLocation location = (AvailableLocation)man.api.fetchNearest(((Location)loc).getLatitude(), ((Location)loc).getLongitude()).execute().body();
				
                // A found location is also pushed to the manager as the user's location; a null
                // body is returned without touching it.
                if (location != null) {
                    model.locationManager.updateUserLocation(location);
                }
				return location;
			}case 14:{
				LocationObserver model = (LocationObserver)mainNode;
				String str = (String)pair;
				Intrinsics.checkNotNullParameter(model, "this$0");
				
				LocationManager manggh = model.locationManager;
                // The manager is started before its predefined locations are read; if they are
                // still unset, the access throws instead of returning null.
                manggh.start();
				
				List<AvailableLocation> tmpVar = manggh.locations;
                if (tmpVar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("predefinedLocations");
					throw new RuntimeException();
                }

				String sqryl = (String)pair;
				List loctions;
				// A null or blank query skips the lookup and yields an empty list; otherwise the
				// manager's cache is checked first and only a miss reaches the API.
				if (sqryl != null && !kotlin.text.StringsKt.isBlank(sqryl)) {
					LocationManager queryManager = model.locationManager;
					Objects.requireNonNull(queryManager);
					Intrinsics.checkNotNullParameter(sqryl, "query");
					loctions = queryManager.queryCache.get(sqryl);
					if (loctions == null) {
						List<AvailableLocation> fetched = (List)queryManager.api.getLocationsByQuery(sqryl).execute().body();
						// Only non-null bodies are cached, so a failed lookup returns an empty
						// list and is tried again on the next identical query.
						if (fetched != null) {
							queryManager.queryCache.put(sqryl, fetched);
							loctions = fetched;
						} else {
							loctions = EmptyList.INSTANCE;
						}
					}
				} else {
					loctions = EmptyList.INSTANCE;
				}
				// The state carries the predefined list, the matches and the raw query, even when
				// that query was blank.
				return new LocationSearchState(tmpVar, loctions, (String)pair);
				
			}case 15:{
				com.google.firebase.remoteconfig.FirebaseRemoteConfig hld = (com.google.firebase.remoteconfig.FirebaseRemoteConfig)mainNode;
				
				com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings remf = (com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings)pair;
				// Cut: Firebase Remote Config's own callable wrote both keys through its private metadata client;
				// the app never builds this kind, and the public call below does the same write.
                synchronized (hld) {
                    // Holds the Remote Config object's lock while Tasks.await blocks until the
                    // task finishes; a failed task surfaces as ExecutionException, and await
                    // throws IllegalStateException if called on the main thread. The branch
                    // returns null.
                    com.google.android.gms.tasks.Tasks.await(hld.setConfigSettingsAsync(remf));
                }
				return null;
			}default:{
				com.google.firebase.remoteconfig.internal.ConfigCacheClient holder = (com.google.firebase.remoteconfig.internal.ConfigCacheClient)mainNode;
				com.google.firebase.remoteconfig.internal.ConfigContainer payLoad = (com.google.firebase.remoteconfig.internal.ConfigContainer)pair;
				// Cut: a copy of Firebase Remote Config's storage write (the cache's private storage client);
				// the app never builds this kind. The public put writes the container to the same file.
                synchronized (holder) {
					// Same blocking pattern for writing the container through the cache client,
					// under that client's lock; returns null once the write completes.
					com.google.android.gms.tasks.Tasks.await(holder.put(payLoad));
                }
				return null;
			}
        }
    }
}
