/*
 * Forwards each custom item selector state to the fragment's FlipToolListener, together with the
 * brochure view's current custom selection info, and returns Unit.
 */
package app.brochure2;

import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.overlay.CustomItemSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OverlayStateLambda extends Lambda implements Function1 {
    public final FlipToolFragment fragment;

    public OverlayStateLambda(FlipToolFragment brochureFragment) {
        super(1);
        this.fragment = brochureFragment;
    }

    @Override
    public Object invoke(Object obj) {
        CustomItemSelector.State selectionState = (CustomItemSelector.State) obj;
        // A null state throws from checkNotNullParameter before the listener is fetched.
        Intrinsics.checkNotNullParameter(selectionState, "state");
        // The listener is fetched before brochureView is checked, so getFlipToolListener runs even
        // when the view is unset and the call then throws UninitializedPropertyAccessException.
        FlipToolFragment.FlipToolListener listener = this.fragment.getFlipToolListener();
        BrochureView brochureView = this.fragment.brochureView;
        if (brochureView != null) {
            listener.onOverlayAction(selectionState, brochureView.getCustomSelectionInfo());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("brochureView");
        throw null;
    }
}
