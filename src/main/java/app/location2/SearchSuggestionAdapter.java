/*
 * Shows the location search suggestions as a RecyclerView list of text rows. Each row shows one
 * AvailableLocation's postal code and city name through a format string resource. A holder
 * remembers the location it was last bound to, and its text view's click listener receives that
 * holder and this adapter. LocationObserver creates a new adapter for every state that carries a
 * query.
 */
package app.location2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.brochure2.DispatchClickListener;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.location.AvailableLocation;

import app.util.LayoutInflaterProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SearchSuggestionAdapter extends RecyclerView.Adapter {
    public final Function1<AvailableLocation, Unit> onSuggestionSelected;
    public final List<AvailableLocation> suggestions;

    /**
     * Holders are reused as rows scroll, so each bind replaces location and the text.
     */
    public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_POSITION = 0;
        /**
         * The row view's context, kept so each bind can format the string resource without looking
         * it up again.
         */
        public final Context context;
        /**
         * Null until the first bind; after that it names the suggestion currently shown in the
         * row.
         */
        public AvailableLocation location;
        public final TextView textView;

        public SuggestionViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            TextView textView = (TextView) view.findViewById(R.id.tv_content);
            this.textView = textView;
            textView.setOnClickListener(new DispatchClickListener(this, SearchSuggestionAdapter.this));
        }
    }

    public SearchSuggestionAdapter(List<AvailableLocation> list, Function1<? super AvailableLocation, Unit> function1) {
        Intrinsics.checkNotNullParameter(list, "suggestions");
        this.suggestions = list;
        this.onSuggestionSelected = (Function1<AvailableLocation, Unit>) function1;
    }

    @Override
    public int getItemCount() {
        // An empty suggestion list gives zero rows; the list itself stays visible while a query is
        // present.
        return this.suggestions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SuggestionViewHolder suggestionViewHolder2 = (SuggestionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(suggestionViewHolder2, "holder");
        AvailableLocation availableLocation = this.suggestions.get(i);
        Intrinsics.checkNotNullParameter(availableLocation, "availableLocation");
        suggestionViewHolder2.location = availableLocation;
        // The format resource receives the postal code as its first argument and the city name as
        // its second. How they appear depends on that resource.
        suggestionViewHolder2.textView.setText(suggestionViewHolder2.context.getString(R.string.available_location_format, availableLocation.getPostalCode(), availableLocation.getCityName()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attach set to false, because RecyclerView adds the row to the parent
        // itself.
        View inflate = LayoutInflaterProvider.inflaterFor(viewGroup, "parent").inflate(R.layout.item_location_suggestion, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…uggestion, parent, false)");
        return new SuggestionViewHolder(inflate);
    }
}
