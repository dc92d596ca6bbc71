/*
 * Load-success callback: it publishes the loaded Brochure to the view model and, unless the user
 * has already picked a mode, posts that brochure's start mode.
 */
package app.brochure2;

import com.sydara.sydara.v2.brochure.Brochure;

public final class BrochureAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BrochureViewModel viewModel;

    public BrochureAction(BrochureViewModel brochureViewModel) {
        super(1);
        this.viewModel = brochureViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Brochure it = (Brochure) obj;
        tf.b_2.h(it, "brochure");
        this.viewModel.brochure.postValue(it);
        // loadBrochure clears modeChanged and setMode sets it, so a mode the user chose while the
        // load ran is not overwritten.
        if (!this.viewModel.modeChanged) {
            this.viewModel.mode.postValue(it.startMode);
        }
        return kotlin.Unit.INSTANCE;
    }
}
