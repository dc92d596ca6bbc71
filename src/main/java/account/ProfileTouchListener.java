/*
 * Routes touches on the account screen into the fragment's gesture detector and then through the
 * view's normal click handling.
 */
package account;

import android.view.MotionEvent;
import android.view.View;

public final class ProfileTouchListener implements View.OnTouchListener {
    public final int kind;
    public final AccountDetailsFragment fragment;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AccountDetailsFragment fragment2;

        // Both kinds behave the same: every event reaches the gesture detector first, and the
        // result of performClick is returned as whether the touch was consumed.
        switch(kind) {
            case 0:
                fragment2 = fragment;
                tf.b_2.h(fragment2, "this$0");
                fragment2.gestureDetector.onTouchEvent(event);
                return view.performClick();
            default:
                fragment2 = fragment;
                tf.b_2.h(fragment2, "this$0");
                fragment2.gestureDetector.onTouchEvent(event);
                return view.performClick();
        }
    }

    public ProfileTouchListener(AccountDetailsFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
}
