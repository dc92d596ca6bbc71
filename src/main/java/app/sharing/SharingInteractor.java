/*
 * Coordinates shopping-list sharing with the repositories and account state it receives through
 * its constructor. It offers three entry points, each returning a Completable: handling a dynamic
 * link that carries a share token, running a Boolean condition on the IO scheduler, and passing a
 * list that exists only locally to a DeferredTask. Link handling waits for the user id and hands
 * the token and link to a LambdaDispatcher. acceptInvitation adds a switch to the main thread on
 * top of link handling, and prepareSharing returns exactly what shareIfLocalOnly returns.
 */
package app.sharing;

import app.account.AccountViewModel;
import app.company3.CompanyRepository;
import app.dispatch.LambdaDispatcher;
import app.friends.DeferredTask;
import app.shoppinglist.users.ShoppingUserSyncer;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListSyncManager;
import app.update.DynamicLinkInteractor;
import com.sydara.sydara.v2.app.DynamicLinkInfo;

public final class SharingInteractor {
    public final SharedListRepository sharedListRepository;
    public final ShoppingListSyncManager shoppingListRepository;
    public final CompanyRepository companyRepository;
    public final ShoppingUserSyncer shoppingUserRepository;
    public final AccountViewModel userDetailsInteractor;
    public final kotlin.Lazy<DynamicLinkInteractor> dynamicLinksInteractorLazy;

    public SharingInteractor(SharedListRepository sharedListRepository, ShoppingListSyncManager shoppingListRepository,
                             CompanyRepository companyRepository, ShoppingUserSyncer shoppingUserRepository,
                             AccountViewModel userDetailsInteractor, kotlin.Lazy<DynamicLinkInteractor> dynamicLinksInteractorLazy) {
        tf.b_2.h(sharedListRepository, "sharedListRepository");
        tf.b_2.h(shoppingListRepository, "shoppingListRepository");
        tf.b_2.h(companyRepository, "companyRepository");
        tf.b_2.h(shoppingUserRepository, "shoppingUserRepository");
        tf.b_2.h(userDetailsInteractor, "userDetailsInteractor");
        tf.b_2.h(dynamicLinksInteractorLazy, "dynamicLinksInteractorLazy");
        this.sharedListRepository = sharedListRepository;
        this.shoppingListRepository = shoppingListRepository;
        this.companyRepository = companyRepository;
        this.shoppingUserRepository = shoppingUserRepository;
        this.userDetailsInteractor = userDetailsInteractor;
        this.dynamicLinksInteractorLazy = dynamicLinksInteractorLazy;
    }

    public final io.reactivex.Completable handleDynamicLink(DynamicLinkInfo dynamicLinkInfo) {
        tf.b_2.h(dynamicLinkInfo, "link");
        String shareToken = dynamicLinkInfo.shareToken;
        // A null or empty token means there is nothing to handle, so the Completable completes at
        // once without reading the user id.
        if (shareToken == null || shareToken.length() == 0) {
            return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
        }
        // Each user id from the account is passed, with the token and the link, to the
        // LambdaDispatcher, whose Completable decides the outcome.
        return userDetailsInteractor.observeUserId().flatMapCompletable(new LambdaDispatcher(this, shareToken, dynamicLinkInfo));
    }

    public final io.reactivex.Completable whenTrue(kotlin.jvm.functions.Function0<Boolean> condition) {
        // The condition is wrapped in CompletableCreate through a ConditionalCompletion and runs
        // on the IO scheduler, so blocking work inside it stays off the calling thread.
        return new io.reactivex.internal.operators.completable.CompletableCreate(new ConditionalCompletion(condition, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public final io.reactivex.Completable shareIfLocalOnly(ShoppingList shoppingList) {
        // A list that is not local-only gets an empty Completable. A local-only list is handed to
        // a DeferredTask that runs on the IO scheduler.
        if (shoppingList.metaInfo.isLocalOnly()) {
            return new io.reactivex.internal.operators.completable.CompletableFromAction(new DeferredTask(this, shoppingList)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
    }

    /**
     * Accepts the shopping-list invitation of the link (handleDynamicLink, under the name ValraNixViewModel uses); its
     * handlers set the invitation's LiveData, so the result comes back on the main thread.
     */
    public final io.reactivex.Completable acceptInvitation(DynamicLinkInfo dynamicLinkInfo) {
        return handleDynamicLink(dynamicLinkInfo).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** shareIfLocalOnly under the name ShoppingListViewModel.shareList calls: a local-only list is put on the server before its link is asked for. */
    public final io.reactivex.Completable prepareSharing(ShoppingList shoppingList) {
        return shareIfLocalOnly(shoppingList);
    }
}
