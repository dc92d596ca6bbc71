package app.chat.ui;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

import text.matching.h_2;

import java.util.List;

public final class TransactionsViewModel extends h0_2 {

    public final w_2<String> searchQuery;
    public final LiveData<List<z3.b_2>> transactions;
    public final LiveData<List<z3.d_2>> summaries;

    public TransactionsViewModel() {
        // The initial empty query makes the first emission load every transaction.
        this.searchQuery = new w_2<String>("");
        SearchQueryFunction function = new SearchQueryFunction();

        u_2<List<z3.b_2>> localLiveData = new u_2<List<z3.b_2>>();
        // Re-runs the search each time the query changes.
        localLiveData.n(searchQuery, new g0_2(function, localLiveData));

        this.transactions = localLiveData;

        // The throwable repository must already be set up, as BaseChuckerActivity.onCreate does,
        // or construction throws.
        b4.d_2 repository = b4.e_2.b;
        if (repository == null) {
            throw new IllegalStateException("You can't access the throwable repository if you don't initialize it!");
        } else {
            this.summaries = repository.b();
        }
    }

    public static final class SearchQueryFunction<I, O> implements n.a_2 {

        @Override
        public Object apply(Object input) {
            String searchQuery = (String) input;

            LiveData<List<z3.b_2>> searchResults;

            b4.b_2 repository = b4.e_2.a;
            if (repository == null) {
                throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
            }
            // A null or blank query returns the full list.
            boolean theSearchQueryIsEmpty = searchQuery == null || h_2.z(searchQuery);
            if (theSearchQueryIsEmpty) {
                searchResults = repository.a();
            } else {
                // A query of digits only goes in the first argument, any other text in the second,
                // with the other left empty.
                searchResults = TextUtils.isDigitsOnly(searchQuery)
                        ? repository.b(searchQuery, "")
                        : repository.b("", searchQuery);
            }

            return searchResults;
        }
    }
}
