/*
 * Handles fragment results from the brochure details screen by moving the brochure to the page
 * chosen there. It is invoked with a result key and a bundle, and acts only on the
 * "brochure_details" key and only when the bundle holds a selected_page entry.
 */
package app.brochure2;

import android.os.Bundle;

import com.sydara.sydara.v2.ui.brochure.BrochureView;

import kotlin.Unit;
import tf.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectedPageResultListener extends Lambda
        implements Function2 {
    public SelectedPageResultListener(FlipToolFragment flipToolFragment) {
        super(2);
        fragment = flipToolFragment;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        String key = (String) object;
        Bundle bundle = (Bundle) object2;
        Intrinsics.h(key, "key");
        Intrinsics.h(bundle, "bundle");
        if (Intrinsics.b(key, "brochure_details")) {
            Integer selectedPage;
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // otherwise be taken as the first page.
            if (bundle.containsKey("selected_page")) {
                selectedPage = bundle.getInt("selected_page");
            } else {
                selectedPage = null;
            }
            if (selectedPage != null) {
                BrochureView brochureView = fragment.brochureView;
                if (brochureView == null) {
                    Intrinsics.p("brochureView");
                    throw null;
                }
                // Example: with page 4 in the viewport, a selected_page of 4 does nothing, while 7
                // calls selectPage(7) on the view model.
                if (brochureView.getCurrentViewportPageIndex() != selectedPage.intValue()) {
                    BrochureViewModel brochureViewModel = fragment.brochureViewModel;
                    if (brochureViewModel == null) {
                        Intrinsics.p("brochureViewModel");
                        throw null;
                    }
                    brochureViewModel.selectPage(selectedPage);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final FlipToolFragment fragment;
}
