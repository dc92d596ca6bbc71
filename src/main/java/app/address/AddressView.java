/*
 * Card view for one saved address, built in code by inflating item_address into itself. The owning
 * list model pushes text, default state and callbacks into it through the setters. Each click
 * setter wraps its callback in a ListenerClickAdapter tagged with its own variant, while the drag
 * handle gets a touch listener instead. setIsDefault switches the default button's tint and the
 * row background between colors resolved in the constructor.
 */
package app.address;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.common.ContextUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.product.MultiTouchListener;

public final class AddressView extends FrameLayout {
    /**
     * Read by ListenerClickAdapter while handling clicks; fixed at 0.
     */
    public static final int DEFAULT_STYLE;
    /**
     * Resolved once per view so setIsDefault can swap tints on each bind without a resource
     * lookup.
     */
    public final ColorStateList activeTint;
    public final ColorStateList inactiveTint;

    static {
        DEFAULT_STYLE = 0;
    }

    public AddressView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        this.activeTint = ContextUtilsKt.getColorStateList(context, R.color.shoppingListOverviewAccentColor);
        this.inactiveTint = ContextUtilsKt.getColorStateList(context, R.color.lightGray);
        // Inflation must come before any setter runs, because every setter looks up its child by
        // id on each call.
        FrameLayout.inflate(context, R.layout.item_address, this);
    }

    public final void setOnAddressClickListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ((MaterialCardView)this.findViewById(R.id.layout_address)).setOnClickListener(new ListenerClickAdapter(listener, 3));
    }

    public final void setOnDeleteClickListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ((MaterialButton)this.findViewById(R.id.btn_delete_address)).setOnClickListener(new ListenerClickAdapter(listener, 2));
    }

    public final void setAddressInfo(CharSequence info) {
        Intrinsics.checkNotNullParameter(info, "info");
        ((TextView)this.findViewById(R.id.tv_address_info)).setText(info);
    }

    public final void setAddressName(CharSequence name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ((TextView)this.findViewById(R.id.tv_address_name)).setText(name);
    }

    public final void setDefaultListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ((MaterialButton)this.findViewById(R.id.btn_default_address)).setOnClickListener(new ListenerClickAdapter(listener, 1));
    }

    public final void setIsDefault(boolean isDefault) {
        int backgroundColor;
        ((MaterialButton)this.findViewById(R.id.btn_default_address)).setBackgroundTintList(isDefault ? this.activeTint : this.inactiveTint);
        ConstraintLayout constraintLayout = (ConstraintLayout)this.findViewById(R.id.address_container);
        if (isDefault) {
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            backgroundColor = ContextUtilsKt.getColorCompat2(context, R.color.shoppingListOverviewDefaultListBackground);
        } else {
            // Color int 0 is fully transparent, so this clears the highlight rather than painting
            // a color.
            backgroundColor = 0;
        }
        constraintLayout.setBackgroundColor(backgroundColor);
    }

    public final void setOnDragStartListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ((MaterialButton)this.findViewById(R.id.btn_address_drag)).setOnTouchListener(new MultiTouchListener(listener));
    }
}
