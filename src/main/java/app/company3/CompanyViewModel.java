package app.company3;

import android.app.Application;

import app.account.CachedUserDetails;
import app.api.UserApi;
import app.brochure.db.BrochureOverviewDao;
import app.brochure.db.SwitchConsumer;
import app.common.ContextUtilsKt;
import app.common.ImageLoader;
import app.di.ServiceLocator;
import app.follow.FollowedCompanyRepository;
import app.functions.CompanyUserCombiner;
import app.mapping.CompanyMappers;
import app.prefs.AppPreferences;
import app.update.InitOnce;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.CategoryInfo;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanySortOrder;
import com.sydara.sydara.v2.company.CompanyZips;
import com.sydara.sydara.v2.db.AppDatabase;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the local company store filled. It seeds the store from bundled JSON when the store is
 * empty. On start it uploads any pending ordering, then fetches the server list.
 */
public final class CompanyViewModel extends InitOnce implements CompanyRepository, companies.CompanyRepository {

    public final Application app;

    public final AppDatabase database;

    public final UserApi api;

    public final Moshi moshi;

    public final FollowedCompanyRepository followedCompaniesRepository;

    public final CachedUserDetails userDetailsRepository;
    public final AppPreferences generalPrefs;
    public final RequestManager glide;
    /**
     * Both subjects start false. companiesLoaded turns true when an attempt ends, even a failed
     * one. loadFailed tells which outcome it was.
     */
    public final BehaviorSubject<Boolean> companiesLoaded;
    public final BehaviorSubject<Boolean> loadFailed;
    /**
     * The states of companiesLoaded and loadFailed as Flowables (Reactive Streams publishers, for
     * LiveDataReactiveStreams): a load has finished, the last load failed.
     */
    public final io.reactivex.processors.BehaviorProcessor<Boolean> refreshFinished = io.reactivex.processors.BehaviorProcessor.create();
    public final io.reactivex.processors.BehaviorProcessor<Boolean> refreshFailed = io.reactivex.processors.BehaviorProcessor.createDefault(Boolean.FALSE);
    public final CompanyRepository dao;
    public final BrochureOverviewDao overviewDao;
    public final Set<Long> promotedCompanyIds;
    public final Lazy<Map<Long, CompanyZips>> zipsByCompanyId;

    public CompanyViewModel(Application app, AppDatabase appDatabase, UserApi api, Moshi moshi, FollowedCompanyRepository followedCompanyRepository, CachedUserDetails cachedUserDetails, AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(followedCompanyRepository, "followedCompaniesRepository");
        Intrinsics.checkNotNullParameter(cachedUserDetails, "userDetailsRepository");
        Intrinsics.checkNotNullParameter(appPreferences, "generalPrefs");
        this.app = app;
        this.database = appDatabase;
        this.api = api;
        this.companyApi = api;
        this.moshi = moshi;
        this.followedCompaniesRepository = followedCompanyRepository;
        this.userDetailsRepository = cachedUserDetails;
        this.generalPrefs = appPreferences;
        Boolean initial = Boolean.FALSE;
        this.companiesLoaded = BehaviorSubject.createDefault(initial);
        this.loadFailed = BehaviorSubject.createDefault(initial);
        this.dao = appDatabase.brochureDao();
        this.overviewDao = appDatabase.companyFollowDao();
        // A company fetched with one of these ids is marked promoted on every load.
        this.promotedCompanyIds = SetsKt.setOf(new Long[]{5L, 12L, 13L, 14L, 16L, 18L, 19L, 20L, 22L, 23L, 25L, 28L, 35L, 39L, 43L, 44L, 69L, 83L, 86L, 181L});
        // The bundled zips are parsed only on first access.
        this.zipsByCompanyId = LazyKt.lazy(new ZipsByCompanyId());
        RequestManager requestManager = Glide.with(app);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(app)");
        this.glide = requestManager;
    }

    public final class ZipsByCompanyId extends Lambda implements Function0 {
        public ZipsByCompanyId() {
            super(0);
        }

        @Override
        public Object invoke() {
            CompanyViewModel viewModel = CompanyViewModel.this;
            String json = ContextUtilsKt.readRawResource(viewModel.app, R.raw.predefined_zips);
            ParameterizedType type = Types.newParameterizedType(List.class, CompanyZips.class);
            Iterable iterable;
            try {
                iterable = (List) viewModel.moshi.adapter(type).fromJson(json);
            } catch (IOException e) {
                // Moshi declares IOException; rethrown unchecked
                throw new RuntimeException(e);
            }
            // JSON null yields an empty map rather than a failure.
            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int size = capacity < 16 ? 16 : capacity;
            Map map = new LinkedHashMap<>(size);
            for (Object item : iterable) {
                // If two entries share a companyId, the later one wins.
                map.put(((CompanyZips) item).getCompanyId(), item);
            }
            return map;
        }
    }

    public final Company getCompany(Long l2) {
        // Ids of zero or below count as absent. They return null without calling ensureReady or
        // touching the store.
        if (l2 == null || l2.longValue() <= 0) {
            l2 = null;
        }
        if (l2 == null) {
            return null;
        }
        long longValue = l2.longValue();
        ensureReady();
        return this.dao.getCompany(longValue);
    }

    public final Company getCompanyByPublisherId(Long l2) {
        if (l2 == null || l2.longValue() <= 0) {
            l2 = null;
        }
        if (l2 == null) {
            return null;
        }
        long longValue = l2.longValue();
        ensureReady();
        return this.dao.getCompanyByPublisherId(longValue);
    }

    @Override
    public void onConfigure() {
        // Seeds only an empty store. The pending-ordering flag is cleared first, so onStart never
        // uploads the bundled order.
        if (this.dao.getCount() == 0) {
            AppPreferences prefs = this.generalPrefs;
            prefs.hasPendingCompanyOrdering.setValue(prefs, AppPreferences.PROPERTIES[15], Boolean.FALSE);
            String json = ContextUtilsKt.readRawResource(this.app, R.raw.predefined_companies);
            ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, Company.class);
            List list;
            try {
                list = (List) this.moshi.adapter(newParameterizedType).fromJson(json);
            } catch (IOException e) {
                // Moshi declares IOException; rethrown unchecked
                throw new RuntimeException(e);
            }
            // A null or empty bundled list leaves the store empty, so the next configure tries
            // again.
            if (!(list == null || list.isEmpty())) {
                saveCompanies(list);
            }
        }
    }

    /**
     * Returns the list unchanged, or an empty list for null. ensureReady runs in both cases.
     */
    public final <T> List<T> getOrEmpty(List<? extends T> list) {
        ensureReady();
        if (list == null) {
            try {
                list = (List) EmptyList.INSTANCE;
            } catch (Exception e) {
                list = (List) EmptyList.INSTANCE;
            }
        }
        return (List<T>) list;
    }

    public final void loadCompanies() {
        BehaviorSubject<Boolean> failed = this.loadFailed;
        Boolean no = Boolean.FALSE;
        // Clears a stale failure before the new attempt starts.
        failed.onNext(no);
        this.refreshFailed.onNext(no);
        Pair result;
        try {
            List body = (List) this.api.getAllCompanies().execute().body();
            if (body != null) {
                result = new Pair<>(Boolean.TRUE, body);
            } else {
                // A null body counts as a failure, the same as an exception.
                result = new Pair<>(no, EmptyList.INSTANCE);
            }
        } catch (Exception e) {
            result = new Pair<>(Boolean.FALSE, EmptyList.INSTANCE);
        }
        // On failure both subjects emit true, and stored companies are left as they were.
        if (!(Boolean) result.getFirst()) {
            BehaviorSubject<Boolean> failed1 = this.loadFailed;
            Boolean yes = Boolean.TRUE;
            failed1.onNext(yes);
            this.companiesLoaded.onNext(yes);
            this.refreshFailed.onNext(yes);
            this.refreshFinished.onNext(yes);
            return;
        }
        for (Company company : (Iterable<Company>) result.getSecond()) {
            // promoted and categoryId are recomputed on every fetch before saving. A missing
            // category gives categoryId 0.
            company.setPromoted(this.promotedCompanyIds.contains(company.getId()));
            CategoryInfo category = company.getCategory();
            company.setCategoryId(category == null ? 0 : category.getId());
        }
        saveCompanies((List) result.getSecond());
        this.companiesLoaded.onNext(Boolean.TRUE);
        this.loadFailed.onNext(Boolean.FALSE);
        this.refreshFinished.onNext(Boolean.TRUE);
        this.refreshFailed.onNext(Boolean.FALSE);
        // The followed-companies refresh starts after the save, and its result is not awaited. A
        // failed refresh is dropped.
        this.followedCompaniesRepository.refreshFollowedCompanies().subscribe(CompanyViewModel::ignoreResult, error -> {
        });
    }

    private static void ignoreResult() {
    }

    public final void saveCompanies(List<Company> list) {
        // Companies are inserted before their logos are preloaded.
        this.dao.insertAll(list);
        for (Company company : list) {
            ImageLoader.preload(this.glide, company.getCompanyLogoUrl());
        }
    }

    public final Observable<List<Company>> getCompanies(CompanySortOrder sortOrder) {
        Observable observable;
        int ordinal = sortOrder.ordinal();
        // Depends on CompanySortOrder declaration order: 0 is default, 1 name, 2 name descending,
        // 3 popularity, 4 category. Any other ordinal throws.
        if (ordinal != 0) {
            if (ordinal == 1) {
                observable = this.dao.getCompaniesSortedByName();
            } else if (ordinal == 2) {
                observable = this.dao.getCompaniesSortedByNameDescending();
            } else if (ordinal == 3) {
                observable = this.dao.getCompaniesSortedByPopularity();
            } else if (ordinal == 4) {
                observable = this.dao.getCompaniesSortedByCategory();
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            observable = this.dao.getCompaniesInDefaultOrder();
        }
        // A store error turns into a single empty list. combineLatest emits nothing until
        // userDetails has also emitted at least once.
        Observable cached = observable.onErrorReturnItem(EmptyList.INSTANCE)
                .doOnNext(new SwitchConsumer(this))
                .subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(cached, "when (sortOrder) {\n     \u2026scribeOn(Schedulers.io())");
        Observable combined = Observable.combineLatest(cached, this.userDetailsRepository.userDetails, new CompanyUserCombiner(this));
        Intrinsics.checkNotNullExpressionValue(combined, "combineLatest(\n         \u2026}\n            }\n        )");
        return combined;
    }

    public final Observable<CompanyIndex> getCompaniesCacheValue() {
        // Every emission builds a new CompanyIndex, so its lazy maps start empty again.
        Observable observable = this.dao.getAllCompaniesFlowable().map(CompanyMappers.TO_COMPANY_INDEX);
        Intrinsics.checkNotNullExpressionValue(observable, "dao.getAllCompaniesFlowa\u2026CompaniesCacheValue(it) }");
        return observable;
    }

    public final boolean uploadCompanyOrder(List<Pair<Company, Integer>> list) {
        boolean success = false;
        try {
            ArrayList orders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Pair<Company, Integer> pair : list) {
                Company company = pair.getFirst();
                int position = ((Number) pair.getSecond()).intValue();
                // Orders are keyed by publisherId. If two companies share one, the last position
                // wins in the map.
                orders.add(new Pair(Long.valueOf(company.getPublisherId()), Integer.valueOf(position)));
            }
            Map map = MapsKt.toMap(orders);
            success = this.api.updateCompanyOrder(map).execute().isSuccessful();
        } catch (Exception e) {
            // A failed upload leaves the ordering pending
        }
        // An exception or an unsuccessful response leaves the flag set. Only success clears it.
        this.generalPrefs.setHasPendingCompanyOrdering(!success);
        return success;
    }

    @Override
    public void onStart() {
        AppPreferences prefs = this.generalPrefs;
        // With an ordering pending, positions are 1-based in store order, so the third company
        // sends 3. A failed upload skips the fetch, and the flag stays set for the next start.
        if ((Boolean) prefs.hasPendingCompanyOrdering.getValue(prefs, AppPreferences.PROPERTIES[15])) {
            Iterable companies = this.dao.getAllCompanies();
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(companies, 10));
            int index = 0;
            for (Object item : companies) {
                int position = index + 1;
                // index goes negative only after int overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Company company = (Company) item;
                arrayList.add(new Pair(company, Integer.valueOf(position)));
                index = position;
            }
            if (!uploadCompanyOrder(arrayList)) {
                return;
            }
        }
        loadCompanies();
    }

    /**
     * The stored companies of one tab of the company list, updated on every change of the table:
     * top retailers (most clicked), followed ones in the user's order, by category, A to Z, and by
     * followers.
     */
    public final io.reactivex.Flowable<List<Company>> observeCompanies(com.sydara.sydara.v2.company.CompanySort sort) {
        switch (sort) {
            case TOP_RETAILERS:
                return this.dao.observeMostClicked();
            case FOLLOWING:
                return this.dao.observeFollowed();
            case CATEGORIES:
                return this.dao.observeSortedByCategory();
            case AZ:
                return this.dao.observeSortedByName();
            default:
                return this.dao.observeSortedByFollowers();
        }
    }

    /**
     * The stored companies as one lookup index, again on every change of the table (the list tab
     * of the shopping lists resolves its lists' companies against it).
     */
    public final io.reactivex.Flowable<CompanyIndex> observeCompanyIndex() {
        return getCompaniesCacheValue().toFlowable(io.reactivex.BackpressureStrategy.LATEST);
    }

    /**
     * The company of the user's own items of a list: those typed in, without a shop, which carry reference id 0 and
     * publisher id 0 (CatalogProductItemUpdater). It is the company that the list screen sums them up under ("Other")
     * and that a list invitation shows for them, the list manager's default company.
     */
    @Override
    public final Company ownCompany() {
        return ServiceLocator.syncManagerProvider.getValue().getDefaultCompany();
    }

    /**
     * The brochures of the media API as overviews, each with its publisher's stored company (null
     * when that company is not stored). A null list gives an empty one.
     */
    public final List<com.sydara.sydara.v2.brochure.overview.BrochureOverview> toBrochureOverviews(List<com.sydara.sydara.v2.brochure.Brochure> brochures) {
        ArrayList<com.sydara.sydara.v2.brochure.overview.BrochureOverview> overviews = new ArrayList<>();
        if (brochures == null) {
            return overviews;
        }
        for (com.sydara.sydara.v2.brochure.Brochure brochure : brochures) {
            com.sydara.sydara.v2.brochure.overview.BrochureOverview overview = brochure.toDatedOverview();
            overview.setCompany(getCompanyByPublisherId(brochure.getPublisherId()));
            overviews.add(overview);
        }
        return overviews;
    }

    /**
     * The followed companies in the user's order as stored now (the overview's favourites sort
     * groups its brochures by them). Blocks until the store answers, so it runs off the main thread.
     */
    public final List<Company> getFavoriteCompanies() {
        return observeCompanies(com.sydara.sydara.v2.company.CompanySort.FOLLOWING).blockingFirst();
    }

    /**
     * All stored companies A to Z, again on every change of the table (the search screen's company
     * list, which has an A-Z index bar).
     */
    public final io.reactivex.Flowable<List<Company>> observeAll() {
        return observeCompanies(com.sydara.sydara.v2.company.CompanySort.AZ);
    }

    /** Fetches the server's company list again and stores it (blocking; FetchDetailsAction runs it off the main thread). */
    public final void refresh() {
        loadCompanies();
    }

    // The store's own reads and writes (CompanyRepository), answered by the store this class keeps
    // filled; CompanyRepositoryHolder holds this class under that type.

    @Override
    public void insertAll(List<Company> companies) {
        this.dao.insertAll(companies);
    }

    @Override
    public void setFollowed(long companyId, boolean followed) {
        this.dao.setFollowed(companyId, followed);
    }

    @Override
    public void updateOrder(long companyId, int order) {
        this.dao.updateOrder(companyId, order);
    }

    @Override
    public Observable<List<Company>> getAllCompaniesFlowable() {
        return this.dao.getAllCompaniesFlowable();
    }

    @Override
    public Observable<List<Company>> getCompaniesSortedByName() {
        return this.dao.getCompaniesSortedByName();
    }

    @Override
    public int getCount() {
        return this.dao.getCount();
    }

    @Override
    public Observable<List<Company>> getCompaniesSortedByNameDescending() {
        return this.dao.getCompaniesSortedByNameDescending();
    }

    @Override
    public Observable<List<Company>> getCompaniesSortedByCategory() {
        return this.dao.getCompaniesSortedByCategory();
    }

    /** As getCompany(Long): ids of zero or below give null, and the store is filled first. */
    @Override
    public Company getCompany(long id) {
        return getCompany(Long.valueOf(id));
    }

    /**
     * The company with this id (ResultCallable kind 3: the company a company page shows). One that is not stored yet,
     * added at the server after the companies were loaded, is loaded from the server first, as the company list's pull
     * does (loadCompanies), and then found; ids of zero or below give null, as getCompany.
     */
    @Override
    public Company findCompanyById(long id) {
        Company company = getCompany(id);
        if (company == null && id > 0) {
            loadCompanies();
            company = getCompany(id);
        }
        return company;
    }

    @Override
    public List<Company> getFollowedCompanies() {
        return this.dao.getFollowedCompanies();
    }

    @Override
    public Observable<List<Company>> getCompaniesInDefaultOrder() {
        return this.dao.getCompaniesInDefaultOrder();
    }

    @Override
    public List<Company> getAllCompanies() {
        return this.dao.getAllCompanies();
    }

    @Override
    public Observable<List<Company>> getCompaniesSortedByPopularity() {
        return this.dao.getCompaniesSortedByPopularity();
    }

    /** As getCompanyByPublisherId(Long): ids of zero or below give null, and the store is filled first. */
    @Override
    public Company getCompanyByPublisherId(long publisherId) {
        return getCompanyByPublisherId(Long.valueOf(publisherId));
    }

    @Override
    public Company findById(long id) {
        return this.dao.findById(id);
    }

    @Override
    public List<Company> getFollowed() {
        return this.dao.getFollowed();
    }

    @Override
    public Company findByPublisherId(long publisherId) {
        return this.dao.findByPublisherId(publisherId);
    }

    @Override
    public io.reactivex.Flowable<List<Company>> observeSortedByFollowers() {
        return this.dao.observeSortedByFollowers();
    }

    @Override
    public io.reactivex.Flowable<List<Company>> observeMostClicked() {
        return this.dao.observeMostClicked();
    }

    @Override
    public io.reactivex.Flowable<List<Company>> observeFollowed() {
        return this.dao.observeFollowed();
    }

    @Override
    public io.reactivex.Flowable<List<Company>> observeSortedByCategory() {
        return this.dao.observeSortedByCategory();
    }

    @Override
    public io.reactivex.Flowable<List<Company>> observeSortedByName() {
        return this.dao.observeSortedByName();
    }

    /** getCompanyByPublisherId under the name the brochure product loader (ProductInfoEmitter) calls. */
    public final Company findCompanyByPublisherId(Long publisherId) {
        return getCompanyByPublisherId(publisherId);
    }

    /** observeCompanyIndex() under the name the shopping lists' company filter (CompaniesLoadAction) calls. */
    public final io.reactivex.Flowable<CompanyIndex> getAll() {
        return observeCompanyIndex();
    }

    /** The company API (api) under the name the friends' ResultCallable reads (its media call, kind 4). */
    public final UserApi companyApi;

    /** uploadCompanyOrder under the name the friends' DeferredTask calls after storing the order locally (kind 1). */
    public final boolean pushCompanyOrder(List<Pair<Company, Integer>> order) {
        return uploadCompanyOrder(order);
    }

    /** The list as it is, or an empty one for a missing response body (ResultCallable, kind 4). */
    public final <T> List<T> nonNullOrEmpty(List<T> list) {
        return list != null ? list : CollectionsKt.emptyList();
    }
}
