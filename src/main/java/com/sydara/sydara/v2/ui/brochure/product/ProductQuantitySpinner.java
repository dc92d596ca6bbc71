/*
 * Spinner whose item at position i shows the number i + 1, so quantity and position differ by one
 * and the two quantity accessors convert between them. Item selection is handled by a
 * QuantitySpinnerSelectionListener built from this spinner. onItemSelected holds a replaceable
 * action that defaults to DefaultAction.
 */
package com.sydara.sydara.v2.ui.brochure.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import app.product.DefaultAction;
import app.product.QuantitySpinnerSelectionListener;

import com.sydara.sydara.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Quantity spinner offering the quantities 1 to 99.
 */
public final class ProductQuantitySpinner extends AppCompatSpinner {
    @NonNull
    public Function0<Unit> onItemSelected = DefaultAction.INSTANCE;

    public ProductQuantitySpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        List<String> items = new ArrayList<String>(99);
        for (int i = 0; i < 99; i++) {
            items.add(String.valueOf(i + 1));
        }

        ArrayAdapter<String> adapter =
            new ArrayAdapter(getContext(), R.layout.item_product_quantity, items);

        adapter.setDropDownViewResource(R.layout.item_product_quantity_dropdown);
        setAdapter((SpinnerAdapter)adapter);

        setOnItemSelectedListener(new QuantitySpinnerSelectionListener(this));
    }

    @NonNull
    public final Function0<Unit> getOnItemSelected() {
        return this.onItemSelected;
    }

    public final void setOnItemSelected(@NonNull Function0<Unit> listener) {
        this.onItemSelected = listener;
    }

    public final int getSelectedQuantity() {
        // Position 4 gives 5. With nothing selected the position is -1, which gives 0.
        return getSelectedItemPosition() + 1;
    }

    public final void setSelectedQuantity(int quantity) {
        // Out-of-range quantities are clamped: 150 selects 99 (index 98), and 0 or a negative
        // value selects 1 (index 0).
        if (quantity > 99)
            quantity = 99;

        int index = quantity - 1;
        setSelection(index < 0 ? 0 : index);
    }
}
