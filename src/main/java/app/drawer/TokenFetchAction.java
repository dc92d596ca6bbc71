/*
 * Kotlin background task that gets the messaging token for its owning controller, then passes the
 * controller and token to TokenResultTask on the activity's UI thread.
 */
package app.drawer;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenFetchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final MainDrawerController owner;

    @Override
    public Object invoke() {
        MainDrawerController self = owner;
        // blocks until the token is available
        String token = ob.l_2.a(FirebaseMessaging.getInstance().getToken());
        // invoke runs on a background thread, so the result is handed back through runOnUiThread.
        self.activity.runOnUiThread(new TokenResultTask(self, token));
        return kotlin.Unit.INSTANCE;
    }

    public TokenFetchAction(MainDrawerController mainDrawerController) {
        super(0);
        owner = mainDrawerController;
    }
}
