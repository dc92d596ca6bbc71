/*
 * Runs when the user must log in: it reads the login message text from remote config, shows it in
 * a message dialog on the activity's fragment manager, and marks the activity's content as loaded.
 */
package app.main;

import androidx.fragment.app.FragmentManager;

import app.config.AppRemoteConfig;

import com.sydara.sydara.v2.ui.main.MainActivity;

public final class LoginMessageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public LoginMessageAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        AppRemoteConfig appRemoteConfig = this.activity.appRemoteConfig;
        // appRemoteConfig is assigned after construction; invoking this before then throws instead
        // of showing the dialog.
        if (appRemoteConfig == null) {
            tf.b_2.p("appRemoteConfig");
            throw null;
        }
        String message = appRemoteConfig.remoteConfig.getString("user_needs_to_loginMessage");
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        tf.b_2.g(supportFragmentManager, "supportFragmentManager");
        MessageDialogFragment.show(message, supportFragmentManager);
        // Sets isContentLoaded to true. Every run leaves it true, so a second run keeps the
        // loaded state.
        this.activity.isContentLoaded = true;
        return kotlin.Unit.INSTANCE;
    }
}
