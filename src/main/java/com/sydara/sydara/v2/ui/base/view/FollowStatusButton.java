/*
 * Shows a heart icon for follow status: a red-tinted filled heart when followed, and an untinted
 * outline otherwise, including for null. setFollowing and setFollowState only forward to
 * setFollowed.
 */
package com.sydara.sydara.v2.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

import app.common.ContextUtilsKt;

public final class FollowStatusButton extends MaterialButton {
    public FollowStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconResource(R.drawable.ic_heart_outline_32dp);
    }

    public final void setFollowed(Boolean followed) {
        int iconRes;
        // Boolean.TRUE.equals treats both null and false as not followed, without unboxing a null.
        if (Boolean.TRUE.equals(followed)) {
            setIconTint(ContextUtilsKt.getColorStateListCompat(getContext(), R.color.md_red_400));
            iconRes = R.drawable.ic_heart_32dp;
        } else {
            // Clears any red tint left by an earlier followed state, so the outline keeps the
            // button's default tint.
            setIconTint(null);
            iconRes = R.drawable.ic_heart_outline_32dp;
        }
        setIconResource(iconRes);
    }

    /** setFollowed under the names that the search screens call. */
    public final void setFollowing(boolean following) {
        setFollowed(following);
    }

    public final void setFollowState(boolean following) {
        setFollowed(following);
    }
}
