/*
 * Validates account form input (email, password, password confirmation, names and length-bounded
 * text) and shows failures in the UI through showError. Each validate method picks the string
 * resource for the first rule the input breaks, resolves it through the Context, hands it to
 * showError and returns false. Valid input returns true without touching any view, so a previous
 * error stays until hideError is called. The wrappers at the end delegate unchanged to these
 * checks under the names other screens call. The class keeps no state and is used through
 * INSTANCE.
 */
package app.ui.account;

import android.content.Context;
import android.util.Patterns;
import android.widget.TextView;

import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;

import kotlin.ranges.IntRange;

import app.config.ShoppingListConstants;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class FieldValidator {
    public static final FieldValidator INSTANCE = new FieldValidator();

    /**
     * Puts a field into its error state. It hides the optional hint view textView2, sets an empty
     * error text on the layout so the message itself appears only in textView, and shows str
     * there. It always returns false, the same value every failing validator reports.
     */
    public final boolean showError(CustomTextInputLayout customTextInputLayout, TextView textView, String str, TextView textView2) {
        // textView2 may be null; validateFirstLastName passes null because it has no hint to hide.
        if (textView2 != null) {
            textView2.setVisibility(8);
        }
        int i = CustomTextInputLayout.NO_STYLE;
        customTextInputLayout.setError("");
        textView.setVisibility(0);
        textView.setText(str);
        return false;
    }

    /**
     * str is the password and str2 the confirmation. The message goes to customTextInputLayout2,
     * with textView2 as the error view and textView as the hint that is hidden. On a mismatch
     * customTextInputLayout also gets an empty error, so both fields are marked.
     */
    public final boolean validatePasswordsMatch(Context context, String str, String str2, TextView textView, CustomTextInputLayout customTextInputLayout, CustomTextInputLayout customTextInputLayout2, TextView textView2) {
        int i;
        // Only an empty confirmation next to a non-empty password takes the else branch. Example:
        // str "abc" and str2 "" give the empty-password message; "abc" and "abd" give the mismatch
        // message; two empty strings are equal and pass.
        if (!(str2.length() == 0) || !(str.length() > 0)) {
            if (Intrinsics.areEqual(str, str2)) {
                return true;
            }
            int i2 = CustomTextInputLayout.NO_STYLE;
            customTextInputLayout.setError("");
            i = com.sydara.sydara.R.string.register_passwords_not_match;
        } else {
            i = com.sydara.sydara.R.string.register_empty_password;
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(errorTextRes)");
        showError(customTextInputLayout2, textView2, string, textView);
        return false;
    }

    /**
     * Checks in order: empty input, then length within NOTE_LENGTH_RANGE together with
     * Patterns.EMAIL_ADDRESS, and the last two share one message. Here textView is the hint that
     * showError hides and textView2 is the view that receives the message.
     */
    public final boolean validateEmail(Context context, String str, TextView textView, CustomTextInputLayout customTextInputLayout, TextView textView2) {
        int i;
        if (str.length() == 0) {
            i = com.sydara.sydara.R.string.register_empty_email;
        } else {
            ShoppingListConstants shoppingListConstants = ShoppingListConstants.INSTANCE;
            // The length test comes first in the ||, so a string of the wrong length is rejected
            // without running the email pattern.
            if (!(ShoppingListConstants.NOTE_LENGTH_RANGE.getFirst() <= str.length() && str.length() <= ShoppingListConstants.NOTE_LENGTH_RANGE.getLast()) || !Patterns.EMAIL_ADDRESS.matcher(str).matches()) {
                i = com.sydara.sydara.R.string.error_email_not_valid;
            } else {
                return true;
            }
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(errorTextRes)");
        showError(customTextInputLayout, textView2, string, textView);
        return false;
    }

    /**
     * i is the resource for the empty message and i2 a format resource that takes the range's
     * first and last as its two arguments. Unlike the other validators, textView is the error view
     * and textView2 the optional hint. Bounds are inclusive: with a range of 2..5, "ab" and
     * "abcde" pass, while "a" and "abcdef" show i2 formatted with 2 and 5.
     */
    public final boolean validateRange(Context context, CustomTextInputLayout customTextInputLayout, TextView textView, String str, IntRange intRange, int i, int i2, TextView textView2) {
        boolean z;
        if (str.length() == 0) {
            String string = context.getString(i);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(errorTextRes)");
            showError(customTextInputLayout, textView, string, textView2);
        } else {
            if (intRange.getFirst() <= str.length() && str.length() <= intRange.getLast()) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                return true;
            }
            String string2 = context.getString(i2, Integer.valueOf(intRange.getFirst()), Integer.valueOf(intRange.getLast()));
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(rangeE\u2026 range.first, range.last)");
            showError(customTextInputLayout, textView, string2, textView2);
        }
        return false;
    }

    /**
     * Checks a name against ShoppingListConstants.QUANTITY_RANGE, with no hint view to hide.
     */
    public final boolean validateFirstLastName(Context context, String str, CustomTextInputLayout customTextInputLayout, TextView textView) {
        ShoppingListConstants shoppingListConstants = ShoppingListConstants.INSTANCE;
        return validateRange(context, customTextInputLayout, textView, str, ShoppingListConstants.QUANTITY_RANGE, com.sydara.sydara.R.string.error_first_last_name_empty, com.sydara.sydara.R.string.error_first_last_name_length, null);
    }

    /**
     * Checks in order: non-empty, length within NAME_LENGTH_RANGE, then the character pattern.
     * Each failure has its own message resource.
     */
    public final boolean validatePassword(Context context, String str, TextView textView, CustomTextInputLayout customTextInputLayout, TextView textView2) {
        int i;
        if (str.length() == 0) {
            i = com.sydara.sydara.R.string.register_empty_password;
        } else {
            ShoppingListConstants shoppingListConstants = ShoppingListConstants.INSTANCE;
            if (!(ShoppingListConstants.NAME_LENGTH_RANGE.getFirst() <= str.length() && str.length() <= ShoppingListConstants.NAME_LENGTH_RANGE.getLast())) {
                i = com.sydara.sydara.R.string.register_password_length_error;
            } else {
                // The lookaheads require at least one digit and at least one character from the
                // listed punctuation set. Because matches() tests the whole input, .{8,}$ also
                // requires eight or more characters. Example: "abcdefg1!" passes and "abcdefgh1"
                // fails for lack of a symbol. The pattern is compiled anew on every call.
                Pattern compile = Pattern.compile("(?=.*?[0-9])(?=.*?[!\"#$%&'()*+,-./:;<=>?@^_`{|}~-]).{8,}$");
                Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
                if (compile.matcher(str).matches()) {
                    return true;
                }
                i = com.sydara.sydara.R.string.register_invalid_password;
            }
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(errorTextRes)");
        showError(customTextInputLayout, textView2, string, textView);
        return false;
    }

    /**
     * Undoes showError for the layout and its error view. A hint view that showError hid is not
     * shown again here.
     */
    public final void hideError(CustomTextInputLayout customTextInputLayout, TextView textView) {
        customTextInputLayout.clearError();
        textView.setVisibility(8);
    }

    /** validatePassword under the name the change-password screen uses. */
    public final boolean validateNewPassword(Context context, String str, TextView textView, CustomTextInputLayout customTextInputLayout, TextView textView2) {
        return validatePassword(context, str, textView, customTextInputLayout, textView2);
    }

    /** validatePasswordsMatch under the name the change-password screen uses. */
    public final boolean validateConfirmPassword(Context context, String str, String str2, TextView textView, CustomTextInputLayout customTextInputLayout, CustomTextInputLayout customTextInputLayout2, TextView textView2) {
        return validatePasswordsMatch(context, str, str2, textView, customTextInputLayout, customTextInputLayout2, textView2);
    }

    /** validateFirstLastName under the name the change-name dialog's confirm click calls. */
    public final boolean validateName(Context context, String str, CustomTextInputLayout customTextInputLayout, TextView textView) {
        return validateFirstLastName(context, str, customTextInputLayout, textView);
    }

    /** validateRange with Kotlin's default mask (the change-phone dialog): bit 128 leaves the last view null. */
    public static boolean validate$default(FieldValidator validator, Context context, CustomTextInputLayout customTextInputLayout, TextView textView, String str, IntRange intRange, int i, int i2, TextView textView2, int mask) {
        return validator.validateRange(context, customTextInputLayout, textView, str, intRange, i, i2, (mask & 128) != 0 ? null : textView2);
    }
}
