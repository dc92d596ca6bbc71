/*
 * Shows the dialog's predefined cities as a RecyclerView list of buttons, one per
 * AvailableLocation, each labelled with its city name. A holder remembers the location it was last
 * bound to. Its button's click listener receives that holder and this adapter. LocationObserver
 * builds the adapter with a PredefinedLocationSelectedHandler as onLocationSelected.
 */
package app.location2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.brochure2.DispatchClickListener;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.location.AvailableLocation;
import com.google.android.material.button.MaterialButton;

import app.util.LayoutInflaterProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PredefinedLocationAdapter extends RecyclerView.Adapter {
    public final List<AvailableLocation> locations;
    public final Function1<AvailableLocation, Unit> onLocationSelected;

    /**
     * RecyclerView reuses holders as rows scroll, so the same holder can show different cities
     * over time.
     */
    public final class PredefinedLocationViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_POSITION = 0;
        public final MaterialButton button;
        /**
         * Set on every bind, so it names the city currently shown in this row. It is null until
         * the first bind.
         */
        public AvailableLocation location;

        public PredefinedLocationViewHolder(View view) {
            super(view);
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btn_predefined_location);
            this.button = materialButton;
            materialButton.setOnClickListener(new DispatchClickListener(this, PredefinedLocationAdapter.this));
        }
    }

    public PredefinedLocationAdapter(List<AvailableLocation> list, Function1<? super AvailableLocation, Unit> function1) {
        Intrinsics.checkNotNullParameter(list, "locations");
        this.locations = list;
        this.onLocationSelected = (Function1<AvailableLocation, Unit>) function1;
    }

    @Override
    public int getItemCount() {
        // The list is kept as passed, so the row count follows its size; an empty list shows no
        // buttons.
        return this.locations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PredefinedLocationViewHolder predefinedLocationViewHolder2 = (PredefinedLocationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(predefinedLocationViewHolder2, "holder");
        // i is the adapter position, from 0 to getItemCount() - 1. For example, a list of 3 cities
        // binds positions 0, 1 and 2.
        AvailableLocation availableLocation = this.locations.get(i);
        Intrinsics.checkNotNullParameter(availableLocation, "location");
        predefinedLocationViewHolder2.location = availableLocation;
        predefinedLocationViewHolder2.button.setText(availableLocation.getCityName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attach set to false, because RecyclerView adds the row to the
        // parent itself.
        View inflate = LayoutInflaterProvider.inflaterFor(viewGroup, "parent").inflate(R.layout.item_predefined_location, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…_location, parent, false)");
        return new PredefinedLocationViewHolder(inflate);
    }
}
