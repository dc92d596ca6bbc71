/*
 * Supplies one RxJava Consumer type for many small callbacks. Each constructor stores a target and
 * fixes a kind code. accept switches on that code, casts the target and the emitted value to the
 * types its branch expects, and acts. Most branches post the value into a view model's LiveData.
 * The others refresh, sync, navigate, or update cached user, configuration and app-update state.
 * One instance acts on the same target for every emission. The emitted value must have the type
 * its branch casts to, or a ClassCastException follows.
 */
package app.brochure.db;

import androidx.lifecycle.MutableLiveData;

import app.api.UrlBuilder;
import app.account.AccountViewModel;
import app.account.CachedUserDetails;
import app.account.FetchDetailsAction;
import app.brochure.data.BrochureData;
import app.brochure.overview.BrochureOverviewViewModel;
import app.chat3.ChatSyncInteractor;
import app.common.BackgroundExecutor;
import app.common.Either;
import app.common.Resource;
import app.company3.CompanyViewModel;
import app.drariza.CompanyStoresViewModel;
import app.config2.AppUpdateBinder;
import app.config2.ConfigurationRepository;
import app.di.ServiceLocator;
import q.ActionDispatcher;
import app.follow.CompanyFollowManager;
import app.friends.DynamicLinkHandler;
import app.valranix.ValraNixViewModel;
import app.imaging.ImageUtils;
import app.main.MainScreen;
import app.prefs.AppPreferences;
import app.refresh.RefreshHandler;
import app.search.SearchViewModel;
import app.shoppinglist.overview.ShoppingListOverviewViewModel;
import app.shoppinglist.ui.ShoppingListViewModel;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListSyncManager;
import app.ui.account.AccountSettingsViewModel;
import app.ui.account.ImageUploadViewModel;
import app.update.AppUpdateManager;
import app.update.InstallStateListener;
import app.update.UserPrefs;
import com.github.terrakok.cicerone.Router;
import companynews.CompanyNewsViewModel;
import company.brochure.CompanyBrochureViewModel;
import share.ShareOption;

import com.sydara.sydara.models.RemoteMessage;
import com.sydara.sydara.v2.api.model.user.AppConfiguration;
import com.sydara.sydara.v2.app.AppUpdateState;
import com.sydara.sydara.v2.chat.message.ChatMessage;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.user.UserDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/* One consumer class for many callbacks; kind selects which target and action a value is handed to. */
public final class SwitchConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set only by the constructors and never changed. Java picks the constructor from the
     * argument's static type when compiling, so the declared type of the target decides the
     * branch.
     */
    public final int kind;
    /**
     * The object the branch acts on. Its runtime type matches kind because each constructor pairs
     * one parameter type with one code.
     */
    public final Object target;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                ((BrochureOverviewRepository) this.target).updateValidityTexts((List) object);
                break;
            }
            case 1: {
                ChatSyncInteractor chatMessageTracker = (ChatSyncInteractor) this.target;
                List list = (List) object;
                Intrinsics.checkNotNullParameter(chatMessageTracker, "this$0");
                Set set = chatMessageTracker.sentMessageIds;
                // A null list throws NullPointerException. Messages without an id are skipped, and
                // ids already in the set are not added twice.
                Intrinsics.checkNotNullExpressionValue(list, "sent");
                Iterable iterable = list;
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String id = ((ChatMessage) it.next()).getMessageId();
                    if (id != null) {
                        arrayList.add(id);
                    }
                }
                set.addAll((List) arrayList);
                break;
            }
            case 2: {
                RefreshHandler refreshHandler = (RefreshHandler) this.target;
                org.reactivestreams.Subscription event = (org.reactivestreams.Subscription) object;
                Intrinsics.checkNotNullParameter(refreshHandler, "this$0");
                // The subscription itself is not used. Its arrival triggers a reload only when
                // refreshFailed holds exactly true; a null or false value skips it.
                if (Intrinsics.areEqual(refreshHandler.refreshFailed.getValue(), (Object) true)) {
                    refreshHandler.refreshFromApi();
                }
                break;
            }
            case 3: {
                ConfigurationRepository configurationRepository = (ConfigurationRepository) this.target;
                AppConfiguration configuration = (AppConfiguration) object;
                kotlin.reflect.KProperty[] delegates = ConfigurationRepository.delegates;
                Intrinsics.checkNotNullParameter(configurationRepository, "this$0");
                Optional configOpt = ImageUtils.toOptional(configuration);
                // The Optional is emitted on configState before applyConfiguration runs with the
                // same value.
                configurationRepository.configState.onNext(configOpt);
                configurationRepository.applyConfiguration(configOpt);
                break;
            }
            case 4: {
                AppUpdateBinder appUpdateBinder = (AppUpdateBinder) this.target;
                Optional optional = (Optional) object;
                Intrinsics.checkNotNullParameter(appUpdateBinder, "this$0");
                // An empty Optional leaves every URL, preference and update state unchanged.
                if (optional.isPresent()) {
                    Object obj = optional.get();
                    Intrinsics.checkNotNullExpressionValue(obj, "it.get()");
                    AppConfiguration appConfig = (AppConfiguration) obj;
                    String appUrl = appConfig.appUrl;
                    // The URLs are overwritten only when present, so a configuration lacking one
                    // keeps the earlier value. The overlay filter below, by contrast, is copied
                    // even when null.
                    if (appUrl != null) {
                        UrlBuilder.siteUrl = appUrl;
                    }
                    String staticUrl = appConfig.staticUrl;
                    if (staticUrl != null) {
                        UrlBuilder.staticUrl = staticUrl;
                    }
                    ServiceLocator locator = ServiceLocator.INSTANCE;
                    ServiceLocator.overlayFilter = appConfig.fliptoolOverlayFilter;
                    appUpdateBinder.appPrefs.setStartUrlBackEnd(appConfig.startMessageUrlBackend);
                    AppPreferences appPrefs = appUpdateBinder.appPrefs;
                    String startMessage = String.valueOf(appConfig.startMessageDialogBackend);
                    // Stores the start-message dialog value as text through the preference
                    // delegate at index 12 of AppPreferences.PROPERTIES.
                    appPrefs.startMessageBackEnd.setValue(appPrefs, AppPreferences.PROPERTIES[12], startMessage);
                    AppUpdateManager appUpdateManager = appUpdateBinder.appUpdateInteractor;
                    int updateType = appConfig.appUpdateType;
                    Objects.requireNonNull(appUpdateManager);
                    AppUpdateState.Companion companion = AppUpdateState.Companion;
                    AppUpdateState realState = null;
                    // A linear search for the first state whose status equals the numeric update
                    // type.
                    for (AppUpdateState candidate : AppUpdateState.values()) {
                        if (candidate.status == updateType) {
                            realState = candidate;
                            break;
                        }
                    }
                    // An update type that matches no state's status is treated as UP_TO_DATE.
                    if (realState == null) {
                        realState = AppUpdateState.UP_TO_DATE;
                    }
                    // This break leaves the whole switch, so the up-to-date state is published
                    // without asking Play for update info.
                    if (realState == AppUpdateState.UP_TO_DATE) {
                        appUpdateManager.state.onNext(AppUpdateState.UP_TO_DATE);
                        break;
                    }
                    // Only the flexible state registers an install-state listener, and it does so
                    // before the update info is requested.
                    if (realState == AppUpdateState.FLEXIBLE_NEEDED) {
                        appUpdateManager.getManager().registerListener(new InstallStateListener(appUpdateManager));
                    }
                    com.google.android.play.core.tasks.Task updateInfoTask = appUpdateManager.getManager().getAppUpdateInfo();
                    ActionDispatcher actionDispatcher = new ActionDispatcher(appUpdateManager, realState);
                    Objects.requireNonNull(updateInfoTask);
                    // The dispatcher, built from the manager and the resolved state, runs on the
                    // main thread once the update info arrives. No failure listener is attached
                    // here.
                    updateInfoTask.addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, actionDispatcher);
                }
                break;
            }
            case 5: {
                DynamicLinkHandler dynamicLinkHandler = (DynamicLinkHandler) this.target;
                List list2 = (List) object;
                Intrinsics.checkNotNullParameter(dynamicLinkHandler, "this$0");
                AccountViewModel accountViewModel = dynamicLinkHandler.userDetailsInteractor;
                int size = list2.size();
                CachedUserDetails cachedUserDetails = accountViewModel.repository;
                // load runs before getValue reads the cache. With no cached details, nothing is
                // saved.
                cachedUserDetails.load();
                UserDetails userDetails = (UserDetails) cachedUserDetails.getValue();
                if (userDetails != null) {
                    CachedUserDetails cachedUserDetails2 = cachedUserDetails;
                    // Copies every field unchanged except the one after the liking count, which
                    // takes the list's size. For example, a list of 3 stores 3.
                    cachedUserDetails2.save(userDetails.copy(userDetails.id, userDetails.getUserName(), userDetails.email, userDetails.getName(), userDetails.getSurname(), userDetails.phoneNumber, userDetails.getUserRole(), userDetails.getUpdateDateString(), userDetails.getAlertCounter(), userDetails.lastLocation, userDetails.logoPath, userDetails.bannerPath, userDetails.getPostCount(), userDetails.followingCount, userDetails.getFollowerCount(), userDetails.getLikingCount(), size < 0 ? 0 : size, userDetails.preferences));
                }
                break;
            }
            case 6: {
                CompanyFollowManager companyFollowManager = (CompanyFollowManager) this.target;
                Long l = (Long) object;
                Intrinsics.checkNotNullParameter(companyFollowManager, "this$0");
                // The Long value is ignored. Each emission triggers one refresh of the followed
                // companies.
                companyFollowManager.refreshFollowed();
                break;
            }
            case 7: {
                ShoppingListSyncManager syncManager = (ShoppingListSyncManager) this.target;
                ShoppingList it = (ShoppingList) object;
                Intrinsics.checkNotNullParameter(syncManager, "this$0");
                // Starts a sync keyed by the emitted list's local owner id.
                syncManager.startSync(it.getLocalOwnerId());
                break;
            }
            case 8: {
                app.shoppinglist2.CompanyViewModel companyViewModel = (app.shoppinglist2.CompanyViewModel) this.target;
                Company it2 = (Company) object;
                Intrinsics.checkNotNullParameter(companyViewModel, "this$0");
                // postValue may be called from any thread. If several values are posted before the
                // main thread runs, observers get only the last one.
                companyViewModel.company.postValue(it2);
                break;
            }
            case 24: {
                // The company store's list as it is read (company3.CompanyViewModel.getCompanies):
                // the logos are preloaded, as saveCompanies does for fetched companies.
                CompanyViewModel companyStore = (CompanyViewModel) this.target;
                for (Company company : (List<Company>) object) {
                    // Preloads each company's logo through the store's glide instance. The list
                    // itself is not stored, and a null list throws.
                    app.common.ImageLoader.preload(companyStore.glide, company.getCompanyLogoUrl());
                }
                break;
            }
            case 9: {
                // A generic branch: whatever value arrives is posted unchanged into the LiveData
                // given at construction.
                MutableLiveData data = (MutableLiveData) this.target;
                Intrinsics.checkNotNullParameter(data, "$data");
                data.postValue(object);
                break;
            }
            case 10: {
                BrochureOverviewViewModel brochureOverviewViewModel = (BrochureOverviewViewModel) this.target;
                Long l2 = (Long) object;
                Intrinsics.checkNotNullParameter(brochureOverviewViewModel, "this$0");
                // The Long tick is ignored. Each emission asks the view model to refresh.
                brochureOverviewViewModel.refresh();
                break;
            }
            case 11: {
                CompanyBrochureViewModel companyBrochureViewModel = (CompanyBrochureViewModel) this.target;
                BrochureData brochureData = (BrochureData) object;
                Intrinsics.checkNotNullParameter(companyBrochureViewModel, "this$0");
                // The view-model branches from here on follow one pattern: cast, then post into
                // one LiveData field, with the same last-value-wins rule.
                companyBrochureViewModel.getBrochures().postValue(brochureData);
                break;
            }
            case 12: {
                CompanyNewsViewModel companyNewsViewModel = (CompanyNewsViewModel) this.target;
                List list3 = (List) object;
                Intrinsics.checkNotNullParameter(companyNewsViewModel, "this$0");
                companyNewsViewModel.overviews.postValue(list3);
                break;
            }
            case 13: {
                CompanyStoresViewModel companyStoresViewModel = (CompanyStoresViewModel) this.target;
                List list4 = (List) object;
                Intrinsics.checkNotNullParameter(companyStoresViewModel, "this$0");
                companyStoresViewModel.stores.postValue(list4);
                break;
            }
            case 14: {
                ValraNixViewModel valraNixViewModel = (ValraNixViewModel) this.target;
                io.reactivex.disposables.Disposable event = (io.reactivex.disposables.Disposable) object;
                Intrinsics.checkNotNullParameter(valraNixViewModel, "this$0");
                // The Disposable is not used. Receiving it resets invitationResult to an empty
                // Resource.
                valraNixViewModel.invitationResult.postValue(new Resource.Empty<>());
                break;
            }
            case 15: {
                AccountSettingsViewModel accountSettingsViewModel = (AccountSettingsViewModel) this.target;
                RemoteMessage next = (RemoteMessage) object;
                Intrinsics.checkNotNullParameter(accountSettingsViewModel, "this$0");
                accountSettingsViewModel.remoteMessage.postValue(next);
                break;
            }
            case 16: {
                ImageUploadViewModel imageUploadViewModel = (ImageUploadViewModel) this.target;
                Integer num = (Integer) object;
                Intrinsics.checkNotNullParameter(imageUploadViewModel, "this$0");
                // The upload state is passed on as an Integer, which may be null.
                imageUploadViewModel.uploadState.postValue(num);
                break;
            }
            case 17: {
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                List list5 = (List) object;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                searchViewModel.companies.postValue(list5);
                break;
            }
            case 18: {
                Router router = (Router) this.target;
                kotlin.Unit unit = (kotlin.Unit) object;
                Intrinsics.checkNotNullParameter(router, "$router");
                // Unit carries no data. Every emission navigates to the main screen opened at
                // account details, with the other arguments null except one true flag.
                router.navigateTo(new MainScreen(new MainScreen.MainScreenArg(new MainScreen.MainScreenArg.MainScreenNavigation(com.sydara.sydara.v2.ui.main.MainScreen.ACCOUNT_DETAILS, null), null, null, null, null, null, null, null, true, null, 766)));
                break;
            }
            case 19: {
                ShoppingListViewModel shoppingListViewModel = (ShoppingListViewModel) this.target;
                UserDetails userDetails2 = (UserDetails) object;
                Intrinsics.checkNotNullParameter(shoppingListViewModel, "this$0");
                MutableLiveData lists = shoppingListViewModel.lists;
                // QR code, text and WhatsApp are always offered. The fourth slot holds the friends
                // option only when numberOfFriends is above 0, and null otherwise.
                List list6 = db.t4_2.s(new ShareOption[]{ShareOption.QR_CODE, ShareOption.TEXT, ShareOption.WHATSAPP, userDetails2.numberOfFriends > 0 ? ShareOption.FRIENDS : null});
                lists.postValue(list6);
                break;
            }
            case 20: {
                // The summary is not null-checked. When it is null, both publisher fields on the
                // product are set to null; otherwise they are copied from its publisherId and
                // companyId.
                ShoppingListSummary it3 = (ShoppingListSummary) this.target;
                ShoppingCatalogProduct product = (ShoppingCatalogProduct) object;
                ShoppingCatalogProduct shoppingCatalogProduct = product;
                // The product is changed in place; nothing is emitted or returned.
                shoppingCatalogProduct.setPublisherId(it3 == null ? null : it3.publisherId);
                shoppingCatalogProduct.setPublisherRefId(it3 == null ? null : it3.companyId);
                break;
            }
            case 21: {
                ShoppingListOverviewViewModel overviewViewModel = (ShoppingListOverviewViewModel) this.target;
                List list7 = (List) object;
                Intrinsics.checkNotNullParameter(overviewViewModel, "this$0");
                overviewViewModel.pendingOverviews.postValue(list7);
                break;
            }
            case 22: {
                AccountViewModel accountViewModel2 = (AccountViewModel) this.target;
                kotlin.Unit unit2 = (kotlin.Unit) object;
                Intrinsics.checkNotNullParameter(accountViewModel2, "this$0");
                CachedUserDetails cachedUserDetails3 = accountViewModel2.repository;
                // Clears the cached details, emits the defaults and resets registerDataPref before
                // the background fetch starts, so that fetch begins from an emptied cache.
                cachedUserDetails3.setUserDetails(null);
                cachedUserDetails3.detailsLiveData.onNext(cachedUserDetails3.defaultDetails);
                UserPrefs userPrefs = accountViewModel2.repository.userPrefs;
                userPrefs.registerDataPref.setValue(userPrefs, UserPrefs.delegates[2], null);
                // The fetch runs off the calling thread, with its flag set to true.
                BackgroundExecutor.runInBackground(new FetchDetailsAction(accountViewModel2, true));
                break;
            }
            default: {
                // Reached by kind 23 from the Function1 constructor, and also by any kind that has
                // no case of its own; there the cast to Function1 would throw.
                kotlin.jvm.functions.Function1 action = (kotlin.jvm.functions.Function1) this.target;
                Either either = (Either) object;
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullExpressionValue(either, "result");
                // Only a Right result reaches the action. A Left is dropped without notice, and a
                // null result throws at the check above.
                if (either instanceof Either.Right) {
                    action.invoke(((Either.Right) either).getValue());
                }
                break;
            }
        }
    }

    /**
     * Accepts any MutableLiveData. Nothing checks its element type, so it must match what the
     * stream emits.
     */
    public SwitchConsumer(MutableLiveData object) {
        this.kind = 9;
        this.target = object;
    }

    /**
     * The summary may be null; branch 20 then clears the product's publisher fields.
     */
    public SwitchConsumer(ShoppingListSummary object) {
        this.kind = 20;
        this.target = object;
    }

    public SwitchConsumer(ChatSyncInteractor object) {
        this.kind = 1;
        this.target = object;
    }

    public SwitchConsumer(CompanyBrochureViewModel object) {
        this.kind = 11;
        this.target = object;
    }

    public SwitchConsumer(RefreshHandler object) {
        this.kind = 2;
        this.target = object;
    }

    public SwitchConsumer(ConfigurationRepository object) {
        this.kind = 3;
        this.target = object;
    }

    public SwitchConsumer(AppUpdateBinder object) {
        this.kind = 4;
        this.target = object;
    }

    public SwitchConsumer(CompanyNewsViewModel object) {
        this.kind = 12;
        this.target = object;
    }

    public SwitchConsumer(SearchViewModel object) {
        this.kind = 17;
        this.target = object;
    }

    public SwitchConsumer(DynamicLinkHandler object) {
        this.kind = 5;
        this.target = object;
    }

    public SwitchConsumer(CompanyStoresViewModel object) {
        this.kind = 13;
        this.target = object;
    }

    /**
     * This is the app.company3 CompanyViewModel, kind 24. The class of the same name in
     * app.shoppinglist2 maps to kind 8, so the import decides the branch.
     */
    public SwitchConsumer(CompanyViewModel object) {
        this.kind = 24;
        this.target = object;
    }

    public SwitchConsumer(CompanyFollowManager object) {
        this.kind = 6;
        this.target = object;
    }

    public SwitchConsumer(ShoppingListViewModel object) {
        this.kind = 19;
        this.target = object;
    }

    public SwitchConsumer(Router object) {
        this.kind = 18;
        this.target = object;
    }

    public SwitchConsumer(BrochureOverviewViewModel object) {
        this.kind = 10;
        this.target = object;
    }

    public SwitchConsumer(ValraNixViewModel object) {
        this.kind = 14;
        this.target = object;
    }

    public SwitchConsumer(ShoppingListOverviewViewModel object) {
        this.kind = 21;
        this.target = object;
    }

    public SwitchConsumer(ShoppingListSyncManager object) {
        this.kind = 7;
        this.target = object;
    }

    /**
     * Kind 23 has no case of its own and is handled by the default branch.
     */
    public SwitchConsumer(kotlin.jvm.functions.Function1 object) {
        this.kind = 23;
        this.target = object;
    }

    public SwitchConsumer(AccountSettingsViewModel object) {
        this.kind = 15;
        this.target = object;
    }

    public SwitchConsumer(ImageUploadViewModel object) {
        this.kind = 16;
        this.target = object;
    }

    public SwitchConsumer(AccountViewModel object) {
        this.kind = 22;
        this.target = object;
    }

    public SwitchConsumer(BrochureOverviewRepository object) {
        this.kind = 0;
        this.target = object;
    }

    /** SearchBrandRequest: each loaded company is put into the view model's company. */
    public SwitchConsumer(app.shoppinglist2.CompanyViewModel object) {
        this.kind = 8;
        this.target = object;
    }
}
