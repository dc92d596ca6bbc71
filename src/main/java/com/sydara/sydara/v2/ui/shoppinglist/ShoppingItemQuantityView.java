/*
 * Quantity picker for a shopping list row: a spinner offering 0 to 99, where the position equals
 * the quantity, plus buttons that step the selection by one. The dropdown and the buttons both end
 * in the spinner's item-selected listener. That listener turns a choice of 0 into onDeleteRequest
 * and any other new value into onQuantityChangeRequest. The view never updates quantity on a user
 * choice; the owner reports the accepted value back through setQuantity. Both callbacks start as
 * no-op singletons, so events fired before wiring are dropped.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class ShoppingItemQuantityView extends FrameLayout {
    /**
     * The quantity a row starts from before the user picks one.
     */
    public static final int DEFAULT_VALUE = 1;

    public final Spinner spinner;
    public final MaterialButton increaseButton;
    public final MaterialButton decreaseButton;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDeleteRequest;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onQuantityChangeRequest;
    /**
     * Last value set through setQuantity; the listener compares against it to tell a real change
     * from a re-selection.
     */
    public int quantity;

    public ShoppingItemQuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_shopping_counter, this, true);
        this.spinner = (com.sydara.sydara.v2.ui.base.view.Spinner) this.findViewById(R.id.spinner_shopping_item_amount);
        this.increaseButton = (MaterialButton) this.findViewById(R.id.btn_increase_amount);
        this.decreaseButton = (MaterialButton) this.findViewById(R.id.btn_decrease_amount);
        this.onDeleteRequest = NoOpDeleteRequest.INSTANCE;
        this.onQuantityChangeRequest = NoOpQuantityChangeRequest.INSTANCE;

        // quantities 0..99 offered in the spinner
        ArrayList<String> quantities = new ArrayList<>(100);
        for (int i = 0; i < 100; ++i) {
            quantities.add(String.valueOf(i));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_shopping_list, quantities);
        adapter.setDropDownViewResource(R.layout.item_product_quantity_dropdown);
        this.spinner.setAdapter(adapter);
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: with quantity 3, picking 0 fires onDeleteRequest, picking 5 fires
                // onQuantityChangeRequest(5), and picking 3 fires nothing; picking 0 while
                // quantity is already 0 also fires nothing.
                if (position == 0 && ShoppingItemQuantityView.this.getQuantity() > 0) {
                    ShoppingItemQuantityView.this.getOnDeleteRequest().invoke();
                } else if (position > 0 && position != ShoppingItemQuantityView.this.getQuantity()) {
                    ShoppingItemQuantityView.this.getOnQuantityChangeRequest().invoke(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        this.increaseButton.setOnClickListener(v -> adjustQuantity(1));
        this.decreaseButton.setOnClickListener(v -> adjustQuantity(-1));
    }

    public final void adjustQuantity(int delta) {
        Spinner spinner = this.spinner;
        // Example: at position 99, delta +1 gives 100, which is clamped to lastPosition 99; at
        // position 0, delta -1 gives -1, which is raised to 0, so the buttons never leave the
        // list.
        int position = delta * 1 + spinner.getSelectedItemPosition();
        if (position < 0) {
            position = 0;
        }

        int lastPosition = spinner.getCount() - 1;
        // Re-selecting the current position does not notify the listener, so pressing past either
        // end sends no request.
        spinner.setSelection(position > lastPosition ? lastPosition : position);
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnDeleteRequest() {
        return this.onDeleteRequest;
    }

    @SuppressWarnings("unchecked")
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getOnQuantityChangeRequest() {
        return (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) this.onQuantityChangeRequest;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    /**
     * The child controls are switched explicitly, because enabling a FrameLayout does not pass the
     * state down to its children.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.spinner.setEnabled(enabled);
        this.increaseButton.setEnabled(enabled);
        this.decreaseButton.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public final void setOnDeleteRequest(kotlin.jvm.functions.Function0<kotlin.Unit> onDeleteRequest) {
        this.onDeleteRequest = onDeleteRequest;
    }

    public final void setOnQuantityChangeRequest(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onQuantityChangeRequest) {
        this.onQuantityChangeRequest = onQuantityChangeRequest;
    }

    /**
     * Caps the value at 99, the last spinner position. quantity is stored before setSelection, so
     * if the change reaches the listener, position equals quantity and no callback fires. The
     * selection is made without animation.
     */
    public final void setQuantity(int value) {
        value = Math.min(value, 99);
        this.quantity = value;
        this.spinner.setSelection(value, false);
    }
}
