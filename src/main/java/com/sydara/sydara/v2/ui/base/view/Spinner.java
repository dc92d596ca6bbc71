package com.sydara.sydara.v2.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * An {@link AppCompatSpinner} whose {@link #getSelectedItemPosition()} returns 0
 * for a short time after the spinner has been clicked.
 */
public final class Spinner extends AppCompatSpinner {
    public long lastClickTime;

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // Uses wall-clock time, so changing the device clock shifts the 200 ms window.
        lastClickTime = System.currentTimeMillis();
        return super.performClick();
    }

    @Override
    public int getSelectedItemPosition() {
        // Check how much time passed after clicking on the spinner
        return System.currentTimeMillis() - lastClickTime <= 200L
            ? 0
            : super.getSelectedItemPosition();
    }
}
