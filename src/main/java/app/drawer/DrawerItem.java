/*
 * Binds a Material Drawer row whose look is built in code each time it is bound. Theme colors are
 * resolved for the text, icon and selection, along with a selected-state background and a
 * foreground touch effect. The row also gets an optional icon, description and badge, and a bold
 * or regular name font. bindView reads the item's inherited fields and writes them into the custom
 * ViewHolder. Those fields are the name, description, icon, badge text, badge style and selection.
 * The holder exposes the library holder's views and loads both fonts once. A theme flag, read
 * twice, chooses between a flat legacy look and an inset rounded look with a masked ripple.
 */
package app.drawer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;

import com.sydara.sydara.R;

import androidx.core.content.ContextCompat;

import com.mikepenz.materialize.drawable.PressedEffectStateListDrawable;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.holder.ColorHolder;
import com.mikepenz.materialdrawer.holder.DimenHolder;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import androidx.appcompat.widget.ThemeUtils;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

public final class DrawerItem extends AbstractBadgeableDrawerItem {
    /**
     * Chooses the name's typeface at the end of bindView; a change shows only after the row is
     * bound again.
     */
    public boolean bold;

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The tag links the row view back to this item.
        holder.itemView.setTag(R.id.material_drawer_item, this);
        Context context = holder.itemView.getContext();
        Context ctx = holder.itemView.getContext();
        // The view id is this item's hash code; setSelected drives the state_selected entries in
        // the backgrounds and color lists built below.
        holder.itemView.setId(hashCode());
        holder.itemView.setSelected(mSelected);
        holder.itemView.setEnabled(true);

        // get the correct color for the background
        Resources.Theme theme = ctx.getTheme();
        int[] drawerAttrs = R.styleable.MaterialDrawer;
        int selectedColorAttr;
        int selectedColorRes;
        // index 6 of the drawer attributes switches to the legacy style
        if (theme.obtainStyledAttributes(drawerAttrs).getBoolean(6, false)) {
            selectedColorAttr = R.attr.material_drawer_selected_legacy;
            selectedColorRes = R.color.material_drawer_selected_legacy;
        } else {
            selectedColorAttr = R.attr.material_drawer_selected;
            selectedColorRes = R.color.material_drawer_selected;
        }
        // With a null holder, the color comes from the given theme attribute or color resource
        // instead of an item setting.
        int selectedColor = ColorHolder.color(null, ctx, selectedColorAttr, selectedColorRes);

        // get the correct color to use for text / icon
        ColorStateList textColors = getTextColorStateList(ColorHolder.color(null, ctx, R.attr.material_drawer_primary_text,
                R.color.material_drawer_primary_text),
                ColorHolder.color(null, ctx, R.attr.material_drawer_selected_text, R.color.material_drawer_selected_text));
        // Only the normal icon color respects the item's own iconColor; the selected icon color
        // always comes from the theme.
        int iconColorValue = ColorHolder.color(iconColor, ctx, R.attr.material_drawer_primary_icon, R.color.material_drawer_primary_icon);
        int selectedIconColor = ColorHolder.color(null, ctx, R.attr.material_drawer_selected_text, R.color.material_drawer_selected_text);

        View view = holder.view;
        Drawable selectedBackground;
        Drawable foreground;
        // Reads the same legacy flag again to choose the background shapes.
        if (ctx.getTheme().obtainStyledAttributes(drawerAttrs).getBoolean(6, false)) {
            // Legacy look: a flat color fill when selected, with the theme's
            // selectableItemBackground as the foreground touch feedback.
            selectedBackground = new ColorDrawable(selectedColor);
            TypedValue value = new TypedValue();
            ctx.getTheme().resolveAttribute(R.attr.selectableItemBackground, value, true);
            int resourceId = value.resourceId;
            foreground = ctx.getDrawable(resourceId);
        } else {
            // Rounded look: the selected fill is a rounded rectangle inset by the padding
            // dimensions. The ripple mask uses the same radius and insets, so the touch ripple
            // covers exactly that shape.
            int cornerRadius = ctx.getResources()
                    .getDimensionPixelSize(R.dimen.material_drawer_item_corner_radius);
            int paddingTopBottom = ctx.getResources()
                    .getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_top_bottom);
            int paddingStartEnd = ctx.getResources()
                    .getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_start_end);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(selectedColor);
            float radius = cornerRadius;
            shape.setCornerRadius(radius);
            selectedBackground = new InsetDrawable(shape, paddingStartEnd, paddingTopBottom, paddingStartEnd, paddingTopBottom);
            GradientDrawable mask = new GradientDrawable();
            mask.setColor(-16777216);
            mask.setCornerRadius(radius);
            InsetDrawable insetMask = new InsetDrawable(mask, paddingStartEnd, paddingTopBottom, paddingStartEnd, paddingTopBottom);
            // A single empty state set makes the ripple use the theme's colorControlHighlight in
            // every state.
            foreground = new RippleDrawable(new ColorStateList(new int[][]{new int[0]},
                    new int[]{ThemeUtils.getThemeAttrColor(ctx, R.attr.colorControlHighlight)}), null, insetMask);
        }
        StateListDrawable background = new StateListDrawable();
        // Fades between the selected and unselected backgrounds over the platform's short
        // animation time.
        int duration = ctx.getResources().getInteger(android.R.integer.config_shortAnimTime);
        background.setEnterFadeDuration(duration);
        background.setExitFadeDuration(duration);
        // The selected entry must come before the empty set, since a StateListDrawable uses the
        // first match and an empty set matches every state.
        background.addState(new int[]{android.R.attr.state_selected}, selectedBackground);
        // Transparent fallback for every unselected state.
        background.addState(new int[0], new ColorDrawable(0));
        view.setBackground(background);
        view.setForeground(foreground);

        StringHolder.applyTo(name, holder.name);
        // The description is hidden when absent; without its own color it uses the name's color
        // list.
        StringHolder.applyToOrHide(getDescription(), holder.description);
        holder.name.setTextColor(textColors);
        ColorHolder.applyToOr(getDescriptionTextColor(), holder.description, textColors);

        // When selectedIcon is null, a tinted icon still gets a pressed-effect drawable in the two
        // colors, and an untinted icon is set as it is.
        Drawable iconDrawable = ImageHolder.decideIcon(icon, ctx, iconColorValue, iconTinted, 1);
        if (iconDrawable != null) {
            Drawable selectedIcon = ImageHolder.decideIcon(null, ctx, selectedIconColor, iconTinted, 1);
            boolean tinted = iconTinted;
            ImageView iconView = holder.icon;
            if (selectedIcon != null) {
                StateListDrawable iconStates;
                if (tinted) {
                    // Tinted icons use PressedEffectStateListDrawable with both drawables and
                    // colors; untinted ones get a plain state list with the selected entry first.
                    iconStates = new PressedEffectStateListDrawable(iconDrawable, selectedIcon, iconColorValue, selectedIconColor);
                } else {
                    iconStates = new StateListDrawable();
                    iconStates.addState(new int[]{android.R.attr.state_selected}, selectedIcon);
                    iconStates.addState(new int[0], iconDrawable);
                }
                iconView.setImageDrawable(iconStates);
            } else if (tinted) {
                iconView.setImageDrawable(new PressedEffectStateListDrawable(iconDrawable, iconColorValue, selectedIconColor));
            } else {
                iconView.setImageDrawable(iconDrawable);
            }
            // 0 is View.VISIBLE.
            iconView.setVisibility(0);
        } else {
            // Retries the icon with the icon view's own context; a second null, a missing icon or
            // a missing view leaves the icon hidden with View.GONE (8).
            ImageHolder image = icon;
            ImageView iconView = holder.icon;
            boolean tinted = iconTinted;
            if (image != null && iconView != null) {
                Drawable drawable = ImageHolder.decideIcon(image, iconView.getContext(), iconColorValue, tinted, 1);
                if (drawable != null) {
                    iconView.setImageDrawable(drawable);
                    iconView.setVisibility(0);
                } else {
                    iconView.setVisibility(8);
                }
            } else if (iconView != null) {
                iconView.setVisibility(8);
            }
        }

        View itemContent = holder.view;
        int dimension = itemContent.getContext().getResources()
                .getDimensionPixelSize(R.dimen.material_drawer_vertical_padding);
        // The same vertical-padding dimension is applied at start and end, with no top or bottom
        // padding.
        itemContent.setPaddingRelative(dimension * 1, 0, dimension, 0);

        // A true result means a badge text was applied and the badge gets styled; otherwise the
        // whole badge container is hidden.
        if (StringHolder.applyToOrHide(mBadge, holder.badge)) {
            BadgeStyle style = this.mBadgeStyle;
            TextView badgeView = holder.badge;
            ColorStateList badgeTextColors = getTextColorStateList(ColorHolder.color(null, context, R.attr.material_drawer_primary_text,
                    R.color.material_drawer_primary_text),
                    ColorHolder.color(null, context, R.attr.material_drawer_selected_text, R.color.material_drawer_selected_text));
            // A badge style has to be set on the item before a badge is bound, or this throws a
            // NullPointerException.
            Objects.requireNonNull(style);
            Context badgeContext = badgeView.getContext();
            StateListDrawable badgeBackground = new StateListDrawable();
            GradientDrawable normalBackground = (GradientDrawable) AppCompatResources.getDrawable(badgeContext, R.drawable.material_drawer_badge);
            // The pressed copy comes from the constant state and is mutated, so changing its color
            // or corners leaves the normal drawable that shares the resource unchanged.
            GradientDrawable pressedBackground = (GradientDrawable) normalBackground.getConstantState().newDrawable().mutate();
            ColorHolder.applyToOrTransparent(style.getColor(), badgeContext, normalBackground);
            ColorHolder.applyToOrTransparent(style.getColor(), badgeContext, pressedBackground);
            DimenHolder cornerRadius = style.getCorners();
            if (cornerRadius != null) {
                normalBackground.setCornerRadius(cornerRadius.asPixel(badgeContext));
                pressedBackground.setCornerRadius(style.getCorners().asPixel(badgeContext));
            }
            // The pressed entry comes first; the wildcard entry matches every other state.
            badgeBackground.addState(new int[]{android.R.attr.state_pressed}, pressedBackground);
            badgeBackground.addState(StateSet.WILD_CARD, normalBackground);
            badgeView.setBackground(badgeBackground);

            ColorHolder textColor = style.getTextColor();
            // A text color from the style takes precedence; otherwise the badge uses the name's
            // primary and selected text colors.
            if (textColor != null) {
                ColorHolder.applyToOr(textColor, badgeView, null);
            } else if (badgeTextColors != null) {
                badgeView.setTextColor(badgeTextColors);
            }

            // Padding and minimum width come from the style's dimensions, converted to pixels with
            // the badge view's context.
            int paddingHorizontal = style.getPaddingLeftRight().asPixel(badgeContext);
            int paddingVertical = style.getPaddingTopBottom().asPixel(badgeContext);
            badgeView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            badgeView.setMinWidth(style.getMinWidth().asPixel(badgeContext));

            holder.badgeContainer.setVisibility(0);
        } else {
            holder.badgeContainer.setVisibility(8);
        }
        ViewHolder itemHolder = holder instanceof ViewHolder ? (ViewHolder) holder : null;
        if (itemHolder != null) {
            // Fonts come from the holder, so switching between bold and regular loads nothing new.
            Typeface typeface = bold ? itemHolder.boldTypeface : itemHolder.regularTypeface;
            itemHolder.name.setTypeface(typeface);
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new ViewHolder(view);
    }

    /**
     * Loads both typefaces from font resources when the holder is created, so binding reuses them
     * and does not load fonts on each bind.
     */
    public static final class ViewHolder extends AbstractBadgeableDrawerItem.ViewHolder {
        public final Typeface boldTypeface;
        public final Typeface regularTypeface;

        public ViewHolder(View view) {
            super(view);
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            boldTypeface = ResourcesCompat.getFont(context, R.font.helvetica_bold);
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "view.context");
            regularTypeface = ResourcesCompat.getFont(context2, R.font.helvetica);
        }

        /** The library holder's views, open to bindView (its own fields are protected or private). */
        public final View view = super.view;
        public final ImageView icon = super.icon;
        public final TextView name = super.name;
        public final TextView description = super.description;
        /**
         * Field initializers run right after super(view) returns, so itemView and the inherited
         * views are already set. The row layout needs both badge ids, or these fields stay null.
         */
        public final TextView badge = itemView.findViewById(R.id.material_drawer_badge);
        public final View badgeContainer = itemView.findViewById(R.id.material_drawer_badge_container);
    }
}
