/*
 * Observer whose kind, fixed at construction, picks one of four reactions; each decides from the
 * emitted value and the fragment's pendingResult whether to dismiss one MessageDialogFragment.
 * Kind 0 reacts to an Either result, kinds 1 and 2 apply the same test to a Unit signal, and any
 * other kind reacts to a UserDetails value.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.sydara.sydara.v2.api.model.user.AuthResult;
import com.sydara.sydara.v2.user.UserDetails;

import app.common.Either;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserver implements Observer {

    public final MessageDialogFragment fragment;
    public final int kind;

    public FragmentObserver(MessageDialogFragment fragment, int kind) {

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p1) {
        // Each branch casts p1 to its own type, so a value of another type throws
        // ClassCastException; every branch first checks the fragment reference.
        switch (this.kind) {
            case 0: {
                MessageDialogFragment fragment0 = fragment;
                Either result = (Either) p1;
                int ZERO = MessageDialogFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment0, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // Only a Right dismisses. A Left leaves the dialog open, and a null result fails
                // the check above.
                if (result instanceof Either.Right) {
                    AuthResult authResult = (AuthResult) ((Either.Right) result).value;
                    fragment0.dismiss();
                }

                return;
            }
            case 1: {
                MessageDialogFragment fragment1 = fragment;
                Unit unit0 = (Unit) p1;
                int ZERO = MessageDialogFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // Comparing with areEqual against Boolean.TRUE means a null or FALSE pendingResult
                // keeps the dialog open.
                if (Intrinsics.areEqual(fragment1.pendingResult, Boolean.TRUE)) {
                    fragment1.dismiss();
                }

                return;
            }
            case 2: {
                MessageDialogFragment fragment2 = fragment;
                Unit unit1 = (Unit) p1;
                int ZERO = MessageDialogFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (Intrinsics.areEqual(fragment2.pendingResult, Boolean.TRUE)) {
                    fragment2.dismiss();
                }

                return;
            }
            default: {
                MessageDialogFragment fragment3 = fragment;
                UserDetails details = (UserDetails) p1;
                int ZERO = MessageDialogFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Needs pendingResult to be exactly FALSE, so null does not qualify; the && chain
                // tests details for null before reading isRegistered.
                if (Intrinsics.areEqual(fragment3.pendingResult, Boolean.FALSE) && details != null && details.isRegistered) {
                    fragment3.dismiss();
                }
            }
        }
    }
}
