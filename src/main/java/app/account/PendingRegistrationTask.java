/*
 * A Callable whose kind selects one of two storage reads. Kind 0 reports whether the alert DAO
 * holds any unseen alerts. Any other kind parses the registration JSON saved in UserPrefs into
 * RegisterData, or returns null when none is saved. UserDetailsMapper kind 1 wraps this task,
 * built with kind 1, in a Maybe.
 */
package app.account;

import app.update.UserPrefs;

import com.sydara.sydara.v2.ui.main.account.RegisterData;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class PendingRegistrationTask implements Callable {
    public final int kind;
    public final AccountViewModel viewModel;

    public PendingRegistrationTask(final AccountViewModel accountViewModel, final int kind) {
        this.kind = kind;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            default: {
                final AccountViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                final CachedUserDetails repository2 = viewModel.repository;
                final UserPrefs userPrefs = repository2.userPrefs;
                // Reads registerDataPref through its Kotlin property delegate; a null value skips
                // parsing and returns null.
                final String string = (String) userPrefs.registerDataPref.getValue(userPrefs, UserPrefs.$$delegatedProperties[2]);
                if (string != null) {
                    // Deserializes the stored registration data
                    return repository2.reflectionFactory.adapter(RegisterData.class).fromJson(string);
                }
                return null;
            }
            case 0: {
                final AccountViewModel viewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                // Example: an unseen count of 3 gives true and 0 gives false.
                return viewModel2.userAlertsRepository.getAlertDao().getUnseenCount() > 0;
            }
        }
    }
}
