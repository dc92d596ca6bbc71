/*
 * Handles an incoming dynamic link. When the link's action type is an invitation, it observes the
 * view model's finished and result events and shows a DynamicLinkFragment dialog. Otherwise it
 * reports a guest_invite result at once and leaves. The view model is resolved lazily from this
 * activity's ViewModelStore with the default factory, and ActivityLauncher gives the router a
 * screen object for opening this activity.
 */
package com.sydara.sydara.v2.ui.invitation;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.activity.BaseActivity;
import app.argument.ActivityScreen;
import app.valranix.DynamicLinkFragment;
import app.valranix.ValraNixActivityObserver;
import app.valranix.ValraNixViewModel;

import com.sydara.sydara.v2.app.DynamicLinkActionType;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import com.github.terrakok.cicerone.Router;

import tf.b_2;

import vk.u_2;

/** Screen which handles a guest invitation dynamic link. */
public final class ValraNixActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final kotlin.Lazy viewModelLazy;

    public ValraNixActivity() {
        super(0, false, false, 7);
        this.viewModelLazy =
                new ViewModelLazy<>(
                        u_2.a(ValraNixViewModel.class),
                        new ViewModelStoreProvider(this),
                        new ViewModelFactoryProvider(this));
    }

    @Override
    public void setUp(Bundle savedInstanceState) {
        // A null action type is treated like a non-invitation link and takes the else branch.
        DynamicLinkActionType actionType = this.getViewModel().dynamicLink.actionType;
        if (actionType != null && actionType.isInvitation()) {
            // Both observers are registered before the dialog is shown; index 0 goes to
            // finishedEvent and 1 to invitationResult.
            this.getViewModel()
                    .finishedEvent
                    .observe(this, new ValraNixActivityObserver(this, DEFAULT_INDEX));

            this.getViewModel()
                    .invitationResult
                    .observe(this, new ValraNixActivityObserver(this, 1));
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            b_2.g(fragmentManager, "supportFragmentManager");
            new DynamicLinkFragment().show(fragmentManager, "guest_invitation");
        } else {
            this.dispatchInvitationResult();
        }
    }

    /**
     * The result carries no data beyond completion: listeners on guest_invite receive Unit, and
     * the router then exits this screen.
     */
    public final void dispatchInvitationResult() {
        Router router = this.getRouter();
        Unit unit = Unit.INSTANCE;
        b_2.h("guest_invite", "key");
        b_2.h(unit, "data");
        b_2.h("guest_invite", "key");
        b_2.h(unit, "data");
        router.sendResult("guest_invite", unit);

        this.getRouter().exit();
    }

    public final ValraNixViewModel getViewModel() {
        return (ValraNixViewModel) viewModelLazy.getValue();
    }

    /**
     * Single shared screen object that the router uses to open this activity.
     */
    public static final class ActivityLauncher extends ActivityScreen<ValraNixActivity> {
        public static final ValraNixActivity.ActivityLauncher INSTANCE =
                new ValraNixActivity.ActivityLauncher();

        public ActivityLauncher() {
            super(ValraNixActivity.class);
        }
    }
}
