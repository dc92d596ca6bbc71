package app.api;

import app.account.CachedUserDetails;
import app.follow.FollowedCompanyRepository;
import app.friends.FriendsRepository;
import selection.SelectionSource;
import app.friends.DynamicLinkHandler;

import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.friends.Friend;
import com.sydara.sydara.v2.shoppinglist.shared.ShareLinkBody;
import com.sydara.sydara.v2.shoppinglist.shared.ShareLinkResponse;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The loads of the synced values, run on a background scheduler through SingleFromCallable. For FollowedCompanyRepository
 * (its load()): the followed companies as the company store has them, in the user's order. For CachedUserDetails (its
 * load()): the signed-in user's details from the server. For DynamicLinkHandler (ShareLinkAction): a new friend link from
 * the server. For FriendsRepository (FriendsViewModel.loadFriends, on each update): the user's friends from the server.
 * For a SelectionSource (app.callbacks.ActionDispatcher code 16): its ids. For an AddressRepository: the user's addresses.
 * The Retrofit calls block until the server answers; a missing body gives null, which SingleFromCallable
 * turns into an error.
 */
public final class BackgroundTask implements Callable {
    public final Object source;

    public BackgroundTask(FollowedCompanyRepository repository) {
        this.source = repository;
    }

    public BackgroundTask(CachedUserDetails repository) {
        this.source = repository;
    }

    public BackgroundTask(DynamicLinkHandler handler) {
        this.source = handler;
    }

    public BackgroundTask(FriendsRepository repository) {
        this.source = repository;
    }

    public BackgroundTask(SelectionSource source) {
        this.source = source;
    }

    /** ShoppingListOverviewHelper kind 3 (after each saved address): the user's addresses as the server holds them. */
    public BackgroundTask(app.address.data.AddressRepository repository) {
        this.source = repository;
    }

    @Override
    public Object call() throws Exception {
        if (this.source instanceof app.address.data.AddressRepository) {
            return new callables.CallableTask((app.address.data.AddressRepository) this.source).call();
        }
        if (this.source instanceof CachedUserDetails) {
            return ((CachedUserDetails) this.source).api.getUserDetails().execute().body();
        }
        if (this.source instanceof DynamicLinkHandler) {
            DynamicLinkHandler handler = (DynamicLinkHandler) this.source;
            // A friend link shares no list: the body keeps its defaults.
            DataResponse<ShareLinkResponse> response = handler.friendsRepository.apiClient.api.createLink(new ShareLinkBody()).execute().body();
            return response == null ? null : response.getData();
        }
        if (this.source instanceof SelectionSource) {
            return ((SelectionSource) this.source).ids();
        }
        if (this.source instanceof FriendsRepository) {
            DataResponse<List<Friend>> response = ((FriendsRepository) this.source).apiClient.api.getFriends().execute().body();
            return response == null ? null : response.getData();
        }
        FollowedCompanyRepository repository = (FollowedCompanyRepository) this.source;
        return repository.database.brochureDao().getFollowedCompanies();
    }
}
