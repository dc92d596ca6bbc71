/*
 * Holds the Chucker lists. transactions follows the searchQuery LiveData and is queried again
 * through SearchQueryFunction on each change, while summaries is fetched once. Both repositories
 * come from RepositoryProvider, which must already be initialized, as BaseChuckerActivity.onCreate
 * does; otherwise construction throws.
 */
package app.chat.ui;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.text.StringsKt;

import java.util.List;

public final class TransactionsViewModel extends ViewModel {

    public final MutableLiveData<String> searchQuery;
    public final LiveData<List<com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple>> transactions;
    public final LiveData<List<com.chuckerteam.chucker.internal.data.entity.RecordedThrowableTuple>> summaries;

    public TransactionsViewModel() {
        // Starts as "", so the first switchMap pass loads the full sorted list.
        this.searchQuery = new MutableLiveData<String>("");
        SearchQueryFunction function = new SearchQueryFunction();

        MediatorLiveData<List<com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple>> localLiveData = new MediatorLiveData<List<com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple>>();
        // Re-runs the search each time the query changes.
        localLiveData.addSource(Transformations.switchMap(searchQuery, function), localLiveData::setValue);

        this.transactions = localLiveData;

        // Read once here, so later changes to the query have no effect on summaries.
        com.chuckerteam.chucker.internal.data.repository.RecordedThrowableRepository repository = com.chuckerteam.chucker.internal.data.repository.RepositoryProvider.INSTANCE.throwable();
        if (repository == null) {
            throw new IllegalStateException("You can't access the throwable repository if you don't initialize it!");
        } else {
            this.summaries = repository.getSortedThrowablesTuples();
        }
    }

    /**
     * Maps a query to a LiveData list. A blank or null query returns every transaction, sorted. A
     * digits-only query goes in the first filter argument with "" in the second, and any other
     * query goes the other way round. Example: "404" gives getFilteredTransactionTuples("404",
     * ""), but " 404" (with a space) is not digits-only and gives ("", " 404").
     */
    public static final class SearchQueryFunction<I, O> implements androidx.arch.core.util.Function {

        @Override
        public Object apply(Object input) {
            String searchQuery = (String) input;

            LiveData<List<com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple>> searchResults;

            com.chuckerteam.chucker.internal.data.repository.HttpTransactionRepository repository = com.chuckerteam.chucker.internal.data.repository.RepositoryProvider.INSTANCE.transaction();
            // Looked up on every query change, so this throws here if the provider was never
            // initialized.
            if (repository == null) {
                throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
            }
            boolean theSearchQueryIsEmpty = searchQuery == null || StringsKt.isBlank(searchQuery);
            if (theSearchQueryIsEmpty) {
                searchResults = repository.getSortedTransactionTuples();
            } else {
                searchResults = TextUtils.isDigitsOnly(searchQuery)
                        ? repository.getFilteredTransactionTuples(searchQuery, "")
                        : repository.getFilteredTransactionTuples("", searchQuery);
            }

            return searchResults;
        }
    }
}
