/*
 * Text input layout with an optional required flag read from styled attributes. validateRequired
 * flags an empty required field using the field_required string. setError puts an inline 52-pixel
 * error icon in front of every non-null message, while getErrorIconDrawable returns null so the
 * layout shows no end icon of its own. clearError removes both the message and the error area. A
 * focus listener is attached to the edit text each time the layout is attached to a window.
 */
package com.sydara.sydara.v2.ui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.sydara.sydara.R;
import com.google.android.material.textfield.TextInputLayout;

import app.activity.AttributeIds;

import animation.FocusListener;

public final class CustomTextInputLayout extends TextInputLayout {
    public static final int NO_STYLE = 0;
    /**
     * False when the attribute is absent, so validation then always passes.
     */
    public boolean required;

    public CustomTextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, AttributeIds.customTextInputLayout, 0, 0);
        this.required = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    private final String getText() {
        EditText editText = getEditText();
        // With no edit text this yields the four-character string "null", so a required layout
        // without an edit text counts as filled.
        return String.valueOf(editText == null ? null : editText.getText());
    }

    public final void clearError() {
        setError(null);
        setErrorEnabled(false);
    }

    @Override
    public Drawable getErrorIconDrawable() {
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EditText editText = getEditText();
        if (editText != null) {
            editText.setOnFocusChangeListener(new FocusListener(this));
        }
    }

    @Override
    public void setError(CharSequence charSequence) {
        if (charSequence != null) {
            // The leading character is replaced by the error icon span
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("s " + charSequence);
            Context context = getContext();
            Drawable drawable = context.getDrawable(R.drawable.ic_error);
            if (drawable != null) {
                drawable.setBounds(0, 0, 52, 52);
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                spannableStringBuilder.setSpan(new ImageSpan(drawable), 0, 1, 18);
            }
            super.setError(spannableStringBuilder);
        } else {
            // Null is passed straight through, so the base class clears the message without an
            // icon.
            super.setError(charSequence);
        }
    }

    public final boolean validateRequired() {
        // This only sets an error and never clears one; callers use clearError for that.
        boolean valid = !this.required || getText().length() > 0;
        if (!valid) {
            setError(getContext().getString(R.string.field_required));
        }
        return valid;
    }
}
