package app.drawer;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Must run off the main thread, because fetching the token blocks.
 */
public final class TokenFetchAction extends vk.i_2 implements uk.a_2 {

    public final MainDrawerController owner;

    @Override
    public Object a() {
        MainDrawerController self = owner;
        // blocks until the token is available
        String token = ob.l_2.a(FirebaseMessaging.c().e());
        // The result is handed back to the UI thread to act on.
        self.activity.runOnUiThread(new TokenResultTask(self, token));
        return kk.l_2.a;
    }

    public TokenFetchAction(MainDrawerController mainDrawerController) {
        super(0);
        owner = mainDrawerController;
    }
}
