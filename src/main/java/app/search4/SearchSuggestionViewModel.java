/*
 * Keeps the list of stored search suggestions for the search screen. onStart loads every
 * suggestion from the AppDatabase suggestion DAO, and refreshSuggestions and loadSuggestions
 * reload it on demand. The API, Moshi and a Glide request manager are held under two names each
 * for the search loaders to use.
 */
package app.search4;

import android.app.Application;

import app.api.UserApi;
import app.update.InitOnce;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sydara.sydara.v2.db.AppDatabase;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import com.squareup.moshi.Moshi;

import java.util.List;

import java.util.List;

public final class SearchSuggestionViewModel extends InitOnce {

    public final UserApi sydaraApi;
    public final Moshi repository;
    public final AppDatabase database;
    public final RequestManager glide;
    public SearchSuggestionDao dao;
    public List<SearchSuggestion> suggestions;
    /** The Moshi (constructor argument repository) and api (sydaraApi) under the names the search loaders use. */
    public final Moshi moshi;
    public final UserApi api;

    public SearchSuggestionViewModel(UserApi sydaraApi, Moshi repository, AppDatabase database, Application context) {
        this.sydaraApi = sydaraApi;
        this.repository = repository;
        this.database = database;
        this.moshi = repository;
        this.api = sydaraApi;
        // Glide.with on the Application gives a request manager tied to the application's lifetime
        // rather than to a screen.
        glide = Glide.with(context);
        SearchSuggestionDao daoImpl = database.suggestionDao();
        this.dao = daoImpl;
        // Starts as an empty list, so readers see no suggestions rather than null before the first
        // load.
        this.suggestions = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public void onStart() {
        refreshSuggestions();
    }

    public final void refreshSuggestions() {
        // getAll queries on the calling thread and replaces the whole list; Room's main-thread
        // check applies here.
        this.suggestions = dao.getAll();
    }

    /** refreshSuggestions under the name the search loaders call. */
    public final void loadSuggestions() {
        refreshSuggestions();
    }
}
