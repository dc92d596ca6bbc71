/*
 * Builds the live stream of shopping list overviews by joining three sources: the current user's
 * lists, the company index and the followed company ids. The lists stream is switched per user id.
 * ActionDispatcher merges each combination into the overview list for the requested overview type.
 * It also passes list completion changes through to the list builder.
 */
package app.shoppinglist;

import app.account.AccountViewModel;
import q.ActionDispatcher;
import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewType;
import companies.CompanyRepository;
import app.follow.CompanyFollowManager;
import app.naming.NameInteractor;
import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListMapper;
import app.shoppinglist3.ShoppingListSyncManager;

import java.util.List;

public final class ShoppingListOverviewInteractor {
    public final NameInteractor nameInteractor;
    public final ShoppingListSyncManager shoppingListRepository;
    public final AccountViewModel userDetailsInteractor;
    public final ShoppingListBuilder shoppingListInteractor;
    public final CompanyFollowManager followedCompaniesInteractor;
    public final CompanyRepository companyRepository;

    public ShoppingListOverviewInteractor(NameInteractor nameInteractor, ShoppingListSyncManager shoppingListSyncManager, AccountViewModel accountViewModel, ShoppingListBuilder shoppingListBuilder, CompanyFollowManager companyFollowManager, CompanyRepository companyRepository) {
        tf.b_2.h(nameInteractor, "nameInteractor");
        tf.b_2.h(shoppingListSyncManager, "shoppingListRepository");
        tf.b_2.h(accountViewModel, "userDetailsInteractor");
        tf.b_2.h(shoppingListBuilder, "shoppingListInteractor");
        tf.b_2.h(companyFollowManager, "followedCompaniesInteractor");
        tf.b_2.h(companyRepository, "companyRepository");
        this.nameInteractor = nameInteractor;
        this.shoppingListRepository = shoppingListSyncManager;
        this.userDetailsInteractor = accountViewModel;
        this.shoppingListInteractor = shoppingListBuilder;
        this.followedCompaniesInteractor = companyFollowManager;
        this.companyRepository = companyRepository;
    }

    /**
     * combineLatest emits nothing until all three sources have emitted at least once. After that
     * it emits again on every change in any of them, always with each source's latest value.
     */
    public final io.reactivex.Flowable<List<ShoppingListOverview>> observeOverview(ShoppingListOverviewType shoppingListOverviewType) {
        tf.b_2.h(shoppingListOverviewType, "type");
        ShoppingListBuilder shoppingListBuilder = this.shoppingListInteractor;
        // switchMap drops the previous user's list stream as soon as a new user id arrives, so
        // lists from an old account are not mixed into the overview.
        io.reactivex.Flowable userDetailsInteractorObs = shoppingListBuilder.userDetailsInteractor.userId.switchMap(new ShoppingListMapper(shoppingListBuilder, false));
        tf.b_2.g(userDetailsInteractorObs,  "userDetailsInteractor.us\u2026}\n            }\n        }");
        // subscribeOn(io) moves subscription to the sources and the combining work off the
        // caller's thread; observers must still switch to the main thread themselves before
        // touching views.
        io.reactivex.Flowable result = io.reactivex.Flowable.combineLatest(userDetailsInteractorObs, this.companyRepository.observeCompanyIndex(), this.userDetailsInteractor.followedCompanyIds, new ActionDispatcher(shoppingListOverviewType, this)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        tf.b_2.g(result, "combineLatest(\n         \u2026scribeOn(Schedulers.io())");
        return result;
    }

    /** observeOverview under the name the product screen's view model calls (ShoppingListItemViewModel). */
    public final io.reactivex.Flowable<List<ShoppingListOverview>> getOverviews(ShoppingListOverviewType shoppingListOverviewType) {
        return observeOverview(shoppingListOverviewType);
    }

    /** Marks a list done or open again (ShoppingListOverviewViewModel), through the list builder. */
    public final io.reactivex.Completable setCompleted(long listId, boolean completed) {
        return shoppingListInteractor.setCompleted(listId, completed);
    }
}
