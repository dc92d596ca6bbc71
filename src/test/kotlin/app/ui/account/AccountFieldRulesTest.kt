/*
 * Checks FieldValidator's password, e-mail and repeated-password rules by calling its validate
 * methods with real views and reading what they leave behind. Each call returns whether the check
 * passed and, on failure, writes its message into the error view and hides the hint. shown turns
 * that outcome into either null or the displayed message, so each case compares against a string
 * resource.
 */
package app.ui.account

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account forms' password and e-mail checks (FieldValidator), each failing check with its own message. */
@RunWith(RobolectricTestRunner::class)
class AccountFieldRulesTest {

    /**
     * Themed with the app style so that CustomTextInputLayout can be constructed from it.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * One layout, hint and error view are shared by every check in a test, so each failure
     * overwrites the message left by the previous one.
     */
    private val layout = CustomTextInputLayout(context, null)
    private val hint = TextView(context)
    private val error = TextView(context)

    /** The message a failed check shows, or null when the check passed. */
    private fun shown(passed: Boolean): String? {
        // On a pass the views are not inspected; on a failure the error must be visible and the
        // hint gone before the message is returned.
        if (passed) return null
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, hint.visibility)
        return error.text.toString()
    }

    private fun password(value: String) = shown(FieldValidator.INSTANCE.validatePassword(context, value, hint, layout, error))

    private fun email(value: String) = shown(FieldValidator.INSTANCE.validateEmail(context, value, hint, layout, error))

    @Test
    fun aPasswordNeedsEightToThirtyTwoCharactersWithADigitAndASymbol() {
        // Cases: empty; "ab1!" has 4 characters, too short; "abcdefg1!" repeated four times has
        // 36, too long; nine characters with a digit but no symbol, and with a symbol but no
        // digit, are both invalid; "abcdefg1!" has 9 characters and passes.
        assertEquals(context.getString(R.string.register_empty_password), password(""))
        assertEquals(context.getString(R.string.register_password_length_error), password("ab1!"))
        assertEquals(context.getString(R.string.register_password_length_error), password("abcdefg1!".repeat(4)))
        assertEquals(context.getString(R.string.register_invalid_password), password("abcdefgh1"))
        assertEquals(context.getString(R.string.register_invalid_password), password("abcdefgh!"))
        assertEquals(null, password("abcdefg1!"))
    }

    @Test
    fun anEmailAddressMustBeGivenAndWellFormed() {
        assertEquals(context.getString(R.string.register_empty_email), email(""))
        assertEquals(context.getString(R.string.error_email_not_valid), email("demo.mail.example"))
        assertEquals(null, email("demo@mail.example"))
    }

    @Test
    fun theRepeatedPasswordMustBeGivenAndEqual() {
        // The repeated password has its own layout, while the hint and error views stay shared
        // with the first field.
        val repeat = CustomTextInputLayout(context, null)
        fun match(first: String, second: String) =
            shown(FieldValidator.INSTANCE.validatePasswordsMatch(context, first, second, hint, layout, repeat, error))
        // An empty repeat reports the empty-password message rather than a mismatch.
        assertEquals(context.getString(R.string.register_empty_password), match("abcdefg1!", ""))
        assertEquals(context.getString(R.string.register_passwords_not_match), match("abcdefg1!", "abcdefg2!"))
        assertEquals(null, match("abcdefg1!", "abcdefg1!"))
    }
}
