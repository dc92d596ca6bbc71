/*
 * Loads the brochures for a shopping list entry and publishes them to brochuresLiveData as
 * Resource values. loadBrochures picks a source by the entry's kind, turns any error into an empty
 * list, and maps results through a shared wrapper. A Resource.Empty is emitted first so observers
 * can show a loading state. Each call replaces the previous subscription, and onCleared disposes
 * both it and the base class's disposables.
 */
package app.brochure.list;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.brochure.db.BrochureOverviewLoader;
import app.brochure.db.BrochureOverviewRepository;
import app.brochure.db.BrochureOverviewSource;
import app.brochure.db.FromDbCombiner;
import app.brochure.db.PrepareBrochuresFunction;
import app.chat.ChatFunctions;
import app.common.Resource;
import app.di.ServiceLocator;
import app.rx.FollowedBrochuresMapper;
import app.shoppinglist2.BaseViewModel;
import app.shoppinglist3.ShoppingListBrochureSources;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrochureListViewModel extends BaseViewModel {
    public final MutableLiveData<Resource<List<BrochureOverview>>> brochuresLiveData = new MutableLiveData<>();
    public io.reactivex.disposables.Disposable disposable;
    public final ShoppingListBrochureSources repository = ((ShoppingListBrochureSources) ((Lazy) ServiceLocator.backgroundProvider).getValue());

    public BrochureListViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        // The load subscription is held outside the shared disposables, so it needs its own
        // dispose.
        this.disposables.dispose();
        io.reactivex.disposables.Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }

    public final void loadBrochures(ShoppingListSummary.ItemKind itemKind, Long l) {
        io.reactivex.Flowable observable;
        // Disposing the older load first keeps a stale stream from posting after a newer request.
        io.reactivex.disposables.Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        ShoppingListBrochureSources shoppingListBrochureSources = this.repository;
        // Kinds 0 and 3 show the followed brochures, kinds 1 and 5 to 8 the brochures for the given id
        switch (itemKind.ordinal()) {
            case 0:
            case 3:
                {
                    BrochureOverviewRepository brochureRepository = shoppingListBrochureSources.brochureRepository;
                    // Stored brochures are observed under the followed-brochures sort order.
                    // doOnNext runs PrepareBrochuresFunction on each list without changing it, and
                    // switchMap drops the mapping of an older list once a newer one arrives.
                    io.reactivex.Flowable followedBrochures = brochureRepository.dao.observeBySortOrder(BrochureOverviewSortOrder.FOLLOWED_BROCHURES.ordinal()).doOnNext(new PrepareBrochuresFunction(brochureRepository));
                    observable = followedBrochures.switchMap(new FollowedBrochuresMapper(shoppingListBrochureSources));
                    break;
                }
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
                // A missing id or one of zero or below skips the lookup; for example, l = 0 emits
                // a single empty list.
                if (l == null || l.longValue() <= 0) {
                    observable = new io.reactivex.internal.operators.flowable.FlowableJust<>(EmptyList.INSTANCE);
                    break;
                } else {
                    BrochureOverviewSource brochureSource = shoppingListBrochureSources.brochureSource;
                    long id = l;
                    io.reactivex.Flowable getFromDb = brochureSource.overviewDao.observeByPublisher(id);
                    // Membership in cachedIds is read once, when the stream is built, not on each
                    // subscription.
                    io.reactivex.Flowable loaded = io.reactivex.Flowable.just(brochureSource.cachedIds.contains(id));
                    BrochureOverviewLoader loader = new BrochureOverviewLoader(brochureSource, id, 1);
                    io.reactivex.Single refresh = new io.reactivex.internal.operators.mixed.FlowableSwitchMapCompletable<>(loaded, loader, false).toSingleDefault(Unit.INSTANCE);
                    // The stored brochures are combined with the loader's result, keeping the stored ones
                    observable = io.reactivex.Flowable.combineLatest(getFromDb, refresh instanceof io.reactivex.internal.fuseable.FuseToFlowable ? ((io.reactivex.internal.fuseable.FuseToFlowable) refresh).fuseToFlowable() : new io.reactivex.internal.operators.single.SingleToFlowable<>(refresh), FromDbCombiner.INSTANCE);
                    break;
                }
            default:
                observable = new io.reactivex.internal.operators.flowable.FlowableJust<>(EmptyList.INSTANCE);
                break;
        }
        // Errors become an empty list before the wrapper map, so the fallback is wrapped too.
        // startWith places Resource.Empty ahead of every result.
        io.reactivex.Flowable stream = observable.onErrorReturnItem(EmptyList.INSTANCE).map(ChatFunctions.chatListWrapper).startWith(new Resource.Empty<>());
        final class PublishResult extends Lambda implements Function1 {
            PublishResult() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                brochuresLiveData.postValue((Resource) obj);
                return Unit.INSTANCE;
            }
        }
        // The subscription is kept so that the next load or onCleared can dispose it.
        this.disposable = fk.a_2.g(stream, null, null, new PublishResult(), 3);
    }
}
