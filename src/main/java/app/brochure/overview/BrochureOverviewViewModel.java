/*
 * Backs the brochure overview screen. The sort order picks which paged list is shown, the sources'
 * RxJava busy, failed and pending streams become LiveData, and taps become events the screen
 * observes. A sort change goes through setSortOrder into loadPagedOverviews, which chooses the
 * page sizes, a DAO factory, the item source and the target, either pagedOverviews or pagedNews.
 * Opening a brochure either emits its target URL on openUrlEvent or loads it by id on the io
 * scheduler and runs BrochureOpenHandler, whose items pass through previewSubject and a one-second
 * throttle before reaching openBrochureEvent. The constructor also resets some stored filter and
 * expansion preferences and starts three subscriptions through addDisposable.
 */
package app.brochure.overview;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import app.account.AccountViewModel;
import app.brochure.db.BrochureOverviewDao;
import app.brochure.db.BrochureOverviewLoader;
import app.brochure.db.BrochureOverviewPreferences;
import app.brochure.db.BrochureOverviewSortConfig;
import app.brochure.db.BrochureOverviewSource;
import app.brochure.db.NotFollowedPredicate;
import app.brochure.db.SwitchConsumer;
import app.brochure.loader.BrochureRepository;
import app.callbacks.ActionDispatcher;
import app.di.ServiceLocator;
import app.follow.CompanyFollowManager;
import app.newsmessage.NewsMessageDao;
import app.newsmessage.NewsMessageRepository;
import app.rateus.RateUsManager;
import app.settings2.SettingsStore;
import app.shoppinglist2.ItemListManager;
import app.shoppinglist2.PagedViewModel;
import app.shoppinglist2.TrackedLiveData;
import app.tracking.BrochureOpenTracker;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewValidFilter;
import com.sydara.sydara.v2.chat.feedback.rate.RateUsState;
import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import mapping.ListMappers;

public final class BrochureOverviewViewModel extends PagedViewModel {
    /**
     * Set from the app database in the constructor; loadPagedOverviews takes its paging factories
     * from these two DAOs.
     */
    public final BrochureOverviewDao overviewDao;
    public final NewsMessageDao newsDao;
    /**
     * The item sources handed to loadPagedList; their busy and failed streams feed the two loading
     * LiveData below.
     */
    public final BrochureOverviewSource overviewRepository;
    public final NewsMessageRepository newsRepository;
    /**
     * Receives the preview bitmap of an opened brochure, keyed by brochure id, in
     * BrochureOpenHandler.
     */
    public final BrochureRepository bitmapCache;
    public final AccountViewModel companyRepository3;
    public final BrochureOpenTracker brochureTracker;
    public final SettingsStore preferences;
    public final BrochureOverviewPreferences overviewFilterStore;
    public final RateUsManager rateUsStorage;
    /**
     * Starts at the stored default order. Read it through getSortOrder, which falls back to that
     * default while the value is null.
     */
    public final MutableLiveData<BrochureOverviewSortOrder> sortOrder;
    /**
     * Fed by BrochureOpenHandler; the constructor's throttled subscription turns its items into
     * openBrochureEvent.
     */
    public final io.reactivex.processors.PublishProcessor<BrochurePreviewItem> previewSubject;
    /**
     * Holds the current paged LiveData rather than a list, so each load swaps the inner LiveData;
     * all orders except TOP_DEALS write here.
     */
    public final MutableLiveData<LiveData<PagedList<BrochureOverview>>> pagedOverviews = new MutableLiveData<>();
    public final MutableLiveData<List<BrochureOverview>> overviewList = new MutableLiveData<>();
    /**
     * Only TOP_DEALS writes its paged news here.
     */
    public final MutableLiveData<LiveData<PagedList<NewsMessage>>> pagedNews = new MutableLiveData<>();
    /**
     * Sort favorites, valid filter and display type for the current order. It is posted once at
     * construction and again on each effective sort change.
     */
    public final TrackedLiveData<BrochureOverviewSortConfig> filterState = new TrackedLiveData<>();
    public final TrackedLiveData<BrochurePreviewItem> openBrochureEvent = new TrackedLiveData<>();
    public final TrackedLiveData<String> openUrlEvent = new TrackedLiveData<>();
    public final TrackedLiveData<Unit> reloadEvent = new TrackedLiveData<>();
    public final TrackedLiveData<Unit> scrollTopEvent = new TrackedLiveData<>();
    /** Fires when the user asks, from the options sheet, to sort the followed companies. */
    public final TrackedLiveData<Unit> sortCompaniesEvent = new TrackedLiveData<>();
    /** Fires when the overview header's options button is tapped: the main screen shows the options sheet. */
    public final TrackedLiveData<Unit> optionsEvent = new TrackedLiveData<>();
    /** The events above that the fragment binds through EventBinding. */
    public final events.OverviewEvents events = new events.OverviewEvents(reloadEvent, scrollTopEvent, sortCompaniesEvent);
    /**
     * Combines both sources' busy flows and emits only when the combined value changes.
     */
    public final LiveData<Boolean> isOverviewLoading;
    /**
     * Combines the overview and news sources' failed flows and, like the field above, emits only
     * on change.
     */
    public final LiveData<Boolean> isNewsLoading;
    /**
     * Mirrors the overview source's pendingCount stream.
     */
    public final LiveData<Integer> badgeCount;

    /** Follows and unfollows the publishers of the overview's brochures and news rows. */
    public final CompanyFollowManager followManager = ServiceLocator.INSTANCE.getPushClient();

    public BrochureOverviewViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");

        ServiceLocator locator = ServiceLocator.INSTANCE;
        final AppDatabase appDb = locator.getAppDb();
        Intrinsics.checkNotNullExpressionValue(appDb, "Locator.appDb");
        // The overview and news DAOs come from the database's companyFollowDao and categoryDao
        // getters, as the code calls them.
        overviewDao = appDb.companyFollowDao();
        newsDao = appDb.categoryDao();

        overviewRepository = locator.getOverviewSource();
        // Three dependencies come from lazy holders read with getValue and cast to their types.
        newsRepository = (NewsMessageRepository) ServiceLocator.newsRepositoryLazy.getValue();
        bitmapCache = locator.getBrochureRepository();
        companyRepository3 = locator.getAccountViewModel();
        brochureTracker = (BrochureOpenTracker) ServiceLocator.brochureTrackerLazy.getValue();
        preferences = locator.getSettingsStore();
        overviewFilterStore = (BrochureOverviewPreferences) ServiceLocator.overviewPreferencesLazy.getValue();
        rateUsStorage = locator.getRateUsManager();
        // Seeded with the stored default, so getSortOrder matches the preference before any
        // setSortOrder call.
        sortOrder = new MutableLiveData<>(preferences.getDefaultSortOrder());
        preferences.getDefaultSortOrder();
        previewSubject = io.reactivex.processors.PublishProcessor.create();

        // ActionDispatcher combines the latest value of each source; distinctUntilChanged drops
        // repeats, so observers see only changes.
        io.reactivex.Flowable combined = io.reactivex.Flowable.combineLatest(overviewRepository.busy, newsRepository.busy, new ActionDispatcher(this)).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(combined, "combineLatest(\n         \u2026 }.distinctUntilChanged()");
        // fromPublisher subscribes to the stream only while the LiveData has active observers.
        isOverviewLoading = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(combined);
        combined = io.reactivex.Flowable.combineLatest(overviewRepository.failed, newsRepository.failed, new ActionDispatcher(this)).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(combined, "combineLatest(\n         \u2026 }.distinctUntilChanged()");
        isNewsLoading = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(combined);

        // Each construction of the view model resets the favorites filter to ALL for every sort
        // order that NotFollowedPredicate accepts.
        kotlin.sequences.FilteringSequence filteredOrders = (kotlin.sequences.FilteringSequence) kotlin.sequences.SequencesKt.filter(kotlin.collections.ArraysKt.asSequence(BrochureOverviewSortOrder.values()), NotFollowedPredicate.INSTANCE);
        java.util.Iterator iterator = filteredOrders.iterator();

        while (iterator.hasNext()) {
            BrochureOverviewSortOrder order = (BrochureOverviewSortOrder) iterator.next();
            BrochureOverviewPreferences filterStore = overviewFilterStore;
            filterStore.setFavoritesFilter(order, BrochureOverviewValidFilter.ALL);
        }

        // Both expansion preferences are set to true on each construction. A lateinit preference
        // that was never set throws UninitializedPropertyAccessException, so the throw null after
        // it is never reached.
        SettingsStore.Preference2<Boolean> firstExpanded = overviewFilterStore.settingsRepository.statusExpandedFavoritesPref;
        if (firstExpanded != null) {
            firstExpanded.setValue(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("brochureFavoritesStatusExpanded");
            throw null;
        }

        firstExpanded = overviewFilterStore.settingsRepository.statusExpandedPref;
        if (firstExpanded != null) {
            firstExpanded.setValue(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("brochureOverviewStatusExpanded");
            throw null;
        }

        // The first filter config uses getSortOrder, which at this point holds the stored default;
        // the final false matches what setSortOrder passes.
        BrochureOverviewValidFilter validFilter = overviewFilterStore.getFavoritesFilter(getSortOrder());
        BrochureOverviewSortFavorites sortFavorites = overviewFilterStore.getSortFavorites();
        BrochureOverviewSortConfig sortConfig = new BrochureOverviewSortConfig(sortFavorites, validFilter, overviewFilterStore.getDisplayType(getSortOrder()), false);
        this.filterState.postValue(sortConfig);
        badgeCount = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(overviewRepository.pendingCount);

        // Followed-companies subscription: repeated lists are dropped, and each new list is
        // switch-mapped through ActionDispatcher, so mapping work for an older list is cancelled
        // when a newer one arrives. The work runs on the io scheduler, and the flow goes to
        // fk.a_2.g together with FollowedCompaniesHandler.
        final class FollowedCompaniesTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                CompanyFollowManager followManager = BrochureOverviewViewModel.this.followManager;
                io.reactivex.Flowable followed = followManager.followedCompaniesList.distinctUntilChanged().switchMap((io.reactivex.functions.Function) new ActionDispatcher(followManager)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                Intrinsics.checkNotNullExpressionValue(followed, "followedCompanies.map { \u2026scribeOn(Schedulers.io())");
                return fk.a_2.g(followed, null, null, new FollowedCompaniesHandler(BrochureOverviewViewModel.this), 3);
            }

            public FollowedCompaniesTask() {
                super(0);
            }
        }
        this.addDisposable(new FollowedCompaniesTask());

        // Subscribes SwitchConsumer to the account's userId stream with unbounded demand. It
        // passes RxJava's ON_ERROR_MISSING instead of its own error handler, so an error from
        // userId goes to RxJava's global error handling.
        final class CompanyObserveTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                BrochureOverviewViewModel viewModel = BrochureOverviewViewModel.this;
                return viewModel.companyRepository3.userId.subscribe(new SwitchConsumer(viewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
            }

            public CompanyObserveTask() {
                super(0);
            }
        }
        this.addDisposable(new CompanyObserveTask());

        // Throttle-first over previewSubject: an item passes, and later items within 1000 ms of it
        // are dropped. For example, taps at 0 ms, 400 ms and 1200 ms open only the first and third
        // previews.
        final class DebouncedPreviewTask extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                io.reactivex.processors.PublishProcessor<BrochurePreviewItem> subject = previewSubject;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Objects.requireNonNull(subject);
                io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                return fk.a_2.g(new io.reactivex.internal.operators.flowable.FlowableThrottleFirstTimed<>(subject, 1000L, unit, scheduler), null, null, new PreviewResultForwarder(BrochureOverviewViewModel.this), 3);
            }

            public DebouncedPreviewTask() {
                super(0);
            }
        }
        this.addDisposable(new DebouncedPreviewTask());
    }

    /**
     * Followed sort orders get the favorites expansion preference and all others the general one,
     * both read from preferences; either throws when its lateinit preference was never set.
     */
    public final SettingsStore.Preference2<Boolean> getExpandedStatus() {
        SettingsStore.Preference2<Boolean> pref;
        if (getSortOrder().getFollowed()) {
            pref = preferences.statusExpandedFavoritesPref;
            if (pref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brochureFavoritesStatusExpanded");
                throw null;
            }
        } else {
            pref = preferences.statusExpandedPref;
            if (pref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("brochureOverviewStatusExpanded");
                throw null;
            }
        }

        return pref;
    }

    /** Opens the retailer's website of a news row; nothing happens when the row has none. */
    public final void handleOnClickPublisher(NewsMessage message) {
        if (message != null && !message.getPublisherUrl().isEmpty()) {
            this.openUrlEvent.postValue(message.getPublisherUrl());
        }
    }

    /** Follows the publisher of a news row; {@code onFollowed} runs once the follow has been stored. */
    public final void followNewsMessageCompany(NewsMessage message, Function0<Unit> onFollowed) {
        setPublisherFollowed(message.getPublisherId(), true, onFollowed);
    }

    /** Unfollows the publisher of a news row; {@code onUnfollowed} runs once the change has been stored. */
    public final void unFollowNewsMessageCompany(NewsMessage message, Function0<Unit> onUnfollowed) {
        setPublisherFollowed(message.getPublisherId(), false, onUnfollowed);
    }

    /** Follows or unfollows a publisher. */
    public final void setPublisherFollowed(long publisherId, boolean followed) {
        setPublisherFollowed(publisherId, followed, null);
    }

    /** The follow button of a brochure row: follows the brochure's publisher. */
    public final void onSubscribeToBrochure(BrochureOverview brochure) {
        setPublisherFollowed(brochure.getPublisherId(), true);
    }

    /** The unfollow button of a brochure row: unfollows the brochure's publisher. */
    public final void onUnsubscribeFromBrochure(BrochureOverview brochure) {
        setPublisherFollowed(brochure.getPublisherId(), false);
    }

    /** The confirmed "unfollow publisher" of a row's menu. */
    public final void onUnsubscribeFromPublisher(long publisherId) {
        setPublisherFollowed(publisherId, false);
    }

    /** Sends the follow change; {@code onDone} runs only when the request succeeded (a Right result). */
    private void setPublisherFollowed(long publisherId, boolean followed, Function0<Unit> onDone) {
        // The subscription is handed to trackDisposable. With a null onDone, as from the
        // two-argument overload, a result is received but nothing runs.
        trackDisposable(fk.a_2.h(this.followManager.setFollowed(publisherId, followed), null, result -> {
            if (onDone != null && result instanceof app.common.Either.Right) {
                onDone.invoke();
            }
            return Unit.INSTANCE;
        }, 1));
    }

    /** The rate-us banner's "yes" (OverviewToggleClickListener 0): the store page opens. */
    public final void phonePositiveFeedbackAction() {
        onRateUsResult(true);
    }

    /** The rate-us banner's "no" (OverviewToggleClickListener 1): the banner is rejected and feedback is asked for instead. */
    public final void phoneNegativeFeedbackAction() {
        onRateUsResult(false);
    }

    /** The sort order the overview shows now (see getSortOrder). */
    public final BrochureOverviewSortOrder currentSortOrder() {
        return getSortOrder();
    }

    /** After a failed load: loads the list of the current sort order again. */
    public final void retryLoading() {
        loadPagedOverviews(getSortOrder());
    }

    /**
     * Re-requests the followed publishers from followManager, then reloads the paged list of the
     * current sort order.
     */
    public final void refresh() {
        followManager.refreshFollowed();
        loadPagedOverviews(getSortOrder());
    }

    /**
     * true sets OPEN_PLAY_STORE; false sets both BANNER_REJECTED and ASK_FEEDBACK, each with true
     * as the second argument.
     */
    public final void onRateUsResult(boolean openPlayStore) {
        if (openPlayStore) {
            RateUsManager rateUsManager = rateUsStorage;
            Objects.requireNonNull(rateUsManager);
            rateUsManager.setState(RateUsState.OPEN_PLAY_STORE, true);
        } else {
            RateUsManager rateUsManager = rateUsStorage;
            Objects.requireNonNull(rateUsManager);
            rateUsManager.setState(RateUsState.BANNER_REJECTED, true);
            rateUsManager.setState(RateUsState.ASK_FEEDBACK, true);
        }
    }

    public final void setSortOrder(BrochureOverviewSortOrder order) {
        // The change goes ahead when either the view model or the overview source uses another
        // order. Example: the view model shows AZ and the source holds TOP_DEALS. Then
        // setSortOrder(TOP_DEALS) skips the source reset below but still posts a config, loads and
        // sets sortOrder.
        boolean flag = this.getSortOrder() != order || overviewRepository.sortOrder != order;
        if (order != null && flag) {
            BrochureOverviewSortFavorites sortFavorites = this.overviewFilterStore.getSortFavorites();
            BrochureOverviewValidFilter validFilter = this.overviewFilterStore.getFavoritesFilter(order);
            BrochureOverviewSortConfig sortConfig = new BrochureOverviewSortConfig(sortFavorites, validFilter, this.overviewFilterStore.getDisplayType(order), false);
            this.filterState.postValue(sortConfig);
            BrochureOverviewSource overviewRepository = this.overviewRepository;
            Objects.requireNonNull(overviewRepository);
            // The source's flags are passed to setFlags$default and its order is replaced only
            // when the source's own order differs.
            if (overviewRepository.sortOrder != order) {
                ItemListManager.setFlags$default(overviewRepository, false, false, 2, null);
                overviewRepository.sortOrder = order;
            }

            // getSortOrder still returns the previous order during this load, because sortOrder is
            // set only afterwards.
            this.loadPagedOverviews(order);
            this.sortOrder.setValue(order);
            order.getFollowed();
        }

    }

    /**
     * Kotlin default-argument bridge: when bit 4 of mask is set, ignoreTargetUrl becomes false
     * whatever was passed. For example, mask 4 with true still opens by URL when the brochure has
     * one.
     */
    public static void openBrochure$default(BrochureOverviewViewModel viewModel, BrochureOverview brochure, BrochurePreviewImgView previewView, boolean ignoreTargetUrl, int mask) {
        viewModel.openBrochure(brochure, previewView, (mask & 4) != 0 ? false : ignoreTargetUrl);
    }

    /**
     * Falls back to the stored default while sortOrder holds null, and reads that default again on
     * each call.
     */
    public final BrochureOverviewSortOrder getSortOrder() {
        BrochureOverviewSortOrder order = this.sortOrder.getValue();
        return order == null ? this.preferences.getDefaultSortOrder() : order;
    }

    /**
     * ignoreTargetUrl feeds openByUrlOrId's openId, so true forces the load by id even when the
     * brochure has a URL.
     */
    public final void openBrochure(BrochureOverview brochure, BrochurePreviewImgView previewView, boolean ignoreTargetUrl) {
        Intrinsics.checkNotNullParameter(brochure, "brochure");
        this.openByUrlOrId(brochure.getTargetUrl(), brochure.getId(), previewView, ignoreTargetUrl);
    }

    public final void openByUrlOrId(final String targetUrl, final long id, final BrochurePreviewImgView previewImgView, final boolean openId) {
        // A non-blank URL with openId false goes out on openUrlEvent through setValue, so this
        // branch must run on the main thread. A null, empty or whitespace-only URL, or openId
        // true, loads the brochure by id instead.
        if (!(targetUrl == null || kotlin.text.StringsKt.isBlank(targetUrl)) && !openId) {
            openUrlEvent.setValue(targetUrl);
        } else {

            final class BrochureUrlTask extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    BrochureOverviewSource brochureOverviewSource = overviewRepository;
                    BrochureOverviewLoader databaseLoader = new BrochureOverviewLoader(brochureOverviewSource, id, 0);
                    // BrochureOverviewLoader runs as the Single's body on the io scheduler, and
                    // the loaded brochure goes to BrochureOpenHandler together with the given
                    // preview view.
                    return fk.a_2.h(new io.reactivex.internal.operators.single.SingleCreate<>(databaseLoader).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, new BrochureOpenHandler(previewImgView, BrochureOverviewViewModel.this), 1);
                }

                public BrochureUrlTask() {
                    super(0);
                }
            }
            addDisposable(new BrochureUrlTask());
        }
    }


    /**
     * A null order throws NullPointerException at the first switch, since Java cannot switch on a
     * null enum.
     */
    public final void loadPagedOverviews(BrochureOverviewSortOrder order) {
        int pageSize;
        // pageSize is 1500 for FOLLOWED_BROCHURES and DISCOVER and 15 otherwise. dbPageSize is
        // 1500 for CATEGORIES and AZ and equals pageSize otherwise. So AZ uses 15 and 1500,
        // DISCOVER 1500 and 1500, and TOP_DEALS 15 and 15.
        switch (order) {
            case FOLLOWED_BROCHURES:
            case DISCOVER:
                pageSize = 1500;
                break;
            default:
                pageSize = 15;
                break;
        }

        int dbPageSize;
        switch (order) {
            case CATEGORIES:
            case AZ:
                dbPageSize = 1500;
                break;
            default:
                dbPageSize = pageSize;
                break;
        }

        DataSource.Factory factory;
        ItemListManager source;
        MutableLiveData target;
        // TOP_DEALS reads news into pagedNews. FOLLOWED_BROCHURES uses pagedByType and every other
        // order pagedByCategory, both keyed by the order's ordinal, so reordering the enum changes
        // the key handed to the DAO.
        switch (order) {
            case FOLLOWED_BROCHURES:
                factory = overviewDao.pagedByType(order.ordinal());
                source = overviewRepository;
                target = pagedOverviews;
                break;
            case TOP_DEALS:
                factory = newsDao.getNewsMessageFactory();
                source = newsRepository;
                target = pagedNews;
                break;
            default:
                factory = overviewDao.pagedByCategory(order.ordinal());
                source = overviewRepository;
                target = pagedOverviews;
                break;
        }

        // loadPagedList takes pageSize first and dbPageSize last; swapping them would change which
        // size goes where.
        this.loadPagedList(pageSize, source, factory, target, dbPageSize);
    }

    /** A tap on a brochure row's distance: the fragment lets the user change the location. */
    public final void onChangeDistanceClicked() {
        events.changeLocation.setValue(Unit.INSTANCE);
    }

    /** Asks for the followed publishers again when the followed tab shows a page (BrochureOverviewDataObserver). */
    public final FollowedUpdates followedUpdates = new FollowedUpdates();

    /** The followed publishers' refresh: the list arrives through followManager.followedCompaniesList. */
    public final class FollowedUpdates {
        public final void trigger() {
            followManager.refreshFollowed();
        }
    }
}
