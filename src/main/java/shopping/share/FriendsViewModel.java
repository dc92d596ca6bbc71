/*
 * Keeps the friends list observable for the UI and holds the repositories and live data used for
 * sharing. loadFriends replaces any earlier friends subscription with a new one built from the
 * friends repository's update stream, and every friends list it emits is posted to
 * friendsLiveData. RemoveFriendAction, ShareLinkAction and ShareLinkResponseHandler reach
 * repository and shareRepository through this view model.
 */
package shopping.share;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.Resource;
import app.friends.DynamicLinkHandler;
import app.friends.FriendsRepository;
import app.shoppinglist2.BaseViewModel;
import app.shoppinglist2.ObservableState;
import app.update.DynamicLinkInteractor;
import app.di.ServiceLocator;
import app.brochure.db.SwitchConsumer;
import kotlin.jvm.internal.Lambda;

import com.sydara.sydara.v2.friends.Friend;

import kotlin.collections.CollectionsKt;

import java.util.List;

import io.reactivex.Flowable;

import kotlin.Lazy;
import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import share.ShareOption;
import share.SourceItem;



import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.callbacks.ActionDispatcher;

public final class FriendsViewModel extends BaseViewModel {
    public final ObservableState<Long> shoppingListId = new ObservableState<>();
    public Disposable friendsDisposable;
    public final DynamicLinkHandler repository = ServiceLocator.INSTANCE.getImageCache();
    public final DynamicLinkInteractor shareRepository = (DynamicLinkInteractor) ServiceLocator.cacheStoreProvider.getValue();
    public final MutableLiveData<List<Friend>> friendsLiveData = new MutableLiveData<>();
    public final ObservableState<Resource<SourceItem>> shareResultLiveData = new ObservableState<>();
    public final ObservableState<Resource<SourceItem>> shareLinkLiveData = new ObservableState<>();
    /**
     * A fixed list of three share options, with QR code first and text second.
     */
    public final LiveData<List<ShareOption>> shareTypesLiveData = new MutableLiveData<>(
            CollectionsKt.listOf(
                    new ShareOption[]{ShareOption.QR_CODE, ShareOption.TEXT, ShareOption.WHATSAPP}
            )
    );

    public FriendsViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    public final void loadFriends() {
        Disposable disposable = this.friendsDisposable;
        // Disposing the earlier subscription first keeps repeated calls from leaving two streams
        // posting into friendsLiveData.
        if (disposable != null) {
            disposable.dispose();
        }
        DynamicLinkHandler friendsDataProvider = this.repository;
        FriendsRepository friendsRepository = friendsDataProvider.friendsRepository;
        // switchMap drops the previous update's inner stream whenever updateProcessor emits again,
        // so only the newest update's result is delivered.
        Flowable friendsUpdates = friendsRepository.updateProcessor.switchMap(new ActionDispatcher(friendsRepository));
        Intrinsics.checkNotNullExpressionValue(friendsUpdates, "updateProcessor.switchMa\u2026chedulers.io())\n        }");

        // The SwitchConsumer side effect runs for each emitted list before that list reaches the
        // handler below.
        Flowable friendsObservable = friendsUpdates.doOnNext(new SwitchConsumer(friendsDataProvider));
        Intrinsics.checkNotNullExpressionValue(friendsObservable, "friendsRepository.getFri\u2026t(friends.size)\n        }");
        class FriendsUpdateHandler extends Lambda implements Function1 {
            FriendsUpdateHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List it = (List) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // postValue accepts the list on any thread, and observers receive it on the main
                // thread.
                friendsLiveData.postValue(it);
                return Unit.INSTANCE;
            }
        }
        Disposable newSubscription = fk.a_2.g(
                friendsObservable,
                null,
                null,
                new FriendsUpdateHandler(),
                3
        );
        // The subscription is handed to the base class and also kept here, so the next loadFriends
        // call can dispose it.
        trackDisposable(newSubscription);
        friendsDisposable = newSubscription;
    }
}
