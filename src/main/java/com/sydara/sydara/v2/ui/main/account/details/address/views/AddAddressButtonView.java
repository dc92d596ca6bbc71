/*
 * Card view that adds no behavior of its own; it passes its context and XML attributes to CardView
 * with 0, so no default style attribute from the theme is applied.
 */
package com.sydara.sydara.v2.ui.main.account.details.address.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

public final class AddAddressButtonView extends CardView {
    public static final int INITIAL_VALUE = 0;

    public AddAddressButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
