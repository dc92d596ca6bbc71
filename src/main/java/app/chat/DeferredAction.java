/*
 * Runs one of three deferred side effects, chosen by the constructor that built it: marking the
 * feedback prompt as resolved in the chat list view model's preferences, invoking a stored
 * callback, or writing null to an account's register data preference.
 */
package app.chat;

import app.account.AccountViewModel;
import app.prefs.AppPreferences;
import app.update.UserPrefs;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Action {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                AppPreferences generalPrefs = ((ChatListViewModel) this.target).generalPrefs;
                // Sets the preference to true through its delegate, passing the property
                // descriptor at PROPERTIES index 9.
                generalPrefs.feedbackPromptResolved.setValue(generalPrefs, AppPreferences.PROPERTIES[9], Boolean.TRUE);
                return;
            }
            case 1:
                ((Function0) this.target).invoke();
                return;
            default: {
                UserPrefs userPrefs = ((AccountViewModel) this.target).repository.userPrefs;
                // Writes null through the delegate, passing the descriptor at delegates index 2.
                userPrefs.registerDataPref.setValue(userPrefs, UserPrefs.delegates[2], null);
                return;
            }
        }
    }

    public DeferredAction(Function0 finishListener) {
        this.kind = 1;
        this.target = finishListener;
    }

    public DeferredAction(ChatListViewModel chatListViewModel) {
        this.kind = 0;
        this.target = chatListViewModel;
    }

    public DeferredAction(AccountViewModel accountViewModel) {
        this.kind = 2;
        this.target = accountViewModel;
    }
}
