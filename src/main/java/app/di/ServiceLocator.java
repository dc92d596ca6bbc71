/*
 * Holds the app's shared objects as static kotlin.Lazy fields, each built over a provider function
 * object, and hands them out through getters that read a field's value and cast it. Providers such
 * as SyncManagerProvider read other fields of this class, so the first read of one value can build
 * a chain of dependencies; once a Lazy is initialized, its value does not change. Many fields hold
 * the very same Lazy as another field, and many getters only forward to another getter, so one
 * object is reachable under several names. It also builds OkHttp clients and Retrofit services,
 * which the API providers reach through static bridge methods. The Application must be stored in
 * the static application field before any provider that calls getApplication runs.
 */
package app.di;

import android.app.Application;

import app.account.AccountViewModel;
import app.account.CachedUserDetails;

import app.address.data.AddressLocationService;

import app.api.AccessTokenInterceptor;
import app.api.AuthApi;
import app.api.SessionCookieInterceptor;
import app.api.TokenAuthInterceptor;
import app.api.UserApi;

import app.brochure.db.BrochureOverviewSource;

import app.brochure.loader.BrochureRepository;

import app.shoppinglist.db.ShoppingCatalogInteractor;

import app.chat.ChatListViewModel;
import app.chat.FeedbackChatInfoRepository;

import app.chat4.ChatUserInfoTask;

import app.chat2.FirebaseChatRepository;

import app.company3.CompanyViewModel;

import app.config.AppRemoteConfig;

import app.config2.ConfigurationRepository;

import app.follow.CompanyFollowManager;

import app.friends.DynamicLinkHandler;

import app.prefs.AppPreferences;


import app.tracking.BrochureOpenTracker;

import app.settings2.SettingsStore;

import app.shopping.comments.CommentRepository;

import app.shoppinglist.ShoppingListOverviewInteractor;


import app.shoppinglist.db.CatalogRepository;

import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListSyncManager;

import app.welvinex.WelviNexStatePrefs;

import app.sharing.SharedListRepository;
import app.sharing.SharingInteractor;

import app.update.AndroidConfig;
import app.rateus.RateUsManager;

import com.github.terrakok.cicerone.Router;

import alerts.AlertRepository;

import auth.AuthRepository;

import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.ui.brochure.overlay.OverlayFilter;

import com.squareup.moshi.Moshi;

import ia.b0_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Lazy;

import onboarding.OnboardingFlow;

import retrofit2.Retrofit;

/**
 * Central initialization point for app services.
 */
public final class ServiceLocator {
    public static OverlayFilter overlayFilter;
    /**
     * Must be assigned before getApplication is called; LocalStoreProvider and SyncManagerProvider
     * reach it that way. While the sydara.backend property is set, createService passes this raw
     * field, not getApplication, to BackendImageLoader.install.
     */
    public static Application application;
    /**
     * Initialized before the other statics, because static fields initialize in textual order.
     * Code run later in class initialization, such as the provider the cicerone field triggers,
     * therefore sees a non-null INSTANCE.
     */
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static final Lazy settingsProvider = b0_2.r(ImageLoaderProvider.INSTANCE);
    /**
     * This value is read during class initialization: the cicerone field casts it to
     * Cicerone<Router>. Its provider therefore runs as soon as ServiceLocator loads, whether or
     * not application has been set. That is also why cicerone must stay declared after this field.
     */
    public static final Lazy cartStoreProvider = b0_2.r(RouterHostProvider.INSTANCE);
    public static final Lazy webApiProvider = b0_2.r(RouterProvider.INSTANCE);
    public static final Lazy localStoreProvider = b0_2.r(WishlistProvider.INSTANCE);
    public static final Lazy fileCacheProvider = b0_2.r(ClientConfigProvider.INSTANCE);
    /**
     * getMoshi reads this field, so createService, BrochureRepositoryProvider and
     * NotificationRepositoryProvider all get this one Moshi.
     */
    public static final Lazy moshiLazy = b0_2.r(() -> com.sydara.sydara.v2.db.ConverterMoshi.INSTANCE.getMoshi()); // one Moshi with the Room converters
    /**
     * routerProvider is this same Lazy; getAuthRepository reads it as an AuthRepository.
     */
    public static final Lazy<AuthRepository> identityProvider = b0_2.r(WebSessionProvider.instance);
    public static final Lazy clientProvider = b0_2.r(ConfigStoreProvider.INSTANCE);
    /**
     * Holds the SystemClock2 built by AnalyticsProvider, which SyncManagerProvider passes to the
     * ShoppingListSyncManager.
     */
    public static final Lazy analyticsProvider = b0_2.r(AnalyticsProvider.INSTANCE);
    /**
     * When createClient is called with withAuth true, it adds this value as a
     * TokenAuthInterceptor.
     */
    public static final Lazy loggingInterceptorProvider = b0_2.r(ConfigProvider.instance);
    /**
     * When withAuth is true, createClient uses this value as the client's authenticator. A null
     * value fails there with "authenticator == null".
     */
    public static final Lazy authenticatorProvider = b0_2.r(OfferProvider.INSTANCE);
    /**
     * createClient adds this value as a SessionCookieInterceptor only when withHeaders is true.
     */
    public static final Lazy headerInterceptorProvider = b0_2.r(SearchProvider.INSTANCE);
    public static final Lazy imageLoaderProvider = b0_2.r(CookieManagerProvider.instance);
    public static final Lazy networkMonitorProvider = b0_2.r(RetryPolicyProvider.INSTANCE);
    public static final Lazy sessionProvider = b0_2.r(ShareProvider.INSTANCE);
    public static final Lazy cacheProvider = b0_2.r(CacheProvider.INSTANCE);
    /**
     * createService$default uses this client whenever its mask has the 4 bit set, as
     * IdentityApiProvider's call does.
     */
    public static final Lazy defaultClientProvider = b0_2.r(DebugNetworkProvider.INSTANCE);
    public static final Lazy connectivityProvider = b0_2.r(ReleaseNetworkProvider.INSTANCE);
    /**
     * getRequestInterceptor reads this as a UserApi, and alertApiProvider is the same Lazy.
     * BrochureServiceProvider takes its UserApi from here.
     */
    public static final Lazy requestInterceptorProvider = b0_2.r(ShopApiProvider.INSTANCE);
    public static final Lazy<AuthApi> authApiProvider = b0_2.r(IdentityApiProvider2.INSTANCE);
    public static final Lazy settingsStoreProvider = b0_2.r(IdentityApiProvider2.INSTANCE);
    public static final Lazy pushProvider = b0_2.r(MainApiProvider.INSTANCE);
    public static final Lazy locationProvider = b0_2.r(StaticApiProvider.INSTANCE);
    public static final Lazy tokenProvider = b0_2.r(TrackingApiProvider.INSTANCE);
    public static final Lazy syncProvider = b0_2.r(ProductApiProvider.INSTANCE);
    public static final Lazy trackingProvider = b0_2.r(SuperApiProvider.INSTANCE);
    /**
     * Holds the IdentityApi proxy that IdentityApiProvider creates through createService$default.
     */
    public static final Lazy identityApiProvider = b0_2.r(IdentityApiProvider.INSTANCE);
    public static final Lazy apiProvider = b0_2.r(IdentityApiProvider3.INSTANCE);
    public static final Lazy sessionManagerProvider = b0_2.r(IdentityApiProvider3.INSTANCE);
    /**
     * getDbUpdater reads this as a BrochureOpenTracker, and brochureTrackerLazy is the same Lazy.
     */
    public static final Lazy dbUpdaterProvider = b0_2.r(LocalStoreProvider3.instance);
    public static final Lazy versionProvider = b0_2.r(SettingsProvider2.INSTANCE);
    public static final Lazy searchProvider = b0_2.r(GatewayProvider.INSTANCE);
    public static final Lazy downloadProvider = b0_2.r(TrackerProvider.INSTANCE);
    public static final Lazy cartProvider = b0_2.r(AccountProvider2.INSTANCE);
    /**
     * getLocaleHelper reads this as an AppRemoteConfig, which BrochureServiceProvider passes to
     * CompanyFollowManager.
     */
    public static final Lazy weekProvider = b0_2.r(PaymentProvider.INSTANCE);
    public static final Lazy localeProvider = b0_2.r(SessionProvider.INSTANCE);
    public static final Lazy brochureCacheProvider = b0_2.r(LocalizationProvider.INSTANCE);
    /**
     * getPriceProvider reads this as AppPreferences, and getMediaStore and getPrefs forward to it,
     * so all three return one object.
     */
    public static final Lazy priceProvider = b0_2.r(TrackingProvider.INSTANCE);
    /**
     * BrochureRepositoryProvider reads this value as UserPrefs.
     */
    public static final Lazy brochureDaoProvider = b0_2.r(ReporterProvider.INSTANCE);
    /**
     * getCachedUserDetails reads this as CachedUserDetails, and getImageLoader forwards to it.
     */
    public static final Lazy mediaProvider = b0_2.r(UserSessionProvider.instance);
    public static final Lazy retryProvider = b0_2.r(DataSourceProvider2.INSTANCE);
    public static final Lazy offerProvider = b0_2.r(DownloadStoreProvider.instance);
    public static final Lazy profileProvider = b0_2.r(ProfileProvider.INSTANCE);
    /** The same Lazy as profileProvider: the brochure sources of the shopping-list items (BrochureListViewModel). */
    public static final Lazy backgroundProvider = profileProvider;
    /**
     * getSecureStore and getAccountViewModel read this as an AccountViewModel.
     * BrochureServiceProvider, ProductRepositoryProvider and SyncServiceProvider all receive this
     * object.
     */
    public static final Lazy secureStoreProvider = b0_2.r(SearchRepositoryProvider.instance);
    /**
     * getCameraProvider, getConfigurationRepository and getPriceFormatter all return this value as
     * a ConfigurationRepository.
     */
    public static final Lazy cameraProvider = b0_2.r(SyncManagerProvider2.instance);
    /**
     * firebaseCrashlytics is this same Lazy, under a FirebaseCrashlytics type set by an unchecked
     * assignment.
     */
    public static final Lazy crashProvider = b0_2.r(MessagingProvider.INSTANCE);
    public static final Lazy pricingProvider = b0_2.r(LocalStoreProvider4.INSTANCE);
    public static final Lazy featureFlagProvider = b0_2.r(EventProvider.INSTANCE);
    /**
     * searchIndexProvider is this same Lazy.
     */
    public static final Lazy catalogProvider = b0_2.r(ItemStoreProvider.INSTANCE);
    public static final Lazy userProvider = b0_2.r(ItemRepositoryProvider.INSTANCE);
    public static final Lazy brochureRepoProvider = b0_2.r(BrochureRepositoryProvider.INSTANCE);
    /**
     * Holds the CompanyFollowManager from BrochureServiceProvider, returned by getPushClient and
     * getBrochureService. SyncServiceProvider also reads it.
     */
    public static final Lazy helperProvider = b0_2.r(BrochureServiceProvider.INSTANCE);
    /**
     * getDatabase and getAppDb return this value as the AppDatabase. Every provider here that
     * needs the database shares it.
     */
    public static final Lazy databaseProvider = b0_2.r(DatabaseProvider.INSTANCE);
    /**
     * getAuthProvider and getWishlist return this value as a ShoppingCatalogInteractor.
     */
    public static final Lazy authProvider = b0_2.r(DownloadManagerProvider.instance);
    public static final Lazy featureFlagsProvider = b0_2.r(ContentRepositoryProvider.instance);
    /**
     * getSearchIndex reads this as a CompanyViewModel, which BrochureServiceProvider and
     * SyncServiceProvider both receive.
     */
    public static final Lazy reportProvider = b0_2.r(CheckoutProvider.INSTANCE);
    public static final Lazy locationStoreProvider = b0_2.r(FavoritesRepositoryProvider.instance);
    public static final Lazy shareStoreProvider = b0_2.r(ChannelDataSourceProvider.instance);
    public static final Lazy<app.tasks.UserDetailsObserver> geoProvider = b0_2.r(ChannelRepositoryProvider.instance);
    public static final Lazy notifyProvider = b0_2.r(NetworkProvider.INSTANCE);
    public static final Lazy pushClientProvider = b0_2.r(NotificationProvider2.INSTANCE);
    /**
     * getAddressLocationService reads this as an AddressLocationService, and dbProvider is the
     * same Lazy.
     */
    public static final Lazy addressLocationProvider = b0_2.r(PlaylistRepositoryProvider.instance);
    public static final Lazy searchIndexProvider = catalogProvider;
    /**
     * SyncManagerProvider reads this value as a ShoppingListSync.
     */
    public static final Lazy gpsProvider = b0_2.r(CatalogProvider.INSTANCE);
    public static final Lazy shareProvider = b0_2.r(AnalyticsProvider2.INSTANCE);
    /**
     * SyncManagerProvider reads this value as a ShoppingImageManager.
     */
    public static final Lazy trackingStoreProvider = b0_2.r(RecordingRepositoryProvider.instance);
    public static final Lazy promoProvider = b0_2.r(PushProvider.INSTANCE);
    /**
     * SyncManagerProvider reads this value as a WelviNexScheduler.
     */
    public static final Lazy fileProvider = b0_2.r(PushRegistrationProvider.INSTANCE);
    /**
     * SyncManagerProvider reads this value as a ShoppingUserSyncer.
     */
    public static final Lazy eventProvider = b0_2.r(ReceiptProvider.INSTANCE);
    /**
     * Holds the app.shoppinglist3 ShoppingListSyncManager from SyncManagerProvider, which
     * SyncServiceProvider reads; syncManager is the same Lazy.
     */
    public static final Lazy<ShoppingListSyncManager> syncManagerProvider = b0_2.r(SyncManagerProvider.INSTANCE);
    /**
     * SyncManagerProvider reads this value as a ShoppingItemRepository.
     */
    public static final Lazy jobProvider = b0_2.r(DatabaseRepositoryProvider.INSTANCE);
    public static final Lazy notificationStoreProvider = b0_2.r(CatalogSourceProvider.INSTANCE);
    public static final Lazy loyaltyProvider = b0_2.r(AccountProvider.INSTANCE);
    public static final Lazy routerProvider = identityProvider;
    /**
     * SyncServiceProvider passes this value, a ShoppingListBuilder, to the overview interactor.
     */
    public static final Lazy<ShoppingListBuilder> syncConfigProvider = b0_2.r(CoreServicesProvider.INSTANCE);
    /**
     * Holds the ShoppingListOverviewInteractor from SyncServiceProvider, returned by
     * getDispatcherProvider and getSyncService.
     */
    public static final Lazy dispatcherProvider = b0_2.r(SyncServiceProvider.INSTANCE);
    /**
     * Holds an app.shoppinglist.actions ShoppingListSyncManager, a class distinct from the
     * shoppinglist3 one in syncManagerProvider. getSharedPrefsProvider and getSessionManager
     * return it, and listProvider is the same Lazy.
     */
    public static final Lazy sharedPrefsProvider = b0_2.r(SyncServiceProvider2.INSTANCE);
    public static final Lazy resolverProvider = b0_2.r(ApiServiceProvider.INSTANCE);
    public static final Lazy queueProvider = b0_2.r(EpgRepositoryProvider.instance);
    /**
     * CatalogRepositoryProvider reads this value as the DatabaseRef for ChatInfoSource.
     */
    public static final Lazy recordProvider = b0_2.r(FirebaseDatabaseProvider.INSTANCE);
    public static final Lazy cookieProvider = b0_2.r(ContextServiceProvider.INSTANCE);
    public static final Lazy intentProvider = b0_2.r(WishlistRepositoryProvider.INSTANCE);
    /**
     * getDynamicLinkHandler and the static getImageCache return this value as a
     * DynamicLinkHandler.
     */
    public static final Lazy workerProvider = b0_2.r(ListingProvider.INSTANCE);
    /**
     * CatalogRepositoryProvider and ProductRepositoryProvider both read this value as a
     * ChatUserInfoRepository.
     */
    public static final Lazy gsonProvider = b0_2.r(LocalStoreProvider2.INSTANCE);
    /**
     * getTextProvider and getBrochureCache return this value as a ChatUserInfoTask.
     */
    public static final Lazy textProvider = b0_2.r(DataSourceProvider.INSTANCE);
    /**
     * Holds the ChatInfoSource from CatalogRepositoryProvider, which ProductRepositoryProvider
     * reads.
     */
    public static final Lazy localRepoProvider = b0_2.r(CatalogRepositoryProvider.INSTANCE);
    public static final Lazy profileRepoProvider = b0_2.r(ProductRepositoryProvider.INSTANCE);
    /**
     * CatalogRepositoryProvider passes this Lazy unread to ChatInfoSource, so its value is built
     * only when that object reads it.
     */
    public static final Lazy<FirebaseChatRepository> catalogRepoProvider = b0_2.r(ImageStoreProvider.INSTANCE);
    /**
     * SyncServiceProvider reads this value as a NameInteractor.
     */
    public static final Lazy weekRepoProvider = b0_2.r(PushProvider2.INSTANCE);
    /**
     * getOfferRepository returns this typed value without a cast, and getRateUsManager forwards to
     * it.
     */
    public static final Lazy<RateUsManager> mediaCacheProvider = b0_2.r(OfferProvider2.INSTANCE);
    /**
     * Interactors.chatInteractor reads this as a ChatInteractor, and catalogStoreProvider is the
     * same Lazy.
     */
    public static final Lazy messageProvider = b0_2.r(ListingProvider2.INSTANCE);
    public static final Lazy messageStoreProvider = b0_2.r(RepositoryProvider2.INSTANCE);
    public static final Lazy messageSyncProvider = b0_2.r(ProgramListProvider.instance);
    public static final Lazy<UserApi> alertApiProvider = requestInterceptorProvider;
    public static final Lazy alertRepositoryProvider = b0_2.r(ProfileStoreProvider.instance);
    /**
     * getBrochureModeResolver reads this as a BrochureEnvironment, and brochureEnvironment is the
     * same Lazy.
     */
    public static final Lazy eventStoreProvider = b0_2.r(PlayerProvider.instance);
    /**
     * getSettingsStore and the static getCartStore return this value as a SettingsStore.
     */
    public static final Lazy checkoutProvider = b0_2.r(SyncProvider.INSTANCE);
    public static final Lazy binderProvider = b0_2.r(SyncWorkerProvider.instance);
    /**
     * getBrochureRepository reads this typed Lazy, and getNetworkMonitor forwards to it.
     */
    public static final Lazy<BrochureRepository> brochureLoaderProvider = b0_2.r(ClientProvider.INSTANCE);
    public static final Lazy hostProvider = b0_2.r(SettingsProvider.instance);
    public static final Lazy paymentProvider = b0_2.r(NotificationProvider.instance);
    /**
     * getScannerProvider reads this as a FeedbackChatInfoRepository, and licenseProvider is the
     * same Lazy.
     */
    public static final Lazy scannerProvider = b0_2.r(CompositeStoreProvider.INSTANCE);
    /**
     * getKeyProvider and getStoreLocator return this value as a ChatListViewModel.
     */
    public static final Lazy keyProvider = b0_2.r(PlaybackRepositoryProvider.instance);
    public static final Lazy wishlistProvider = b0_2.r(ApiServiceProvider2.instance);
    public static final Lazy companyProvider = b0_2.r(AnalyticsProvider4.INSTANCE);
    /**
     * getOnboardingFlow and getWeekRepository return this value as an OnboardingFlow.
     */
    public static final Lazy onboardingProvider = b0_2.r(ConfigProvider2.INSTANCE);
    /**
     * Holds the app.update RemoteMessageStore from LocalStoreProvider, which
     * NotificationRepositoryProvider wraps.
     */
    public static final Lazy localStoreRepoProvider = b0_2.r(LocalStoreProvider.INSTANCE);
    /**
     * Holds the category RemoteMessageStore from NotificationRepositoryProvider; queue and
     * remoteMessageStoreProvider are this same Lazy.
     */
    public static final Lazy notificationRepositoryProvider = b0_2.r(NotificationRepositoryProvider.INSTANCE);
    public static final Lazy<common.NotificationTracker> notificationTrackerDelegate = b0_2.r(NotificationTrackerProvider.INSTANCE);
    public static final Lazy sharingProvider = b0_2.r(ProductRepositoryProvider2.INSTANCE);
    /**
     * getDatabaseUpdater reads this as a SharedListRepository, which SyncManagerProvider receives.
     */
    public static final Lazy sharedListProvider = b0_2.r(SessionDataProvider.instance);
    public static final Lazy friendsApiProvider = b0_2.r(ApiRepositoryProvider.INSTANCE);
    public static final Lazy companyMediaProvider = b0_2.r(ShoppingListProvider.INSTANCE);
    public static final Lazy sharingInteractorProvider = b0_2.r(OrderProvider.INSTANCE);
    public static final Lazy listProvider = sharedPrefsProvider;
    /**
     * cacheStoreProvider, dynamicLinkInteractorLazy and dynamicLinkInteractor are all this same
     * Lazy.
     */
    public static final Lazy listStoreProvider = b0_2.r(StreamSourceProvider.instance);
    public static final Lazy searchHistoryProvider = b0_2.r(LocationProvider.INSTANCE);
    public static final Lazy historyProvider = b0_2.r(LocalDataSourceProvider.instance);
    /**
     * getBrochureOverviewSource, getLocationProvider and getOverviewSource all return this value
     * as a BrochureOverviewSource.
     */
    public static final Lazy brochureOverviewProvider = b0_2.r(AppComponentProvider.instance);
    public static final Lazy locationCacheProvider = b0_2.r(FavoritesDaoProvider.instance);
    public static final Lazy cacheManagerProvider = b0_2.r(DynamicLinksProvider.INSTANCE);
    public static final Lazy shareLinkProvider = b0_2.r(CartApiProvider.INSTANCE);
    /**
     * getCrashReporter reads this as a CommentRepository, which SyncManagerProvider passes on as
     * commentDao.
     */
    public static final Lazy crashReporterProvider = b0_2.r(ReminderRepositoryProvider.instance);
    public static final Lazy userStoreProvider = b0_2.r(CartRepositoryProvider.INSTANCE);
    public static final Lazy imageProvider = b0_2.r(SyncProvider2.INSTANCE);

    // Names under which the providers and screens read some of the values above; each is the same
    // Lazy, so there is one instance per value.
    public static final Lazy licenseProvider = scannerProvider;
    public static final Lazy timerProvider = messageStoreProvider;
    public static final Lazy pagerProvider = queueProvider;
    public static final Lazy logProvider = locationCacheProvider;
    public static final Lazy mapProvider = cacheManagerProvider;
    public static final Lazy uploadProvider = featureFlagProvider;
    public static final Lazy wallpaperProvider = versionProvider;
    public static final Lazy stateProvider = messageSyncProvider;
    public static final Lazy cacheStoreProvider = listStoreProvider;
    public static final Lazy catalogImageCacheProvider = cacheProvider;
    public static final Lazy dbProvider = addressLocationProvider;
    public static final Lazy nameRepositoryProvider = searchHistoryProvider;
    public static final Lazy authPrefsProvider = b0_2.r(RepositoryProvider.instance);
    /**
     * getMediaRepository reads this value as a MediaRepositoryExecutor.
     */
    public static final Lazy mediaRepositoryProvider = b0_2.r(ShoppingListRepositoryProvider.INSTANCE);

    // More names under which screens, services and providers read the values above: each is the
    // same Lazy as the field it names.
    public static final Lazy appUpdateManagerLazy = brochureCacheProvider;
    /**
     * dynamicLinkInteractorLazy and dynamicLinkInteractor both copy listStoreProvider, so either
     * name reaches the same object.
     */
    public static final Lazy dynamicLinkInteractorLazy = listStoreProvider;
    public static final Lazy dynamicLinkInteractor = listStoreProvider;
    public static final Lazy brochureEnvironment = eventStoreProvider;
    public static final Lazy newsRepositoryLazy = historyProvider;
    public static final Lazy brochureTrackerLazy = dbUpdaterProvider;
    public static final Lazy overviewPreferencesLazy = paymentProvider;
    public static final Lazy offersSource$delegate = offerProvider;
    public static final Lazy catalogStoreProvider = messageProvider;
    public static final Lazy priceFormatProvider = profileRepoProvider;
    public static final Lazy resolver = resolverProvider;
    public static final Lazy networkMonitor = pushClientProvider;
    public static final Lazy queue = notificationRepositoryProvider;
    public static final Lazy remoteMessageStoreProvider = notificationRepositoryProvider;
    /**
     * A typed copy of syncManagerProvider, so readers get a ShoppingListSyncManager without a
     * cast.
     */
    public static final Lazy<ShoppingListSyncManager> syncManager = syncManagerProvider;
    /** The catalog search's use case (ShoppingCatalogSearchViewModel); routerProvider holds the AuthRepository. */
    public static final Lazy shoppingSearchProvider = b0_2.r(SessionManagerProvider.INSTANCE);
    @SuppressWarnings("unchecked")
    public static final Lazy<com.google.firebase.crashlytics.FirebaseCrashlytics> firebaseCrashlytics = crashProvider;

    // The name some callers reach the single instance by.
    public static final ServiceLocator Companion = INSTANCE;

    // Navigation, read by the activities and the splash screen through the class itself.
    @SuppressWarnings("unchecked")
    public static final com.github.terrakok.cicerone.Cicerone<Router> cicerone =
            (com.github.terrakok.cicerone.Cicerone<Router>) ((Lazy) cartStoreProvider).getValue();
    /**
     * Taken from the same Cicerone as navigatorHolder, so commands sent through router reach the
     * navigator set on that holder.
     */
    public static final Router router = cicerone.getRouter();
    public static final com.github.terrakok.cicerone.NavigatorHolder navigatorHolder = cicerone.getNavigatorHolder();

    public static CommandRouter getDispatcher() {
        // Casts the shared router, so this throws a ClassCastException unless the Cicerone's
        // router is a CommandRouter.
        return (CommandRouter) router;
    }

    /** The start-up state; its ready flag tells whether the app has loaded. */
    public static StartupState getAppLoader() {
        // Casts fileCacheProvider's value. The first call runs the provider behind that Lazy,
        // which is built over ClientConfigProvider.
        return (StartupState) fileCacheProvider.getValue();
    }

    /** The store that the maintenance message is read from. */
    public static app.maintenance.MaintenanceStore getMaintenanceMessageInteractor() {
        // Casts localStoreProvider's value, the Lazy built over WishlistProvider.
        return (app.maintenance.MaintenanceStore) localStoreProvider.getValue();
    }

    public final AppPreferences getMediaStore() {
        // getMediaStore and getPrefs both forward to getPriceProvider, so they return the same
        // AppPreferences.
        return getPriceProvider();
    }

    public final AppPreferences getPrefs() {
        return getPriceProvider();
    }

    public final CachedUserDetails getImageLoader() {
        return getCachedUserDetails();
    }

    public static SettingsStore getCartStore() {
        // A static bridge, so callers without the instance reach the SettingsStore held by
        // checkoutProvider.
        return INSTANCE.getSettingsStore();
    }

    public final SharingInteractor getUserProfile() {
        return getSharingInteractor();
    }

    public final RateUsManager getOfferRepository() {
        // mediaCacheProvider is declared as Lazy<RateUsManager>, so no cast is needed here.
        return mediaCacheProvider.getValue();
    }

    public final app.media.MediaRepositoryExecutor getMediaRepository() {
        // Reads mediaRepositoryProvider, the Lazy built over ShoppingListRepositoryProvider.
        return (app.media.MediaRepositoryExecutor) ((Lazy) mediaRepositoryProvider).getValue();
    }

    public final ChatUserInfoTask getBrochureCache() {
        return getTextProvider();
    }

    public final BrochureOverviewSource getLocationProvider() {
        return getBrochureOverviewSource();
    }

    public static DynamicLinkHandler getImageCache() {
        return INSTANCE.getDynamicLinkHandler();
    }

    // The shopping-item interactor (adds products, tags and messages to lists); static, as Kotlin
    // callers read it through the class.
    public static app.shoppinglist.actions.ShoppingListSyncManager getSessionManager() {
        // Returns the app.shoppinglist.actions manager from sharedPrefsProvider, not the
        // shoppinglist3 one that the syncManager fields hold.
        return INSTANCE.getSharedPrefsProvider();
    }

    public static ConfigurationRepository getConfigurationRepository() {
        return INSTANCE.getCameraProvider();
    }

    public static Moshi moshi() {
        // Static access to the Moshi that getMoshi returns from moshiLazy.
        return INSTANCE.getMoshi();
    }

    public final OnboardingFlow getWeekRepository() {
        return getOnboardingFlow();
    }

    public final ShoppingCatalogInteractor getWishlist() {
        return getAuthProvider();
    }

    public final ShoppingListOverviewInteractor getSyncService() {
        return getDispatcherProvider();
    }

    public final CompanyFollowManager getBrochureService() {
        return getPushClient();
    }

    public final BrochureRepository getBrochureRepository() {
        // Reads the typed Lazy directly; getNetworkMonitor returns the same object.
        return brochureLoaderProvider.getValue();
    }

    public final BrochureRepository getNetworkMonitor() {
        return getBrochureRepository();
    }

    public final ConfigurationRepository getPriceFormatter() {
        return getCameraProvider();
    }

    public final app.location.LocationRepository getCacheManager() {
        // Reads locationStoreProvider, the Lazy built over FavoritesRepositoryProvider, and casts
        // it to LocationRepository.
        return (app.location.LocationRepository) ((Lazy) locationStoreProvider).getValue();
    }

    public final AppDatabase getAppDb() {
        return getDatabase();
    }

    public final BrochureOverviewSource getOverviewSource() {
        return getBrochureOverviewSource();
    }

    public final AccountViewModel getAccountViewModel() {
        return getSecureStore();
    }

    public final RateUsManager getRateUsManager() {
        return getOfferRepository();
    }

    public final ChatListViewModel getStoreLocator() {
        return getKeyProvider();
    }

    // The chat screens' interactors, read through the class.
    public static final class Interactors {
        /**
         * Casts messageProvider's value, the same object that catalogStoreProvider reaches.
         */
        public static app.chat2.ChatInteractor chatInteractor() {
            return (app.chat2.ChatInteractor) ((Lazy) messageProvider).getValue();
        }
    }

    // Builds an HTTP client, optionally with auth handling and extra headers; all timeouts are 15 seconds.
    public static final OkHttpClient createClient(ServiceLocator locator, boolean withAuth, boolean withHeaders) {
        // createClient(INSTANCE, true, true) gives interceptors in the order TokenAuth then
        // SessionCookie, an authenticator and 15-second timeouts; with both flags false, only the
        // timeouts are set.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (withAuth) {
            // OkHttp runs application interceptors in the order they are added, so the token
            // interceptor sees each request before the header interceptor.
            builder.addInterceptor((TokenAuthInterceptor) ((Lazy) loggingInterceptorProvider).getValue());
            AccessTokenInterceptor authenticator = (AccessTokenInterceptor) ((Lazy) authenticatorProvider).getValue();
            Objects.requireNonNull(authenticator, "authenticator == null");
            // OkHttp calls the authenticator when a response asks for authentication, such as a
            // 401.
            builder.authenticator(authenticator);
        }
        if (withHeaders) {
            builder.addInterceptor((SessionCookieInterceptor) ((Lazy) headerInterceptorProvider).getValue());
        }
        // The connect, read and write timeouts all use this unit, giving 15 seconds each.
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, unit);
        builder.readTimeout(15L, unit);
        builder.writeTimeout(15L, unit);
        // Builds the client from the builder's settings, the same result as builder.build().
        return new OkHttpClient(builder);
    }

    // Default-argument bridge: with mask flag 4 the default client is used, otherwise none.
    public static Object createService$default(ServiceLocator locator, String baseUrl, Class service, OkHttpClient client, int mask) {
        // The client comes only from the mask. For IdentityApiProvider's mask 4, 4 & 4 = 4 is
        // non-zero, so the default client is used. A mask of 0 passes null, and createService's
        // null check then throws a NullPointerException.
        return locator.createService(baseUrl, service, (mask & 4) != 0 ? (OkHttpClient) ((Lazy) defaultClientProvider).getValue() : null);
    }

    // The static five-argument form that the API providers call: the same as createService$default.
    public static Object createService(ServiceLocator locator, String baseUrl, Class service, OkHttpClient client, int mask) {
        // Lets providers call createService with the locator as the first argument; it goes
        // through the same mask rule.
        return createService$default(locator, baseUrl, service, client, mask);
    }

    // The name ApiServiceProvider2 calls it by: the same as createService$default.
    public static Object createApi$default(ServiceLocator locator, String baseUrl, Class service, OkHttpClient client, int mask) {
        // Uses the same mask rule as createService$default.
        return createService$default(locator, baseUrl, service, client, mask);
    }

    // The name the network providers call createClient by.
    public static OkHttpClient createHttpClient(ServiceLocator locator, boolean withAuth, boolean withHeaders) {
        // Passes both flags through unchanged.
        return createClient(locator, withAuth, withHeaders);
    }

    // Builds a Retrofit instance with a Moshi converter and returns a proxy for the given API interface.
    public final <T> T createService(String baseUrl, Class<T> service, OkHttpClient client) {
        // The Retrofit builder gets its base URL, client, converter and call adapter below, and
        // build runs only after the URL and client checks pass.
        Retrofit.Builder platform = new Retrofit.Builder();
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // A null baseUrl fails here with "baseUrl == null", before any parsing.
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        // Only when the sydara.backend property is set and the host ends in ".example" is the base
        // URL rebuilt as the property value followed by the original encoded path. For a base URL
        // whose path is "/", the result is the property value plus "/".
        if (System.getProperty("sydara.backend") != null && HttpUrl.get(baseUrl).host().endsWith(".example")) baseUrl = System.getProperty("sydara.backend") + HttpUrl.get(baseUrl).encodedPath(); // points *.example hosts at the stand-in backend (stubs/backend)
        // Runs on every createService call while the property is set, whatever the host.
        if (System.getProperty("sydara.backend") != null) BackendImageLoader.install(application); // and the images that Glide loads from those hosts
        // HttpUrl.get throws an IllegalArgumentException for a string that is not a valid http or
        // https URL.
        HttpUrl url = HttpUrl.get(baseUrl);
        List<String> pathSegments = url.pathSegments();
        // The last path segment is empty only when the URL ends in "/". A root URL gives the
        // segments [""] and passes, while a path ending in "v1" gives ["v1"] and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(message);
        }
        Moshi moshi = getMoshi();
        // The converter uses the same shared Moshi as the rest of the app, so JSON adapters
        // registered there also apply to API bodies.
        converterFactories.add(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi));
        // Reached with null whenever createService$default's mask lacks the 4 bit.
        Objects.requireNonNull(client, "client == null");
        // Services may answer with RxJava 2 types (Single) as well as Call.
        platform.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        // Of the lists above, only the Moshi factory at index 0 is registered with Retrofit.
        Retrofit retrofit = platform.baseUrl(url).client(client).addConverterFactory((retrofit2.Converter.Factory) converterFactories.get(0)).build();
        // Rejects classes, so only interfaces reach retrofit.create.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Any super-interface is refused, so each API type must declare all its methods itself.
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // Returns a dynamic proxy whose method calls become HTTP requests through the given
        // client.
        return retrofit.create(service);
    }

    public final FeedbackChatInfoRepository getScannerProvider() {
        return (FeedbackChatInfoRepository) ((Lazy) scannerProvider).getValue();
    }

    public final CommentRepository getCrashReporter() {
        return (CommentRepository) ((Lazy) crashReporterProvider).getValue();
    }

    public final app.shoppinglist.actions.ShoppingListSyncManager getSharedPrefsProvider() {
        return (app.shoppinglist.actions.ShoppingListSyncManager) ((Lazy) sharedPrefsProvider).getValue();
    }

    public final AuthRepository getAuthRepository() {
        // routerProvider is the same Lazy as identityProvider, declared as Lazy<AuthRepository>.
        return (AuthRepository) ((Lazy) routerProvider).getValue();
    }

    public final ShoppingListOverviewInteractor getDispatcherProvider() {
        return (ShoppingListOverviewInteractor) ((Lazy) dispatcherProvider).getValue();
    }

    /**
     * Backed by promoProvider. SyncManagerProvider takes its WelviNexStatePrefs from here.
     */
    public final WelviNexStatePrefs getDownloadQueue() {
        return (WelviNexStatePrefs) ((Lazy) promoProvider).getValue();
    }

    public final OnboardingFlow getOnboardingFlow() {
        return (OnboardingFlow) ((Lazy) onboardingProvider).getValue();
    }

    public final AccountViewModel getSecureStore() {
        return (AccountViewModel) ((Lazy) secureStoreProvider).getValue();
    }

    public final CachedUserDetails getCachedUserDetails() {
        return (CachedUserDetails) ((Lazy) mediaProvider).getValue();
    }

    public final Application getApplication() {
        // Reads the static field on every call, so a value assigned later is still seen.
        Application application = ServiceLocator.application;
        if (application == null) {
            tf.b_2.p("app");
            // If application is unset, the method never returns normally: after the call above,
            // throw null raises a NullPointerException.
            throw null;
        }
        return application;
    }

    public final AppDatabase getDatabase() {
        // Every provider that needs the database goes through this getter, so they all share one
        // AppDatabase once the Lazy is initialized.
        return (AppDatabase) ((Lazy) databaseProvider).getValue();
    }

    public final AppPreferences getPriceProvider() {
        return (AppPreferences) ((Lazy) priceProvider).getValue();
    }

    public final AndroidConfig getSettings() {
        return (AndroidConfig) ((Lazy) settingsProvider).getValue();
    }

    public final SettingsStore getSettingsStore() {
        return (SettingsStore) ((Lazy) checkoutProvider).getValue();
    }

    public final CatalogRepository getFeatureFlags() {
        return (CatalogRepository) ((Lazy) featureFlagsProvider).getValue();
    }

    public final BrochureOpenTracker getDbUpdater() {
        return (BrochureOpenTracker) ((Lazy) dbUpdaterProvider).getValue();
    }

    public final ChatUserInfoTask getTextProvider() {
        return (ChatUserInfoTask) ((Lazy) textProvider).getValue();
    }

    public final CompanyViewModel getSearchIndex() {
        // reportProvider is built over CheckoutProvider, and its value is cast to CompanyViewModel
        // here.
        return (CompanyViewModel) ((Lazy) reportProvider).getValue();
    }

    public final ConfigurationRepository getCameraProvider() {
        return (ConfigurationRepository) ((Lazy) cameraProvider).getValue();
    }

    public final AlertRepository getAlertRepository() {
        return (AlertRepository) ((Lazy) alertRepositoryProvider).getValue();
    }

    public final UserApi getRequestInterceptor() {
        return (UserApi) ((Lazy) requestInterceptorProvider).getValue();
    }

    public final CompanyFollowManager getPushClient() {
        return (CompanyFollowManager) ((Lazy) helperProvider).getValue();
    }

    public final BrochureOverviewSource getBrochureOverviewSource() {
        return (BrochureOverviewSource) ((Lazy) brochureOverviewProvider).getValue();
    }

    public final Moshi getMoshi() {
        // The cast below throws a ClassCastException if moshiLazy's value is not a Moshi.
        Object moshi = ((Lazy) moshiLazy).getValue();
        tf.b_2.g(moshi, "<get-moshi>(...)");
        return (Moshi) moshi;
    }

    public final AddressLocationService getAddressLocationService() {
        return (AddressLocationService) ((Lazy) addressLocationProvider).getValue();
    }

    public final DynamicLinkHandler getDynamicLinkHandler() {
        return (DynamicLinkHandler) ((Lazy) workerProvider).getValue();
    }

    public final AppRemoteConfig getLocaleHelper() {
        return (AppRemoteConfig) ((Lazy) weekProvider).getValue();
    }

    public final Router getVersionChecker() {
        // Reads webApiProvider as a Router; this is a separate Lazy from the router field taken
        // from cicerone.
        return (Router) ((Lazy) webApiProvider).getValue();
    }

    public final ShoppingCatalogInteractor getAuthProvider() {
        return (ShoppingCatalogInteractor) ((Lazy) authProvider).getValue();
    }

    public final SharingInteractor getSharingInteractor() {
        return (SharingInteractor) ((Lazy) sharingInteractorProvider).getValue();
    }

    public final SharedListRepository getDatabaseUpdater() {
        return (SharedListRepository) ((Lazy) sharedListProvider).getValue();
    }

    public final ChatListViewModel getKeyProvider() {
        return (ChatListViewModel) ((Lazy) keyProvider).getValue();
    }

    /** The brochure environment (eventStoreProvider), which resolves the view mode a brochure opens in. */
    public final app.brochure.loader.BrochureEnvironment getBrochureModeResolver() {
        return (app.brochure.loader.BrochureEnvironment) ((Lazy) eventStoreProvider).getValue();
    }

    /** The user-images repository (imageProvider) under the name ImageUploadViewModel reads. */
    public static final Lazy userImagesRepository = imageProvider;
}
