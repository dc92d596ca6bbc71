/*
 * Success callback for the invitation load: stores the ShareInvitation in the view model's
 * shareInvitation live data, where InvitationViewObserver kind 0 picks it up to fill in the
 * screen.
 */
package app.valranix;

import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvitationLoadedHandler extends Lambda implements Function1 {
    public final ValraNixViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        ShareInvitation invitation = (ShareInvitation) o;
        this.viewModel.shareInvitation.setValue(invitation);
        return Unit.INSTANCE;
    }

    public InvitationLoadedHandler(ValraNixViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
