/*
 * Swaps the username text for the username_wrapped string, built from the username and the user's
 * email, once the username no longer fits on one line.
 */
package account;

import android.content.Context;
import android.widget.TextView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.UserDetails;
import app.common.ContextUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UsernameWrapAction extends Lambda implements Function0 {
    public final AccountDetailsFragment fragment;
    public final UserDetails details;
    public final TextView usernameView;
    public final String username;

    public UsernameWrapAction(TextView textView, AccountDetailsFragment accountDetailsFragment, String str, UserDetails userDetails) {
        super(0);
        this.usernameView = textView;
        this.fragment = accountDetailsFragment;
        this.username = str;
        this.details = userDetails;
    }

    @Override
    public Object invoke() {
        // TextView.getLineCount returns 0 before layout, so this check only has an effect after
        // the view is laid out. A single-line name is left unchanged.
        if (usernameView.getLineCount() > 1) {
            Context context = fragment.getContext();
            // When the fragment has no context the text is set to null, and the view then shows
            // empty text.
            usernameView.setText(context == null ? null : ContextUtilsKt.formatStyledText(context, R.string.username_wrapped, username, details.email));
        }
        return Unit.INSTANCE;
    }
}
