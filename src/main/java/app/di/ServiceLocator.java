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

import com.github.terrakok.cicerone.Router;

import alerts.AlertApi;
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
    public static final Lazy settingsProvider = b0_2.r(SettingsFactory.INSTANCE);
    public static final Lazy cartStoreProvider = b0_2.r(CartStoreFactory.INSTANCE);
    public static final Lazy webApiProvider = b0_2.r(WebApiFactory.INSTANCE);
    public static final Lazy localStoreProvider = b0_2.r(LocalStoreFactory.INSTANCE);
    public static final Lazy fileCacheProvider = b0_2.r(FileCacheFactory.INSTANCE);
    public static final Lazy moshiLazy = b0_2.r(MoshiFactory.INSTANCE);
    public static final Lazy<NameInteractor> identityProvider = b0_2.r(IdentityFactory.INSTANCE);
    public static final Lazy clientProvider = b0_2.r(ClientFactory.INSTANCE);
    public static final Lazy analyticsProvider = b0_2.r(AnalyticsProvider.INSTANCE);
    public static final Lazy loggingInterceptorProvider = b0_2.r(LoggingInterceptorFactory.INSTANCE);
    public static final Lazy authenticatorProvider = b0_2.r(AuthenticatorFactory.INSTANCE);
    public static final Lazy headerInterceptorProvider = b0_2.r(HeaderInterceptorFactory.INSTANCE);
    public static final Lazy imageLoaderProvider = b0_2.r(ImageLoaderFactory.INSTANCE);
    public static final Lazy networkMonitorProvider = b0_2.r(NetworkMonitorFactory.INSTANCE);
    public static final Lazy sessionProvider = b0_2.r(SessionFactory.INSTANCE);
    public static final Lazy cacheProvider = b0_2.r(CacheFactory.INSTANCE);
    public static final Lazy defaultClientProvider = b0_2.r(DefaultClientFactory.INSTANCE);
    public static final Lazy connectivityProvider = b0_2.r(ConnectivityFactory.INSTANCE);
    public static final Lazy requestInterceptorProvider = b0_2.r(RequestInterceptorFactory.INSTANCE);
    public static final Lazy<AuthApi> authApiProvider = b0_2.r(AuthApiFactory.INSTANCE);
    public static final Lazy settingsStoreProvider = b0_2.r(SettingsStoreFactory.INSTANCE);
    public static final Lazy pushProvider = b0_2.r(PushFactory.INSTANCE);
    public static final Lazy locationProvider = b0_2.r(LocationFactory.INSTANCE);
    public static final Lazy tokenProvider = b0_2.r(TokenFactory.INSTANCE);
    public static final Lazy syncProvider = b0_2.r(SyncFactory.INSTANCE);
    public static final Lazy trackingProvider = b0_2.r(TrackingFactory.INSTANCE);
    public static final Lazy identityApiProvider = b0_2.r(IdentityApiProvider.INSTANCE);
    public static final Lazy apiProvider = b0_2.r(ApiFactory.INSTANCE);
    public static final Lazy sessionManagerProvider = b0_2.r(SessionManagerFactory.INSTANCE);
    public static final Lazy dbUpdaterProvider = b0_2.r(DbUpdaterFactory.INSTANCE);
    public static final Lazy versionProvider = b0_2.r(VersionFactory.INSTANCE);
    public static final Lazy searchProvider = b0_2.r(SearchFactory.INSTANCE);
    public static final Lazy downloadProvider = b0_2.r(DownloadFactory.INSTANCE);
    public static final Lazy cartProvider = b0_2.r(CartFactory.INSTANCE);
    public static final Lazy weekProvider = b0_2.r(WeekFactory.INSTANCE);
    public static final Lazy localeProvider = b0_2.r(LocaleFactory.INSTANCE);
    public static final Lazy brochureCacheProvider = b0_2.r(BrochureCacheFactory.INSTANCE);
    public static final Lazy priceProvider = b0_2.r(PriceFactory.INSTANCE);
    public static final Lazy brochureDaoProvider = b0_2.r(BrochureDaoFactory.INSTANCE);
    public static final Lazy mediaProvider = b0_2.r(MediaFactory.INSTANCE);
    public static final Lazy retryProvider = b0_2.r(RetryFactory.INSTANCE);
    public static final Lazy offerProvider = b0_2.r(OfferFactory.INSTANCE);
    public static final Lazy profileProvider = b0_2.r(ProfileFactory.INSTANCE);
    public static final Lazy secureStoreProvider = b0_2.r(SecureStoreFactory.INSTANCE);
    public static final Lazy cameraProvider = b0_2.r(CameraFactory.INSTANCE);
    public static final Lazy crashProvider = b0_2.r(CrashFactory.INSTANCE);
    public static final Lazy pricingProvider = b0_2.r(PricingFactory.INSTANCE);
    public static final Lazy featureFlagProvider = b0_2.r(FeatureFlagFactory.INSTANCE);
    public static final Lazy catalogProvider = b0_2.r(CatalogFactory.INSTANCE);
    public static final Lazy userProvider = b0_2.r(UserFactory.INSTANCE);
    public static final Lazy brochureRepoProvider = b0_2.r(BrochureRepositoryProvider.INSTANCE);
    public static final Lazy helperProvider = b0_2.r(BrochureServiceProvider.INSTANCE);
    public static final Lazy databaseProvider = b0_2.r(DatabaseFactory.INSTANCE);
    public static final Lazy authProvider = b0_2.r(AuthFactory.INSTANCE);
    public static final Lazy featureFlagsProvider = b0_2.r(FeatureFlagsFactory.INSTANCE);
    public static final Lazy utilProvider = b0_2.r(UtilFactory.INSTANCE);
    public static final Lazy analyticsStoreProvider = b0_2.r(AnalyticsStoreFactory.INSTANCE);
    public static final Lazy reportProvider = b0_2.r(ReportFactory.INSTANCE);
    public static final Lazy locationStoreProvider = b0_2.r(LocationStoreFactory.INSTANCE);
    public static final Lazy shareStoreProvider = b0_2.r(ShareStoreFactory.INSTANCE);
    public static final Lazy geoProvider = b0_2.r(GeoFactory.INSTANCE);
    public static final Lazy notifyProvider = b0_2.r(NotifyFactory.INSTANCE);
    public static final Lazy pushClientProvider = b0_2.r(PushClientFactory.INSTANCE);
    public static final Lazy addressLocationProvider = b0_2.r(AddressLocationFactory.INSTANCE);
    public static final Lazy searchIndexProvider = b0_2.r(SearchIndexFactory.INSTANCE);
    public static final Lazy gpsProvider = b0_2.r(GpsFactory.INSTANCE);
    public static final Lazy shareProvider = b0_2.r(ShareFactory.INSTANCE);
    public static final Lazy trackingStoreProvider = b0_2.r(TrackingStoreFactory.INSTANCE);
    public static final Lazy promoProvider = b0_2.r(PromoFactory.INSTANCE);
    public static final Lazy fileProvider = b0_2.r(FileFactory.INSTANCE);
    public static final Lazy eventProvider = b0_2.r(EventFactory.INSTANCE);
    /**
     * Providers read typed fields with explicit casts as well. Changing a factory's return type
     * therefore fails only at run time, as a ClassCastException.
     */
    public static final Lazy<ShoppingListSyncManager> syncManagerProvider = b0_2.r(SyncManagerProvider.INSTANCE);
    public static final Lazy jobProvider = b0_2.r(JobFactory.INSTANCE);
    public static final Lazy notificationStoreProvider = b0_2.r(NotificationStoreFactory.INSTANCE);
    public static final Lazy loyaltyProvider = b0_2.r(LoyaltyFactory.INSTANCE);
    public static final Lazy routerProvider = b0_2.r(RouterFactory.INSTANCE);
    public static final Lazy<ShoppingListBuilder> syncConfigProvider = b0_2.r(SyncConfigFactory.INSTANCE);
    public static final Lazy dispatcherProvider = b0_2.r(SyncServiceProvider.INSTANCE);
    public static final Lazy sharedPrefsProvider = b0_2.r(SharedPrefsFactory.INSTANCE);
    public static final Lazy resolverProvider = b0_2.r(ResolverFactory.INSTANCE);
    public static final Lazy queueProvider = b0_2.r(QueueFactory.INSTANCE);
    public static final Lazy recordProvider = b0_2.r(RecordFactory.INSTANCE);
    public static final Lazy cookieProvider = b0_2.r(CookieFactory.INSTANCE);
    public static final Lazy intentProvider = b0_2.r(IntentFactory.INSTANCE);
    public static final Lazy workerProvider = b0_2.r(WorkerFactory.INSTANCE);
    public static final Lazy gsonProvider = b0_2.r(GsonFactory.INSTANCE);
    public static final Lazy textProvider = b0_2.r(TextFactory.INSTANCE);
    public static final Lazy localRepoProvider = b0_2.r(CatalogRepositoryProvider.INSTANCE);
    public static final Lazy profileRepoProvider = b0_2.r(ProductRepositoryProvider.INSTANCE);
    /**
     * CatalogRepositoryProvider reads this field as the provider itself, without calling getValue
     * on it.
     */
    public static final Lazy<ChatUserApi> catalogRepoProvider = b0_2.r(CatalogRepoFactory.INSTANCE);
    public static final Lazy weekRepoProvider = b0_2.r(WeekRepoFactory.INSTANCE);
    public static final Lazy<RateUsManager> mediaCacheProvider = b0_2.r(MediaCacheFactory.INSTANCE);
    public static final Lazy messageProvider = b0_2.r(MessageFactory.INSTANCE);
    public static final Lazy messageStoreProvider = b0_2.r(MessageStoreFactory.INSTANCE);
    public static final Lazy messageSyncProvider = b0_2.r(MessageSyncFactory.INSTANCE);
    public static final Lazy<AlertApi> alertApiProvider = b0_2.r(AlertApiFactory.INSTANCE);
    public static final Lazy alertRepositoryProvider = b0_2.r(AlertRepositoryFactory.INSTANCE);
    public static final Lazy eventStoreProvider = b0_2.r(EventStoreFactory.INSTANCE);
    public static final Lazy checkoutProvider = b0_2.r(CheckoutFactory.INSTANCE);
    public static final Lazy binderProvider = b0_2.r(BinderFactory.INSTANCE);
    public static final Lazy<BrochureRepository> brochureLoaderProvider = b0_2.r(BrochureLoaderFactory.INSTANCE);
    public static final Lazy hostProvider = b0_2.r(HostFactory.INSTANCE);
    public static final Lazy paymentProvider = b0_2.r(PaymentFactory.INSTANCE);
    public static final Lazy scannerProvider = b0_2.r(ScannerFactory.INSTANCE);
    public static final Lazy keyProvider = b0_2.r(KeyFactory.INSTANCE);
    public static final Lazy wishlistProvider = b0_2.r(WishlistFactory.INSTANCE);
    public static final Lazy companyProvider = b0_2.r(CompanyFactory.INSTANCE);
    public static final Lazy onboardingProvider = b0_2.r(OnboardingFactory.INSTANCE);
    public static final Lazy localStoreRepoProvider = b0_2.r(LocalStoreProvider.INSTANCE);
    public static final Lazy notificationRepositoryProvider = b0_2.r(NotificationRepositoryProvider.INSTANCE);
    public static final Lazy sharingProvider = b0_2.r(SharingFactory.INSTANCE);
    public static final Lazy sharedListProvider = b0_2.r(SharedListFactory.INSTANCE);
    public static final Lazy sharingInteractorProvider = b0_2.r(SharingInteractorFactory.INSTANCE);
    public static final Lazy listProvider = b0_2.r(ListFactory.INSTANCE);
    public static final Lazy listStoreProvider = b0_2.r(ListStoreFactory.INSTANCE);
    public static final Lazy searchHistoryProvider = b0_2.r(SearchHistoryFactory.INSTANCE);
    public static final Lazy historyProvider = b0_2.r(HistoryFactory.INSTANCE);
    public static final Lazy brochureOverviewProvider = b0_2.r(BrochureOverviewFactory.INSTANCE);
    public static final Lazy locationCacheProvider = b0_2.r(LocationCacheFactory.INSTANCE);
    public static final Lazy cacheManagerProvider = b0_2.r(CacheManagerFactory.INSTANCE);
    public static final Lazy shareLinkProvider = b0_2.r(ShareLinkFactory.INSTANCE);
    public static final Lazy crashReporterProvider = b0_2.r(CrashReporterFactory.INSTANCE);
    public static final Lazy userStoreProvider = b0_2.r(UserStoreFactory.INSTANCE);
    public static final Lazy imageProvider = b0_2.r(ImageFactory.INSTANCE);

    // Builds an HTTP client, optionally with auth handling and extra headers; all timeouts are 15 seconds.
    public static final OkHttpClient createClient(ServiceLocator locator, boolean withAuth, boolean withHeaders) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (withAuth) {
            // The token interceptor is added first. When withHeaders is also set, the cookie
            // interceptor is added after it, so the order is fixed.
            builder.addInterceptor((TokenAuthInterceptor) ((Lazy) loggingInterceptorProvider).getValue());
            AccessTokenInterceptor authenticator = (AccessTokenInterceptor) ((Lazy) authenticatorProvider).getValue();
            // A null authenticator fails here with a NullPointerException before the client is
            // built.
            Objects.requireNonNull(authenticator, "authenticator == null");
            builder.authenticator(authenticator);
        }
        if (withHeaders) {
            builder.addInterceptor((SessionCookieInterceptor) ((Lazy) headerInterceptorProvider).getValue());
        }
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, unit);
        builder.readTimeout(15L, unit);
        builder.writeTimeout(15L, unit);
        return new OkHttpClient(builder);
    }

    // Default-argument bridge: with mask flag 4 the default client is used, otherwise none.
    public static Object createService$default(ServiceLocator locator, String baseUrl, Class service, OkHttpClient client, int mask) {
        // With bit 4 set, the default client is resolved on every call and handed on.
        // createService rejects a null client, so callers pass 4, as IdentityApiProvider does.
        return locator.createService(baseUrl, service, (mask & 4) != 0 ? (OkHttpClient) ((Lazy) defaultClientProvider).getValue() : null);
    }

    // Builds a Retrofit instance with a Moshi converter and returns a proxy for the given API interface.
    public final <T> T createService(String baseUrl, Class<T> service, OkHttpClient client) {
        Retrofit.Builder platform = new Retrofit.Builder();
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // A null baseUrl fails before it is parsed.
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl url = HttpUrl.get(baseUrl);
        List<String> pathSegments = url.pathSegments();
        // The last path segment must be empty, meaning the URL ends in '/'. A base ending in
        // "/v1/" has segments ["v1", ""] and passes; "/v1" is rejected with an
        // IllegalArgumentException.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(message);
        }
        Moshi moshi = getMoshi();
        converterFactories.add(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi));
        // A null client throws "client == null" here, before any instance is built.
        Objects.requireNonNull(client, "client == null");
        Retrofit retrofit = platform.baseUrl(url).client(client).addConverterFactory((retrofit2.Converter.Factory) converterFactories.get(0)).build();
        // Only a plain interface is accepted. A class, or an interface that extends another,
        // throws an IllegalArgumentException.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        return retrofit.create(service);
    }

    /**
     * Getters cast the provider's value to the declared return type. If the factory behind a field
     * returns something else, the getter throws a ClassCastException.
     */
    public final FeedbackChatInfoRepository getScannerProvider() {
        return (FeedbackChatInfoRepository) ((Lazy) scannerProvider).getValue();
    }

    public final CommentRepository getCrashReporter() {
        return (CommentRepository) ((Lazy) crashReporterProvider).getValue();
    }

    public final ShoppingItemInteractor getSharedPrefsProvider() {
        return (ShoppingItemInteractor) ((Lazy) sharedPrefsProvider).getValue();
    }

    /**
     * This reads routerProvider, not authProvider. getAuthProvider returns a
     * ShoppingCatalogInteractor instead.
     */
    public final AuthRepository getAuthRepository() {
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

    /**
     * ProductRepositoryProvider, SyncServiceProvider and BrochureServiceProvider all take their
     * AccountViewModel from here.
     */
    public final AccountViewModel getSecureStore() {
        return (AccountViewModel) ((Lazy) secureStoreProvider).getValue();
    }

    public final CachedUserDetails getCachedUserDetails() {
        return (CachedUserDetails) ((Lazy) mediaProvider).getValue();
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
        return (AppDatabase) ((Lazy) databaseProvider).getValue();
    }

    public final AppPreferences getPriceProvider() {
        return (AppPreferences) ((Lazy) priceProvider).getValue();
    }

    public final AndroidConfig getSettings() {
        return (AndroidConfig) ((Lazy) settingsProvider).getValue();
    }

    /**
     * Backed by checkoutProvider. settingsStoreProvider is a separate field.
     */
    public final SettingsStore getSettingsStore() {
        return (SettingsStore) ((Lazy) checkoutProvider).getValue();
    }

    public final CatalogRepository getFeatureFlags() {
        return (CatalogRepository) ((Lazy) featureFlagsProvider).getValue();
    }

    public final SecureStoreInterface getDbUpdater() {
        return (SecureStoreInterface) ((Lazy) dbUpdaterProvider).getValue();
    }

    public final ChatUserInfoTask getTextProvider() {
        return (ChatUserInfoTask) ((Lazy) textProvider).getValue();
    }

    /**
     * Reads reportProvider. The same CompanyViewModel goes to both CompanyFollowManager and
     * ShoppingListOverviewInteractor.
     */
    public final CompanyViewModel getSearchIndex() {
        return (CompanyViewModel) ((Lazy) reportProvider).getValue();
    }

    public final ConfigurationRepository getCameraProvider() {
        return (ConfigurationRepository) ((Lazy) cameraProvider).getValue();
    }

    public final AlertRepository getAlertRepository() {
        return (AlertRepository) ((Lazy) alertRepositoryProvider).getValue();
    }

    /**
     * Backed by requestInterceptorProvider. BrochureServiceProvider takes its UserApi from here.
     */
    public final UserApi getRequestInterceptor() {
        return (UserApi) ((Lazy) requestInterceptorProvider).getValue();
    }

    /**
     * Reads helperProvider, which holds the CompanyFollowManager built by BrochureServiceProvider.
     */
    public final CompanyFollowManager getPushClient() {
        return (CompanyFollowManager) ((Lazy) helperProvider).getValue();
    }

    public final BrochureOverviewSource getBrochureOverviewSource() {
        return (BrochureOverviewSource) ((Lazy) brochureOverviewProvider).getValue();
    }

    /**
     * Every Moshi consumer shown here goes through this getter: createService,
     * BrochureRepositoryProvider and NotificationRepositoryProvider.
     */
    public final Moshi getMoshi() {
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
        return (Router) ((Lazy) webApiProvider).getValue();
    }

    public final ShoppingCatalogInteractor getAuthProvider() {
        return (ShoppingCatalogInteractor) ((Lazy) authProvider).getValue();
    }

    public final SharingInteractor getSharingInteractor() {
        return (SharingInteractor) ((Lazy) sharingInteractorProvider).getValue();
    }

    /**
     * Backed by sharedListProvider. SyncManagerProvider takes its SharedListRepository from here.
     */
    public final SharedListRepository getDatabaseUpdater() {
        return (SharedListRepository) ((Lazy) sharedListProvider).getValue();
    }

    public final ChatListViewModel getKeyProvider() {
        return (ChatListViewModel) ((Lazy) keyProvider).getValue();
    }
}
