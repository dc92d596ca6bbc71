/*
 * Bundles small value-returning jobs into one Callable. Each constructor fixes kind and stores an
 * owner and a long id, and call() switches on kind, casts owner back and runs one blocking lookup
 * or request with that id. The jobs unfriend a user and report success, find a publisher's company
 * name, sync one list, find a company, and fetch company media. Exceptions, including IOException
 * from execute(), propagate out of call() as they are.
 */
package app.friends;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.user.UserDetails;

import app.account.AccountViewModel;
import app.account.CachedUserDetails;
import app.company2.CompanyRepositoryHolder;
import app.company3.CompanyViewModel;
import app.media.CompanyMediaRepository;
import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListSyncManager;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ResultCallable implements Callable {
    // Selects which operation call() performs
    public final int kind;
    /**
     * Object the job runs against; its runtime type is the one its constructor took, so the cast
     * in call() matches kind.
     */
    public final Object owner;
    /**
     * A user, publisher, list or company id, depending on kind.
     */
    public final long id;

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                final DynamicLinkHandler handler = (DynamicLinkHandler) this.owner;
                final long userId = this.id;
                final FriendsRepository friendsRepository = handler.friendsRepository;
                final boolean success = friendsRepository.apiClient.api.unfriend(userId).execute().isSuccessful();
                // On success, the friends stream gets a new value before the count changes, so it
                // is emitted even when no cached details exist.
                if (success) {
                    friendsRepository.stateStore.onNext(Unit.INSTANCE);
                }
                if (success) {
                    final AccountViewModel userDetailsInteractor = handler.userDetailsInteractor;
                    final CachedUserDetails repository = userDetailsInteractor.repository;
                    repository.ensureLoaded();
                    final UserDetails details = (UserDetails) repository.getCached();
                    if (details != null) {
                        // The count drops by one but never below 0: 3 becomes 2, and 0 stays 0
                        // rather than -1.
                        final int i = details.numberOfFriends - 1;
                        repository.setCached(UserDetails.copy$default(details, 0L, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, 0, 0, (i < 0) ? 0 : i, null, 196607));
                    }
                }
                // Returns the boxed success flag, which is false for any non-2xx response.
                return success;
            }
            case 1: {
                final ShoppingListBuilder builder = (ShoppingListBuilder) this.owner;
                final long argPublisherId = this.id;
                final Company byPublisherId = builder.companyRepository.findByPublisherId(argPublisherId);
                String name;
                if (byPublisherId != null) {
                    name = byPublisherId.getName();
                }
                else {
                    name = null;
                }
                // An unknown publisher and a company with a null name both give an empty string,
                // so the result is never null.
                if (name == null) {
                    name = "";
                }
                return name;
            }
            case 2: {
                final ShoppingListSyncManager syncManager = (ShoppingListSyncManager) this.owner;
                final long listId = this.id;
                // Blocks for the sync of the list with this id and returns its result.
                return syncManager.syncList(listId);
            }
            case 3: {
                final CompanyRepositoryHolder holder = (CompanyRepositoryHolder) this.owner;
                final long companyId = this.id;
                return holder.repository.findCompanyById(companyId);
            }
            default: {
                final CompanyMediaRepository mediaRepository = (CompanyMediaRepository) this.owner;
                final long companyId = this.id;
                final CompanyViewModel companyRepository = mediaRepository.companyRepository;
                // Requests media for the company with 15 as the second argument; execute() blocks
                // until the response arrives.
                final retrofit2.Call fetchCompanyMedia = companyRepository.companyApi.fetchCompanyMedia(companyId, 15);
                final retrofit2.Response response = fetchCompanyMedia.execute();
                // body() is null for an unsuccessful response; whether null or not, it is passed
                // to nonNullOrEmpty.
                final List media = (List) response.body();
                return companyRepository.nonNullOrEmpty(media);
            }
        }
    }

    public ResultCallable(CompanyRepositoryHolder owner, long id) {
        this.kind = 3;
        this.owner = owner;
        this.id = id;
    }

    public ResultCallable(CompanyMediaRepository owner, long id) {
        this.kind = 4;
        this.owner = owner;
        this.id = id;
    }

    public ResultCallable(DynamicLinkHandler owner, long id) {
        this.kind = 0;
        this.owner = owner;
        this.id = id;
    }

    public ResultCallable(ShoppingListSyncManager owner, long id) {
        this.kind = 2;
        this.owner = owner;
        this.id = id;
    }

    public ResultCallable(ShoppingListBuilder owner, long id) {
        this.kind = 1;
        this.owner = owner;
        this.id = id;
    }
}
