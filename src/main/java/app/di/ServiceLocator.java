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

import app.chatapi.ChatUserApi;

import app.company3.CompanyViewModel;

import app.config.AppRemoteConfig;

import app.config2.ConfigurationRepository;

import app.follow.CompanyFollowManager;

import app.friends.DynamicLinkHandler;

import app.prefs.AppPreferences;

import app.profile.NameInteractor;

import app.security.SecureStoreInterface;

import app.settings2.SettingsStore;

import app.shopping.comments.CommentRepository;

import app.shoppinglist.ShoppingListOverviewInteractor;

import app.shoppinglist.actions.ShoppingItemInteractor;

import app.shoppinglist.db.CatalogRepository;

import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListSyncManager;

import app.welvinex.WelviNexStatePrefs;

import app.sharing.SharedListRepository;
import app.sharing.SharingInteractor;

import app.update.AndroidConfig;
import app.rateus.RateUsManager;

import app.util.holder.Router;

import alerts.AlertApi;
import alerts.AlertRepository;

import auth.AuthRepository;

import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.ui.brochure.overlay.OverlayFilter;

import gj.d0_2;

import ia.b0_2;

import il.s_2;
import il.w_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kk.c_2;
import kk.h_2;

import onboarding.OnboardingFlow;

import zl.e0_2;
import zl.y_2;

/**
 * Central initialization point for app services.
 */
public final class ServiceLocator {
    public static OverlayFilter overlayFilter;
    /**
     * Must be assigned before getApplication is called. LocalStoreProvider, SyncManagerProvider
     * and, through LocalStoreProvider, NotificationRepositoryProvider all call it when they build.
     */
    public static Application application;
    /**
     * Created before the provider fields below. The factories reach the rest of the graph through
     * this instance and the static fields.
     */
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    /**
     * Each field wraps its factory's shared INSTANCE through b0_2.r. The graph is wired by field
     * name, not by type, and names often differ from what they hold (settingsProvider yields an
     * AndroidConfig). Check the getter's cast or the factory before reusing a field.
     */
    public static final c_2 settingsProvider = b0_2.r(SettingsFactory.INSTANCE);
    public static final c_2 cartStoreProvider = b0_2.r(CartStoreFactory.INSTANCE);
    public static final c_2 webApiProvider = b0_2.r(WebApiFactory.INSTANCE);
    public static final c_2 localStoreProvider = b0_2.r(LocalStoreFactory.INSTANCE);
    public static final c_2 fileCacheProvider = b0_2.r(FileCacheFactory.INSTANCE);
    public static final c_2 moshiLazy = b0_2.r(MoshiFactory.INSTANCE);
    public static final c_2<NameInteractor> identityProvider = b0_2.r(IdentityFactory.INSTANCE);
    public static final c_2 clientProvider = b0_2.r(ClientFactory.INSTANCE);
    public static final c_2 analyticsProvider = b0_2.r(AnalyticsProvider.INSTANCE);
    public static final c_2 loggingInterceptorProvider = b0_2.r(LoggingInterceptorFactory.INSTANCE);
    public static final c_2 authenticatorProvider = b0_2.r(AuthenticatorFactory.INSTANCE);
    public static final c_2 headerInterceptorProvider = b0_2.r(HeaderInterceptorFactory.INSTANCE);
    public static final c_2 imageLoaderProvider = b0_2.r(ImageLoaderFactory.INSTANCE);
    public static final c_2 networkMonitorProvider = b0_2.r(NetworkMonitorFactory.INSTANCE);
    public static final c_2 sessionProvider = b0_2.r(SessionFactory.INSTANCE);
    public static final c_2 cacheProvider = b0_2.r(CacheFactory.INSTANCE);
    public static final c_2 defaultClientProvider = b0_2.r(DefaultClientFactory.INSTANCE);
    public static final c_2 connectivityProvider = b0_2.r(ConnectivityFactory.INSTANCE);
    public static final c_2 requestInterceptorProvider = b0_2.r(RequestInterceptorFactory.INSTANCE);
    public static final c_2<AuthApi> authApiProvider = b0_2.r(AuthApiFactory.INSTANCE);
    public static final c_2 settingsStoreProvider = b0_2.r(SettingsStoreFactory.INSTANCE);
    public static final c_2 pushProvider = b0_2.r(PushFactory.INSTANCE);
    public static final c_2 locationProvider = b0_2.r(LocationFactory.INSTANCE);
    public static final c_2 tokenProvider = b0_2.r(TokenFactory.INSTANCE);
    public static final c_2 syncProvider = b0_2.r(SyncFactory.INSTANCE);
    public static final c_2 trackingProvider = b0_2.r(TrackingFactory.INSTANCE);
    public static final c_2 identityApiProvider = b0_2.r(IdentityApiProvider.INSTANCE);
    public static final c_2 apiProvider = b0_2.r(ApiFactory.INSTANCE);
    public static final c_2 sessionManagerProvider = b0_2.r(SessionManagerFactory.INSTANCE);
    public static final c_2 dbUpdaterProvider = b0_2.r(DbUpdaterFactory.INSTANCE);
    public static final c_2 versionProvider = b0_2.r(VersionFactory.INSTANCE);
    public static final c_2 searchProvider = b0_2.r(SearchFactory.INSTANCE);
    public static final c_2 downloadProvider = b0_2.r(DownloadFactory.INSTANCE);
    public static final c_2 cartProvider = b0_2.r(CartFactory.INSTANCE);
    public static final c_2 weekProvider = b0_2.r(WeekFactory.INSTANCE);
    public static final c_2 localeProvider = b0_2.r(LocaleFactory.INSTANCE);
    public static final c_2 brochureCacheProvider = b0_2.r(BrochureCacheFactory.INSTANCE);
    public static final c_2 priceProvider = b0_2.r(PriceFactory.INSTANCE);
    public static final c_2 brochureDaoProvider = b0_2.r(BrochureDaoFactory.INSTANCE);
    public static final c_2 mediaProvider = b0_2.r(MediaFactory.INSTANCE);
    public static final c_2 retryProvider = b0_2.r(RetryFactory.INSTANCE);
    public static final c_2 offerProvider = b0_2.r(OfferFactory.INSTANCE);
    public static final c_2 profileProvider = b0_2.r(ProfileFactory.INSTANCE);
    public static final c_2 secureStoreProvider = b0_2.r(SecureStoreFactory.INSTANCE);
    public static final c_2 cameraProvider = b0_2.r(CameraFactory.INSTANCE);
    public static final c_2 crashProvider = b0_2.r(CrashFactory.INSTANCE);
    public static final c_2 pricingProvider = b0_2.r(PricingFactory.INSTANCE);
    public static final c_2 featureFlagProvider = b0_2.r(FeatureFlagFactory.INSTANCE);
    public static final c_2 catalogProvider = b0_2.r(CatalogFactory.INSTANCE);
    public static final c_2 userProvider = b0_2.r(UserFactory.INSTANCE);
    public static final c_2 brochureRepoProvider = b0_2.r(BrochureRepositoryProvider.INSTANCE);
    public static final c_2 helperProvider = b0_2.r(BrochureServiceProvider.INSTANCE);
    public static final c_2 databaseProvider = b0_2.r(DatabaseFactory.INSTANCE);
    public static final c_2 authProvider = b0_2.r(AuthFactory.INSTANCE);
    public static final c_2 featureFlagsProvider = b0_2.r(FeatureFlagsFactory.INSTANCE);
    public static final c_2 utilProvider = b0_2.r(UtilFactory.INSTANCE);
    public static final c_2 analyticsStoreProvider = b0_2.r(AnalyticsStoreFactory.INSTANCE);
    public static final c_2 reportProvider = b0_2.r(ReportFactory.INSTANCE);
    public static final c_2 locationStoreProvider = b0_2.r(LocationStoreFactory.INSTANCE);
    public static final c_2 shareStoreProvider = b0_2.r(ShareStoreFactory.INSTANCE);
    public static final c_2 geoProvider = b0_2.r(GeoFactory.INSTANCE);
    public static final c_2 notifyProvider = b0_2.r(NotifyFactory.INSTANCE);
    public static final c_2 pushClientProvider = b0_2.r(PushClientFactory.INSTANCE);
    public static final c_2 addressLocationProvider = b0_2.r(AddressLocationFactory.INSTANCE);
    public static final c_2 searchIndexProvider = b0_2.r(SearchIndexFactory.INSTANCE);
    public static final c_2 gpsProvider = b0_2.r(GpsFactory.INSTANCE);
    public static final c_2 shareProvider = b0_2.r(ShareFactory.INSTANCE);
    public static final c_2 trackingStoreProvider = b0_2.r(TrackingStoreFactory.INSTANCE);
    public static final c_2 promoProvider = b0_2.r(PromoFactory.INSTANCE);
    public static final c_2 fileProvider = b0_2.r(FileFactory.INSTANCE);
    public static final c_2 eventProvider = b0_2.r(EventFactory.INSTANCE);
    /**
     * Providers read typed fields with explicit casts as well. Changing a factory's return type
     * therefore fails only at run time, as a ClassCastException.
     */
    public static final c_2<ShoppingListSyncManager> syncManagerProvider = b0_2.r(SyncManagerProvider.INSTANCE);
    public static final c_2 jobProvider = b0_2.r(JobFactory.INSTANCE);
    public static final c_2 notificationStoreProvider = b0_2.r(NotificationStoreFactory.INSTANCE);
    public static final c_2 loyaltyProvider = b0_2.r(LoyaltyFactory.INSTANCE);
    public static final c_2 routerProvider = b0_2.r(RouterFactory.INSTANCE);
    public static final c_2<ShoppingListBuilder> syncConfigProvider = b0_2.r(SyncConfigFactory.INSTANCE);
    public static final c_2 dispatcherProvider = b0_2.r(SyncServiceProvider.INSTANCE);
    public static final c_2 sharedPrefsProvider = b0_2.r(SharedPrefsFactory.INSTANCE);
    public static final c_2 resolverProvider = b0_2.r(ResolverFactory.INSTANCE);
    public static final c_2 queueProvider = b0_2.r(QueueFactory.INSTANCE);
    public static final c_2 recordProvider = b0_2.r(RecordFactory.INSTANCE);
    public static final c_2 cookieProvider = b0_2.r(CookieFactory.INSTANCE);
    public static final c_2 intentProvider = b0_2.r(IntentFactory.INSTANCE);
    public static final c_2 workerProvider = b0_2.r(WorkerFactory.INSTANCE);
    public static final c_2 gsonProvider = b0_2.r(GsonFactory.INSTANCE);
    public static final c_2 textProvider = b0_2.r(TextFactory.INSTANCE);
    public static final c_2 localRepoProvider = b0_2.r(CatalogRepositoryProvider.INSTANCE);
    public static final c_2 profileRepoProvider = b0_2.r(ProductRepositoryProvider.INSTANCE);
    /**
     * CatalogRepositoryProvider reads this field as the provider itself, without calling getValue
     * on it.
     */
    public static final c_2<ChatUserApi> catalogRepoProvider = b0_2.r(CatalogRepoFactory.INSTANCE);
    public static final c_2 weekRepoProvider = b0_2.r(WeekRepoFactory.INSTANCE);
    public static final c_2<RateUsManager> mediaCacheProvider = b0_2.r(MediaCacheFactory.INSTANCE);
    public static final c_2 messageProvider = b0_2.r(MessageFactory.INSTANCE);
    public static final c_2 messageStoreProvider = b0_2.r(MessageStoreFactory.INSTANCE);
    public static final c_2 messageSyncProvider = b0_2.r(MessageSyncFactory.INSTANCE);
    public static final c_2<AlertApi> alertApiProvider = b0_2.r(AlertApiFactory.INSTANCE);
    public static final c_2 alertRepositoryProvider = b0_2.r(AlertRepositoryFactory.INSTANCE);
    public static final c_2 eventStoreProvider = b0_2.r(EventStoreFactory.INSTANCE);
    public static final c_2 checkoutProvider = b0_2.r(CheckoutFactory.INSTANCE);
    public static final c_2 binderProvider = b0_2.r(BinderFactory.INSTANCE);
    public static final c_2<BrochureRepository> brochureLoaderProvider = b0_2.r(BrochureLoaderFactory.INSTANCE);
    public static final c_2 hostProvider = b0_2.r(HostFactory.INSTANCE);
    public static final c_2 paymentProvider = b0_2.r(PaymentFactory.INSTANCE);
    public static final c_2 scannerProvider = b0_2.r(ScannerFactory.INSTANCE);
    public static final c_2 keyProvider = b0_2.r(KeyFactory.INSTANCE);
    public static final c_2 wishlistProvider = b0_2.r(WishlistFactory.INSTANCE);
    public static final c_2 companyProvider = b0_2.r(CompanyFactory.INSTANCE);
    public static final c_2 onboardingProvider = b0_2.r(OnboardingFactory.INSTANCE);
    public static final c_2 localStoreRepoProvider = b0_2.r(LocalStoreProvider.INSTANCE);
    public static final c_2 notificationRepositoryProvider = b0_2.r(NotificationRepositoryProvider.INSTANCE);
    public static final c_2 sharingProvider = b0_2.r(SharingFactory.INSTANCE);
    public static final c_2 sharedListProvider = b0_2.r(SharedListFactory.INSTANCE);
    public static final c_2 sharingInteractorProvider = b0_2.r(SharingInteractorFactory.INSTANCE);
    public static final c_2 listProvider = b0_2.r(ListFactory.INSTANCE);
    public static final c_2 listStoreProvider = b0_2.r(ListStoreFactory.INSTANCE);
    public static final c_2 searchHistoryProvider = b0_2.r(SearchHistoryFactory.INSTANCE);
    public static final c_2 historyProvider = b0_2.r(HistoryFactory.INSTANCE);
    public static final c_2 brochureOverviewProvider = b0_2.r(BrochureOverviewFactory.INSTANCE);
    public static final c_2 locationCacheProvider = b0_2.r(LocationCacheFactory.INSTANCE);
    public static final c_2 cacheManagerProvider = b0_2.r(CacheManagerFactory.INSTANCE);
    public static final c_2 shareLinkProvider = b0_2.r(ShareLinkFactory.INSTANCE);
    public static final c_2 crashReporterProvider = b0_2.r(CrashReporterFactory.INSTANCE);
    public static final c_2 userStoreProvider = b0_2.r(UserStoreFactory.INSTANCE);
    public static final c_2 imageProvider = b0_2.r(ImageFactory.INSTANCE);

    // Builds an HTTP client, optionally with auth handling and extra headers; all timeouts are 15 seconds.
    public static final w_2 createClient(ServiceLocator locator, boolean withAuth, boolean withHeaders) {
        w_2.b_2 builder = new w_2.b_2();
        if (withAuth) {
            // The token interceptor is added first. When withHeaders is also set, the cookie
            // interceptor is added after it, so the order is fixed.
            builder.a((TokenAuthInterceptor) ((h_2) loggingInterceptorProvider).getValue());
            AccessTokenInterceptor authenticator = (AccessTokenInterceptor) ((h_2) authenticatorProvider).getValue();
            // A null authenticator fails here with a NullPointerException before the client is
            // built.
            Objects.requireNonNull(authenticator, "authenticator == null");
            builder.m = authenticator;
        }
        if (withHeaders) {
            builder.a((SessionCookieInterceptor) ((h_2) headerInterceptorProvider).getValue());
        }
        TimeUnit unit = TimeUnit.SECONDS;
        builder.s = jl.c_2.d("timeout", 15L, unit);
        builder.t = jl.c_2.d("timeout", 15L, unit);
        builder.u = jl.c_2.d("timeout", 15L, unit);
        return new w_2(builder);
    }

    // Default-argument bridge: with mask flag 4 the default client is used, otherwise none.
    public static Object createService$default(ServiceLocator locator, String baseUrl, Class service, w_2 client, int mask) {
        // With bit 4 set, the default client is resolved on every call and handed on.
        // createService rejects a null client, so callers pass 4, as IdentityApiProvider does.
        return locator.createService(baseUrl, service, (mask & 4) != 0 ? (w_2) ((h_2) defaultClientProvider).getValue() : null);
    }

    // Builds a Retrofit instance with a Moshi converter and returns a proxy for the given API interface.
    public final <T> T createService(String baseUrl, Class<T> service, w_2 client) {
        y_2 platform = y_2.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // A null baseUrl fails before it is parsed.
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        s_2 url = s_2.j(baseUrl);
        List<String> pathSegments = url.f;
        // The last path segment must be empty, meaning the URL ends in '/'. A base ending in
        // "/v1/" has segments ["v1", ""] and passes; "/v1" is rejected with an
        // IllegalArgumentException.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(message);
        }
        d0_2 moshi = getMoshi();
        converterFactories.add(new am.a_2(moshi, false, false, false));
        // A null client throws "client == null" here, before any instance is built.
        Objects.requireNonNull(client, "client == null");
        Executor callbackExecutor = platform.b();
        // The custom adapter list is empty, so the adapters are just the platform's defaults bound
        // to the callback executor.
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));
        // This reserves one slot for the converter prepended at index 0. With only the Moshi
        // factory, size is 2 and capacity is platform.d() + 2.
        int size = converterFactories.size() + 1;
        int capacity = platform.d() + size;
        ArrayList allConverters = new ArrayList<>(capacity);
        // The order is zl.a_2 first, then Moshi, then the platform's converters. Earlier entries
        // are consulted first, so inserting a converter changes which one handles a type.
        allConverters.add(new zl.a_2());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.c());
        // These are read-only views. The backing lists are local and are not changed after this
        // point.
        List converters = Collections.unmodifiableList(allConverters);
        List adapters = Collections.unmodifiableList(adapterFactories);
        // The service checks below run after this instance is built, so an invalid service class
        // still pays for the setup before it throws.
        e0_2 retrofit = new e0_2(client, url, converters, adapters, callbackExecutor, false);
        // Only a plain interface is accepted. A class, or an interface that extends another,
        // throws an IllegalArgumentException.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // This runs only when retrofit.f is set. Static methods and those accepted by the
        // platform's f check are skipped. Every other declared method goes through retrofit.b
        // before the proxy exists.
        if (retrofit.f) {
            y_2 eagerPlatform = y_2.a;
            for (Method method : service.getDeclaredMethods()) {
                if (!eagerPlatform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // The proxy implements only service, so the unchecked cast to T holds. Each call on it is
        // handed to zl.d0_2 together with this Retrofit instance.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new zl.d0_2(retrofit, service));
    }

    /**
     * Getters cast the provider's value to the declared return type. If the factory behind a field
     * returns something else, the getter throws a ClassCastException.
     */
    public final FeedbackChatInfoRepository getScannerProvider() {
        return (FeedbackChatInfoRepository) ((h_2) scannerProvider).getValue();
    }

    public final CommentRepository getCrashReporter() {
        return (CommentRepository) ((h_2) crashReporterProvider).getValue();
    }

    public final ShoppingItemInteractor getSharedPrefsProvider() {
        return (ShoppingItemInteractor) ((h_2) sharedPrefsProvider).getValue();
    }

    /**
     * This reads routerProvider, not authProvider. getAuthProvider returns a
     * ShoppingCatalogInteractor instead.
     */
    public final AuthRepository getAuthRepository() {
        return (AuthRepository) ((h_2) routerProvider).getValue();
    }

    public final ShoppingListOverviewInteractor getDispatcherProvider() {
        return (ShoppingListOverviewInteractor) ((h_2) dispatcherProvider).getValue();
    }

    /**
     * Backed by promoProvider. SyncManagerProvider takes its WelviNexStatePrefs from here.
     */
    public final WelviNexStatePrefs getDownloadQueue() {
        return (WelviNexStatePrefs) ((h_2) promoProvider).getValue();
    }

    public final OnboardingFlow getOnboardingFlow() {
        return (OnboardingFlow) ((h_2) onboardingProvider).getValue();
    }

    /**
     * ProductRepositoryProvider, SyncServiceProvider and BrochureServiceProvider all take their
     * AccountViewModel from here.
     */
    public final AccountViewModel getSecureStore() {
        return (AccountViewModel) ((h_2) secureStoreProvider).getValue();
    }

    public final CachedUserDetails getCachedUserDetails() {
        return (CachedUserDetails) ((h_2) mediaProvider).getValue();
    }

    /**
     * This never returns null. While application is null, tf.b_2.p runs first; if that returns,
     * throw null raises a NullPointerException.
     */
    public final Application getApplication() {
        Application application = ServiceLocator.application;
        if (application == null) {
            tf.b_2.p("app");
            throw null;
        }
        return application;
    }

    public final AppDatabase getDatabase() {
        return (AppDatabase) ((h_2) databaseProvider).getValue();
    }

    public final AppPreferences getPriceProvider() {
        return (AppPreferences) ((h_2) priceProvider).getValue();
    }

    public final AndroidConfig getSettings() {
        return (AndroidConfig) ((h_2) settingsProvider).getValue();
    }

    /**
     * Backed by checkoutProvider. settingsStoreProvider is a separate field.
     */
    public final SettingsStore getSettingsStore() {
        return (SettingsStore) ((h_2) checkoutProvider).getValue();
    }

    public final CatalogRepository getFeatureFlags() {
        return (CatalogRepository) ((h_2) featureFlagsProvider).getValue();
    }

    public final SecureStoreInterface getDbUpdater() {
        return (SecureStoreInterface) ((h_2) dbUpdaterProvider).getValue();
    }

    public final ChatUserInfoTask getTextProvider() {
        return (ChatUserInfoTask) ((h_2) textProvider).getValue();
    }

    /**
     * Reads reportProvider. The same CompanyViewModel goes to both CompanyFollowManager and
     * ShoppingListOverviewInteractor.
     */
    public final CompanyViewModel getSearchIndex() {
        return (CompanyViewModel) ((h_2) reportProvider).getValue();
    }

    public final ConfigurationRepository getCameraProvider() {
        return (ConfigurationRepository) ((h_2) cameraProvider).getValue();
    }

    public final AlertRepository getAlertRepository() {
        return (AlertRepository) ((h_2) alertRepositoryProvider).getValue();
    }

    /**
     * Backed by requestInterceptorProvider. BrochureServiceProvider takes its UserApi from here.
     */
    public final UserApi getRequestInterceptor() {
        return (UserApi) ((h_2) requestInterceptorProvider).getValue();
    }

    /**
     * Reads helperProvider, which holds the CompanyFollowManager built by BrochureServiceProvider.
     */
    public final CompanyFollowManager getPushClient() {
        return (CompanyFollowManager) ((h_2) helperProvider).getValue();
    }

    public final BrochureOverviewSource getBrochureOverviewSource() {
        return (BrochureOverviewSource) ((h_2) brochureOverviewProvider).getValue();
    }

    /**
     * Every Moshi consumer shown here goes through this getter: createService,
     * BrochureRepositoryProvider and NotificationRepositoryProvider.
     */
    public final d0_2 getMoshi() {
        Object moshi = ((h_2) moshiLazy).getValue();
        tf.b_2.g(moshi, "<get-moshi>(...)");
        return (d0_2) moshi;
    }

    public final AddressLocationService getAddressLocationService() {
        return (AddressLocationService) ((h_2) addressLocationProvider).getValue();
    }

    public final DynamicLinkHandler getDynamicLinkHandler() {
        return (DynamicLinkHandler) ((h_2) workerProvider).getValue();
    }

    public final AppRemoteConfig getLocaleHelper() {
        return (AppRemoteConfig) ((h_2) weekProvider).getValue();
    }

    public final Router getVersionChecker() {
        return (Router) ((h_2) webApiProvider).getValue();
    }

    public final ShoppingCatalogInteractor getAuthProvider() {
        return (ShoppingCatalogInteractor) ((h_2) authProvider).getValue();
    }

    public final SharingInteractor getSharingInteractor() {
        return (SharingInteractor) ((h_2) sharingInteractorProvider).getValue();
    }

    /**
     * Backed by sharedListProvider. SyncManagerProvider takes its SharedListRepository from here.
     */
    public final SharedListRepository getDatabaseUpdater() {
        return (SharedListRepository) ((h_2) sharedListProvider).getValue();
    }

    public final ChatListViewModel getKeyProvider() {
        return (ChatListViewModel) ((h_2) keyProvider).getValue();
    }
}
