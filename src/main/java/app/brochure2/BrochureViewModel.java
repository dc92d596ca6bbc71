package app.brochure2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.brochure.db.BrochureOverviewSource;
import app.brochure.loader.BrochureCopier;
import app.brochure.loader.BrochureEnvironment;
import app.brochure.loader.BrochureLoadFunction;
import app.callbacks.ActionDispatcher;
import app.common.RxExtensionsKt;
import app.common.Resource;
import app.di.ServiceLocator;
import app.settings2.SettingsStore;
import share.SourceItem;
import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.ShoppingListOverviewInteractor;
import app.shoppinglist2.CompanyViewModel;
import app.shoppinglist2.ObservableState;
import app.shoppinglist2.TrackedLiveData;
import app.update.DynamicLinkInteractor;
import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochureMode;
import com.sydara.sydara.v2.brochure.LoadState;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewType;

import java.util.List;
import java.util.Objects;

/**
 * Holds the brochure screen state: the loaded brochure, the display mode, loading flags and the
 * brochure's shopping lists.
 */
public final class BrochureViewModel extends CompanyViewModel {
    public final androidx.lifecycle.MutableLiveData<Boolean> loading;
    public final androidx.lifecycle.MutableLiveData<Boolean> loadingVisible;
    public final androidx.lifecycle.MutableLiveData<Brochure> brochure;
    public final androidx.lifecycle.MutableLiveData<BrochureOverview> overview;
    public final ObservableState<kotlin.Unit> errorState;
    public final TrackedLiveData<kotlin.Unit> playEvents;
    public final TrackedLiveData<kotlin.Unit> stopEvents;
    public final androidx.lifecycle.MutableLiveData<Boolean> overlayVisible;
    public final androidx.lifecycle.MutableLiveData<BrochureMode> mode;
    public final TrackedLiveData<Resource<SourceItem>> shareResults;
    public final TrackedLiveData<kotlin.Pair<Brochure, List<ShoppingListOverview>>> brochureShoppingLists;
    public final TrackedLiveData<Integer> videoPosition;
    public Integer modeId;
    public final BrochureEnvironment environment;
    public long startTime;
    public long endTime;
    public io.reactivex.disposables.Disposable progressSubscription;
    public final SettingsStore settings;
    public final BrochureOverviewSource overviewSource;
    public final DynamicLinkInteractor dynamicLinkInteractor;
    public final ShoppingListOverviewInteractor shoppingListOverviewInteractor;
    public boolean modeChanged;
    public final LiveData<Boolean> observedFlag;
    /** The loaded brochure, under the name CacheLoadedListener reads it by (the same LiveData). */
    public final androidx.lifecycle.MutableLiveData<Brochure> brochureData;
    /**
     * True while the window transition's placeholder shows (loadingVisible, under the name
     * TransitionStartTask clears it by).
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> transitionActive;
    /**
     * The flip tool's menu events under the names FlipToolClickListener signals them by: the mode
     * button (playEvents, which opens the mode dialog) and the speed button (stopEvents, the speed
     * dialog); shareEvent is shareResults.
     */
    public final TrackedLiveData<kotlin.Unit> onShareBrochurePreview;
    public final TrackedLiveData<kotlin.Unit> onBrochureShareCurrentPage;
    public final TrackedLiveData<Resource<SourceItem>> shareEvent;

    public BrochureViewModel(Application application) {
        super(application);
        loading = new androidx.lifecycle.MutableLiveData<>();
        loadingVisible = new androidx.lifecycle.MutableLiveData<>();
        brochure = new androidx.lifecycle.MutableLiveData<>();
        brochureData = brochure;
        transitionActive = loadingVisible;
        overview = new androidx.lifecycle.MutableLiveData<>();
        errorState = new ObservableState<>();
        playEvents = new TrackedLiveData<>();
        stopEvents = new TrackedLiveData<>();
        overlayVisible = new androidx.lifecycle.MutableLiveData<>();
        operationSucceeded = overlayVisible;
        mode = new androidx.lifecycle.MutableLiveData<>();
        shareResults = new TrackedLiveData<>();
        brochureShoppingLists = new TrackedLiveData<>();
        videoPosition = new TrackedLiveData<>();
        onShareBrochurePreview = playEvents;
        onBrochureShareCurrentPage = stopEvents;
        shareEvent = shareResults;

        environment = (BrochureEnvironment) ServiceLocator.brochureEnvironment.getValue();
        settings = ServiceLocator.INSTANCE.getCartStore();
        overviewSource = ServiceLocator.INSTANCE.getLocationProvider();
        dynamicLinkInteractor = (DynamicLinkInteractor) ServiceLocator.dynamicLinkInteractor.getValue();
        shoppingListOverviewInteractor = ServiceLocator.INSTANCE.getSyncService();
        observedFlag = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(settings.getMarkClickablePref().observe());
        io.reactivex.processors.PublishProcessor updates = environment.brochureUpdates;
        ActionDispatcher dispatcher = new ActionDispatcher(this);
        Objects.requireNonNull(updates);
        final class LoadStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public LoadStateHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                LoadState loadState = (LoadState) obj;
                // loading is true only while the environment reports LOADING.
                BrochureViewModel.this.loading.postValue(loadState.status == LoadState.LoadStatus.LOADING);
                return kotlin.Unit.INSTANCE;
            }
        }

        // Kept in disposables so that b() disposes it.
        disposables.add(fk.a_2.g(new io.reactivex.internal.operators.flowable.FlowableFilter<>(updates, dispatcher), null, null, new LoadStateHandler(), 3));
    }

    @Override
    public void onCleared() {
        // Disposes the constructor subscription and any running load. progressSubscription is held
        // apart because each loadBrochure replaces it.
        this.disposables.dispose();
        io.reactivex.disposables.Disposable subscription = this.progressSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * Bits of i5 reset arguments to defaults: 16 gives i2=0, 32 gives f=0, 64 gives f2=0, 128
     * gives i3=0, 256 gives i4=0, 512 and 1024 set z and z2 true, and 2048 sets z3 false. For
     * example, 1536 forces both z and z2 true.
     */
    public static void loadBrochure(BrochureViewModel viewModel, long j, long j2, int i, long j3, int i2, float f, float f2, int i3, int i4, boolean z, boolean z2, boolean z3, int i5) {
        int i6 = 0;
        int i7 = (i5 & 16) != 0 ? 0 : i2;
        float f3 = (i5 & 32) != 0 ? 0.0f : f;
        float f4 = (i5 & 64) != 0 ? 0.0f : f2;
        int i8 = (i5 & 128) != 0 ? 0 : i3;
        if ((i5 & 256) == 0) {
            i6 = i4;
        }
        boolean shouldLoadLandscapePages = (i5 & 512) != 0 ? true : z;
        boolean isV2 = (i5 & 1024) != 0 ? true : z2;
        boolean z4 = (i5 & 2048) != 0 ? false : z3;
        // The first load sets modeId. Later loads keep it, as does any value from setMode.
        if (viewModel.modeId == null) {
            viewModel.modeId = i;
        }
        viewModel.endTime = j3;
        viewModel.startTime = j;
        System.currentTimeMillis();
        // Reset so the loaded brochure's startMode applies unless setMode is called before the
        // result arrives.
        viewModel.modeChanged = false;
        io.reactivex.disposables.Disposable subscription = viewModel.progressSubscription;
        // Disposes the previous load so only the latest one delivers results.
        if (subscription != null) {
            subscription.dispose();
        }
        viewModel.loading.postValue(Boolean.TRUE);
        BrochureEnvironment brochureEnvironment = viewModel.environment;
        Integer numValueOf = viewModel.modeId;

        Objects.requireNonNull(brochureEnvironment);
        io.reactivex.Flowable flowable = RxExtensionsKt.createFlowable(null, new BrochureLoadFunction(brochureEnvironment, j, z4, j3, j2), 1).map(new BrochureCopier(brochureEnvironment, numValueOf != null ? numValueOf : 0, shouldLoadLandscapePages, isV2, i7, f3, f4, i8, i6)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // Errors signal errorState, and a loaded brochure goes to BrochureAction.
        viewModel.progressSubscription = fk.a_2.g(flowable, new ErrorAction(viewModel), null, new BrochureAction(viewModel), 2);
    }

    public final Brochure getBrochure2() {
        return this.brochure.getValue();
    }

    public final boolean hasBrochure() {
        Brochure brochure = getBrochure2();
        // True only when a brochure is loaded and its isNewsletter flag is set.
        return brochure != null ? brochure.isNewsletter : false;
    }

    public final boolean isLoading() {
        // A null value counts as not loading.
        return tf.b_2.b(this.loading.getValue(), Boolean.TRUE);
    }

    public final boolean isVideoMode() {
        BrochureMode mode = this.mode.getValue();
        return mode != null && mode.isVideo();
    }

    public final void setVideoPosition(int videoPositionMs) {
        this.videoPosition.setValue(videoPositionMs);
    }

    public final void setMode(BrochureMode newMode, boolean save) {
        tf.b_2.h(newMode, "mode");
        // Marks the mode as user-chosen so a later brochure result does not overwrite it with
        // startMode.
        this.modeChanged = true;
        // Dialog modes never become the current mode or modeId, but they can still be saved.
        if (!newMode.isDialog()) {
            this.modeId = newMode.getId();
            this.mode.postValue(newMode);
        }
        if (save) {
            SettingsStore.Preference2<BrochureMode> preference = this.settings.brochureModePref;
            if (preference == null) {
                // brochureModePref must be set when save is true. Otherwise this throws.
                tf.b_2.p("brochureMode");
                throw null;
            }
            preference.setValue(newMode);
        }
    }

    public final void openBrochure() {
        Brochure brochure2Brochure2 = getBrochure2();
        // Does nothing while no brochure is loaded.
        if (brochure2Brochure2 != null) {
            // A non-positive endTime loads the active shopping list overviews. Otherwise the
            // brochure is published with lk.l_2.n and no lists are queried.
            if (this.endTime <= 0) {
                final class OverviewLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    public OverviewLoadAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        return fk.a_2.h(BrochureViewModel.this.shoppingListOverviewInteractor.observeOverview(ShoppingListOverviewType.ACTIVE).firstOrError(), null, new BrochureLoadedAction(BrochureViewModel.this, brochure2Brochure2), 1);
                    }
                }
                addDisposable(new OverviewLoadAction());
            } else {
                this.brochureShoppingLists.setValue(new kotlin.Pair<>(brochure2Brochure2, kotlin.collections.CollectionsKt.emptyList()));
            }
        }
    }

    // Second names under which FlipToolActivity, FlipToolFragment and their callbacks read this
    // view model; each hands on to a member above.
    /** The display mode. */
    public final LiveData<BrochureMode> getCurrentPage() {
        return mode;
    }

    /** A load failed (the fragment shows the connection error, the activity the error state). */
    public final ObservableState<kotlin.Unit> getPlaying() {
        return errorState;
    }

    public final ObservableState<kotlin.Unit> getPageSelection() {
        return errorState;
    }

    /** True while a brochure loads. */
    public final LiveData<Boolean> getOverlays() {
        return loading;
    }

    /** True while the product overlay is shown: the brochure takes no touches then. */
    public final androidx.lifecycle.MutableLiveData<Boolean> getCurrentItem() {
        return overlayVisible;
    }

    /** Asks for the mode dialog. */
    public final TrackedLiveData<kotlin.Unit> getCurrentItemUpdate() {
        return playEvents;
    }

    /** Asks for the video speed dialog. */
    public final TrackedLiveData<kotlin.Unit> getItemSelection() {
        return stopEvents;
    }

    /**
     * True while the window transition's placeholder stands in for the brochure: the view does
     * not draw and video does not play.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> getVideoPlaybackBlocked() {
        return loadingVisible;
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getLoadingFlag() {
        return loadingVisible;
    }

    /** Whether the clickable areas of the pages are marked. */
    public final LiveData<Boolean> getWebShopProduct() {
        return observedFlag;
    }

    public final SettingsStore.Preference2<Boolean> getMarkClickableState() {
        return settings.getMarkClickablePref();
    }

    /** The page the view is to show. */
    public final TrackedLiveData<Integer> getProductStatus() {
        return videoPosition;
    }

    /** Results of sharing the brochure. */
    public final TrackedLiveData<Resource<SourceItem>> getVideoPositionEvent() {
        return shareResults;
    }

    public final Brochure getCurrentBrochure() {
        return getBrochure2();
    }

    /** True when the loaded brochure can be played as a video. */
    public final boolean isVideoBrochure() {
        Brochure current = getBrochure2();
        return current != null && current.getVideoModeEnabled();
    }

    /** Loads the brochure's overview (publisher, validity ...) into overview. */
    public final void loadOverview(long brochureId) {
        addDisposable(new OverviewFlowFactory(this, brochureId));
    }

    /** loadBrochure, under the name BrochureDetailsFragment calls it by. */
    public static void open(BrochureViewModel viewModel, long j, long j2, int i, long j3, int i2, float f, float f2, int i3, int i4, boolean z, boolean z2, boolean z3, int i5) {
        loadBrochure(viewModel, j, j2, i, j3, i2, f, f2, i3, i4, z, z2, z3, i5);
    }

    /** Asks the view to show page index (the page picked on the brochure details screen). */
    public final void selectPage(Integer index) {
        videoPosition.setValue(index);
    }

    /** The video speed setting the speed dialog shows (BrochureObserver) and writes (ConfirmClickListener). */
    public final VideoSpeedSettings videoSpeed = new VideoSpeedSettings(this);
    public final VideoSpeedSettings videoPrefs = videoSpeed;

    /** The application, as FlipToolClickListener reads it for the share link. */
    public final Application application = app;

    /** getBrochure2, under the name FlipToolClickListener calls. */
    public final Brochure getBrochure() {
        return getBrochure2();
    }

    /** bindShare, under the name FlipToolClickListener calls: the link's result goes to liveData. */
    public final void postShare(androidx.lifecycle.MutableLiveData<Resource<SourceItem>> liveData, io.reactivex.Single single, share.ShareOption shareType) {
        bindShare(liveData, single, shareType);
    }

    /** overlayVisible, under the name FlipToolObserver posts to: true while the product's photo is shown. */
    public final androidx.lifecycle.MutableLiveData<Boolean> operationSucceeded;
}
