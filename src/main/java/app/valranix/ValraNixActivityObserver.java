package app.valranix;

import androidx.lifecycle.Observer;

import app.common.ContextUtilsKt;
import app.common.Resource;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.invitation.ValraNixActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves two of the activity's streams; kind decides how the value is cast and
 * handled.
 */
public final class ValraNixActivityObserver implements Observer {
    // 0 observes the finish event, any other value the invitation result
    public final int kind;
    public final ValraNixActivity activity;

    public ValraNixActivityObserver(ValraNixActivity valraNixActivity, int kind) {
        this.kind = kind;
        this.activity = valraNixActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ValraNixActivity valraNixActivity = this.activity;
                Unit showToBrochureActivity = (Unit) obj;
                int i = ValraNixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(valraNixActivity, "this$0");
                valraNixActivity.dispatchInvitationResult();
                return;
            default:
                ValraNixActivity valraNixActivity2 = this.activity;
                Resource result = (Resource) obj;
                int i2 = ValraNixActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(valraNixActivity2, "this$0");
                // Stamped is the failure case: a connection error toast is shown and the result is
                // not dispatched.
                if (result instanceof Resource.Stamped) {
                    ContextUtilsKt.showToastRes(valraNixActivity2, R.string.connection_error, 0, null, 0, 0, 30);
                    return;
                }
                // Empty is the in-progress state, so nothing is done until the request settles.
                if (result instanceof Resource.Empty) {
                    return;
                }
                if (result instanceof Resource.Success) {
                    valraNixActivity2.dispatchInvitationResult();
                    return;
                }
                // Any other Resource subtype throws, so a new subtype needs its own branch here.
                throw new NoWhenBranchMatchedException();
        }
    }
}
