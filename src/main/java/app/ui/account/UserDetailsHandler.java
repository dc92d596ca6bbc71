/*
 * Callback that posts each received UserDetails to the view model's userDetails. postValue lets it
 * run on a background thread, and the value is delivered on the main thread.
 */
package app.ui.account;

import com.sydara.sydara.v2.user.UserDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserDetailsHandler extends Lambda implements Function1 {
    public final AccountSettingsViewModel viewModel;

    public UserDetailsHandler(AccountSettingsViewModel accountSettingsViewModel) {
        super(1);
        this.viewModel = accountSettingsViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        UserDetails details = (UserDetails) obj;
        this.viewModel.userDetails.postValue(details);
        return Unit.INSTANCE;
    }
}
