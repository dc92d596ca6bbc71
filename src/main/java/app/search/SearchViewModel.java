/*
 * Holds the search screen's state as LiveData and fills it from RxJava streams over services taken
 * from ServiceLocator. Typed text enters through setQuery into queryInput, which the constructor
 * hands to bindSearch together with suggestions, an empty Success value and a handler that builds
 * one suggestion stream per query. search runs a one-shot lookup on the io scheduler whose outcome
 * ends up in searchResults. The constructor also starts watching followed companies, loads the
 * shopping list catalog and publishes the first suggestion source. onCleared disposes the
 * inherited disposables and both subscriptions held in fields.
 */
package app.search;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.brochure.db.SwitchConsumer;
import app.common.Resource;
import app.common.RxExtensionsKt;
import app.di.ServiceLocator;
import app.shoppinglist.db.ShoppingCatalogInteractor;
import app.shoppinglist2.CompanyViewModel;
import app.shoppinglist2.TrueProvider;
import app.tasks.BackgroundTask;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanySort;
import com.sydara.sydara.v2.search.searchresult.SearchResult;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection;
import com.sydara.sydara.v2.ui.search.SearchFilter;
import com.sydara.sydara.v2.ui.search.tab.SearchTab;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import search2.SearchResultsEmitter;
import search2.SearchSuggestionsCallable;
import search2.SuggestionInteractor;

public final class SearchViewModel extends CompanyViewModel {
    public final ShoppingCatalogInteractor suggestionRepository;
    public final SuggestionInteractor searchRepository;
    public final app.company3.CompanyViewModel companyRepository2;

    /**
     * Subscription of the catalog load; a previous one is disposed before a new one is stored, and
     * onCleared disposes it.
     */
    public io.reactivex.disposables.Disposable suggestionsDisposable;
    /**
     * Subscription of the latest search; each search call disposes the previous one, so only the
     * newest query can still post results.
     */
    public io.reactivex.disposables.Disposable queryDisposable;

    public final MutableLiveData<List<ShoppingCatalogSection>> shoppingListCatalog;
    /**
     * Holds an inner LiveData that loadSearchSuggestions replaces on each call, so observers have
     * to follow the inner source as well as this one.
     */
    public final MutableLiveData<LiveData<List<SearchSuggestion>>> suggestionsSource;
    public final MutableLiveData<Resource<List<SearchSuggestion>>> suggestions;
    public final MutableLiveData<SearchSuggestion> selectedSuggestion;
    public final MutableLiveData<LiveData<List<Company>>> brandsAZ;
    public final MutableLiveData<LiveData<List<Company>>> topRetailers;
    public final MutableLiveData<List<Company>> companies;
    public final MutableLiveData<List<SearchSuggestion>> suggestionList;
    /**
     * A BehaviorProcessor keeps the last query and replays it to each new subscriber.
     */
    public final io.reactivex.processors.BehaviorProcessor<String> queryInput = io.reactivex.processors.BehaviorProcessor.create();
    public final MutableLiveData<SearchFilter> filter;

    /**
     * currentTab is the tab shown now; previousTab is the last tab other than SEARCH_SUGGESTIONS
     * (see selectTab).
     */
    public SearchTab currentTab;
    public SearchTab previousTab;

    public MutableLiveData<List<SearchResult>> searchResults;

    public SearchViewModel(Application app) {
        super(app);

        this.companyRepository2 = ServiceLocator.INSTANCE.getSearchIndex();
        this.suggestionRepository = ServiceLocator.INSTANCE.getWishlist();
        this.searchRepository = (SuggestionInteractor) ServiceLocator.userProvider.getValue();
        this.searchResults = new MutableLiveData<>();

        this.selectedSuggestion = new MutableLiveData<>();

        this.suggestions = new MutableLiveData<>();
        this.suggestionsSource = new MutableLiveData<>();
        this.shoppingListCatalog = new MutableLiveData<>();
        this.brandsAZ = new MutableLiveData<>();
        this.topRetailers = new MutableLiveData<>();
        this.companies = new MutableLiveData<>();
        this.filter = new MutableLiveData<>();

        this.suggestionList = new MutableLiveData<>();

        // Both tabs start at DEFAULT, so the first selectTab records DEFAULT as the previous tab.
        previousTab = currentTab = SearchTab.DEFAULT;

        // every query from queryInput is mapped to a new stream feeding the suggestions
        Resource.Success emptySuggestions = new Resource.Success<>(EmptyList.INSTANCE);
        // For one query, builds a Flowable whose items come from a SearchResultsEmitter over
        // searchRepository; a null query throws.
        final class SearchQueryHandler extends Lambda implements Function1 {
            SearchQueryHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                String query = (String) p1;
                Intrinsics.checkNotNullParameter(query, "query");
                SuggestionInteractor searchRepository = SearchViewModel.this.searchRepository;
                return RxExtensionsKt.createFlowable(null, new SearchResultsEmitter(searchRepository, query), 1);
            }
        }
        bindSearch(
                queryInput,
                suggestions,
                emptySuggestions,
                TrueProvider.INSTANCE,
                new SearchQueryHandler()
        );
        // Subscribes to observeFollowed of the inherited companyRepository and passes each
        // emission to a SwitchConsumer bound to this view model.
        final class SuggestionsStreamAction extends Lambda implements Function0 {
            SuggestionsStreamAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                io.reactivex.Flowable stream = SearchViewModel.this.companyRepository.companyRepository.observeFollowed();
                // RequestMax requests items without limit; with ON_ERROR_MISSING there is no error
                // handler here, so an error goes to RxJavaPlugins.onError. The returned Disposable
                // lets the subscription be disposed later.
                return stream.subscribe(new SwitchConsumer(SearchViewModel.this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
            }
        }
        this.addDisposable(
                new SuggestionsStreamAction()
        );
        this.execute(
                new LoadSuggestionsTask(this)
        );
        // load the shopping list catalog
        if (this.suggestionsDisposable != null) {
            // Only one catalog subscription is kept: any earlier one is disposed before the new
            // one is stored.
            this.suggestionsDisposable.dispose();
        }

        io.reactivex.Flowable loadCatalog = this.suggestionRepository.loadCatalog(
                0L,
                0L
        );
        // The returned disposable is stored for onCleared; the catalog sections reach
        // shoppingListCatalog through SuggestionsListCallback.
        this.suggestionsDisposable = fk.a_2.g(loadCatalog,
                null,
                null,
                new SuggestionsListCallback(this),
                3
        );
        // Publishes the first inner source of suggestionsSource.
        loadSearchSuggestions();
    }

    @Override
    public void onCleared() {
        // The inherited container goes first; each field subscription is disposed only if one was
        // ever assigned.
        disposables.dispose();
        if (this.suggestionsDisposable != null) {
            this.suggestionsDisposable.dispose();
        }
        if (this.queryDisposable != null) {
            this.queryDisposable.dispose();
        }
    }

    /**
     *  Sucht nach einem Suchbegriff
     *  @param query Nach dem die Suchanfrage versucht wird
     */
    public final void search(String query) {
        // Disposing the previous search first keeps a slow earlier query from overwriting the
        // results of this one.
        if (this.queryDisposable != null) {
            this.queryDisposable.dispose();
        }

        // FlowableFromCallable runs BackgroundTask on an io thread once subscribed;
        // SearchResultsCallback takes the result list and SearchErrorHandler takes any Throwable,
        // which empties searchResults.
        this.queryDisposable = fk.a_2.g(
                io.reactivex.plugins.RxJavaPlugins.onAssembly(
                        new io.reactivex.internal.operators.flowable.FlowableFromCallable<>(
                                new BackgroundTask(
                                        this.searchRepository.searchSource,
                                        query
                                )
                        )
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                new SearchErrorHandler(this),
                null,
                new SearchResultsCallback(this),
                2
        );
    }

    public final void loadSearchSuggestions() {
        // Each call wraps a fresh one-shot Flowable of SearchSuggestionsCallable in a new
        // LiveData; LiveDataReactiveStreams subscribes to it only while that LiveData has an
        // active observer.
        this.suggestionsSource.postValue(
                androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
                        io.reactivex.plugins.RxJavaPlugins.onAssembly(
                                new io.reactivex.internal.operators.flowable.FlowableFromCallable<>(
                                        new SearchSuggestionsCallable(
                                                this.searchRepository,
                                                2
                                        )
                                )
                        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                )
        );
    }

    public final void loadCompanies() {
        // Publishes two company sources over companyRepository2, sorted AZ into brandsAZ and by
        // TOP_RETAILERS into topRetailers; each call replaces both.
        this.brandsAZ.postValue(
            androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
                    this.companyRepository2.observeCompanies(
                            CompanySort.AZ
                    )
            )
        );

        this.topRetailers.postValue(
            androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
                    this.companyRepository2
                    .observeCompanies(
                            CompanySort.TOP_RETAILERS
                    )
            )
        );
    }

    public final void selectTab(SearchTab searchTab) {
        SearchTab tab;
        // SEARCH_SUGGESTIONS is never recorded as the previous tab. For example, DEFAULT then
        // SEARCH_SUGGESTIONS stores DEFAULT as previous; selecting another tab after that keeps
        // DEFAULT as previous.
        SearchTab searchTab1 = this.currentTab;
        if (searchTab1 == SearchTab.SEARCH_SUGGESTIONS) {
            tab = this.previousTab;
        } else {
            tab = searchTab1;
        }
        this.previousTab = tab;
        // lastSearchTab is set to the same value as previousTab on every selection.
        this.lastSearchTab = tab;
        this.currentTab = searchTab;
        // Suggestions are reloaded on every call, even when the same tab is selected again.
        reloadSuggestions();
    }

    public final List<SearchSuggestion> getSuggestionList() {
        List<SearchSuggestion> searchSuggestions = this.suggestionList.getValue();
        // Never returns null: before any list has been posted, it returns an empty list.
        return searchSuggestions==null ? (List) EmptyList.INSTANCE : searchSuggestions;
    }

    /** The current search filter; Kotlin callers read it as searchFilter. */
    public final MutableLiveData<SearchFilter> getSearchFilter() {
        return this.filter;
    }

    public final void reloadSuggestions() {
        final class RefreshSuggestionsAction extends Lambda implements Function0 {
            RefreshSuggestionsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Same kind of one-shot lookup as loadSearchSuggestions, but with 1 as the
                // callable's second argument; the list reaches suggestions as Resource.Success
                // through SuggestionsCallback.
                io.reactivex.Flowable source = io.reactivex.plugins.RxJavaPlugins.onAssembly(
                        new io.reactivex.internal.operators.flowable.FlowableFromCallable<>(
                                new SearchSuggestionsCallable(SearchViewModel.this.searchRepository, 1)
                        )
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                return fk.a_2.g(source, null, null, new SuggestionsCallback(SearchViewModel.this), 3);
            }
        }
        // Each reload adds another disposable; earlier reloads are not cancelled here.
        this.addDisposable(
            new RefreshSuggestionsAction()
        );
    }

    public final void setQuery(CharSequence sequence) {
        io.reactivex.processors.BehaviorProcessor queryInput = this.queryInput;
        Object queryInputObj;
        label: {
            String query;
            if (sequence != null && (query = sequence.toString()) != null) {
                // Surrounding whitespace is removed, so "  milk " and "milk" reach queryInput as
                // the same query.
                queryInputObj = StringsKt.trim((CharSequence) query).toString();
                break label;
            }
            // A null sequence is passed on as a null query.
            queryInputObj = null;
        }

        queryInput.onNext((String) queryInputObj);
    }

    /** The tab that is shown now (see {@link #selectTab}). */
    public final SearchTab getSelectedTab() {
        return currentTab;
    }

    /** The predefined popular searches, with their followed state (see {@link #getSuggestionList}). */
    public final List<SearchSuggestion> popularSuggestions() {
        return getSuggestionList();
    }

    /** The shopping list catalog's sections, as the search screen's overview names them. */
    public final MutableLiveData<List<ShoppingCatalogSection>> getCatalogSections() {
        return shoppingListCatalog;
    }

    /** Outcomes of following and unfollowing from the search screen; failures are shown by the screen. */
    public final LiveData<app.common.Either<kotlin.Unit, app.common.Failure<app.common.ResultError>>> getSearchState() {
        return results;
    }

    /**
     * No suggestion matches the query: the suggestions become empty, so the list drops the rows of the previous
     * query.
     */
    public final void onNoSuggestions() {
        // setValue, unlike postValue, must run on the main thread, and it replaces the value at
        // once.
        suggestions.setValue(new Resource.Empty<>());
    }

    /** The tab that was shown before the current one (the same as previousTab), which the screen goes back to. */
    public SearchTab lastSearchTab = SearchTab.DEFAULT;

    /**
     * The source of the suggestions as the brochure overview's suggestion rows follow it: each
     * reload puts a new inner LiveData here (see {@link #loadSearchSuggestions}).
     */
    public final MutableLiveData<LiveData<List<SearchSuggestion>>> getFeedbackData() {
        return suggestionsSource;
    }

    /** Loads the suggestions again into a new inner source of {@link #getFeedbackData}. */
    public final void reload() {
        loadSearchSuggestions();
    }

    /** The search results as the screen's handlers read them (FilterNoResultsHandler). */
    public final MutableLiveData<List<SearchResult>> getSearchResults() {
        return searchResults;
    }

    /** The favorites tab's suggestions: the same list as {@link #popularSuggestions} (the FAVORITES tab shows it). */
    public final List<SearchSuggestion> getFavoriteSuggestions() {
        return popularSuggestions();
    }
}
