/*
 * get() builds a j from nine sources. It reads each field as a Provider, so it needs the instance
 * made by the Provider constructor. The other constructor only stores views in the same Object
 * fields. Seven sources are read with their own get() and cast to the types j's constructor takes.
 * Header and meta are not read. Each of these Providers goes to cm.c, and j gets the ck that comes
 * back.
 */
package app.ui.bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.play.core.internal.ck;
import javax.inject.Provider;
import com.google.android.play.core.internal.cm;




@SuppressWarnings("unchecked")
public final class ComposedProvider implements Provider {
    /**
     * The fields are typed Object so that either constructor can fill them.
     */
    public final Object inputSource;
    public final Object headerSource;
    public final Object bodySource;
    public final Object metaSource;
    public final Object styleSource;
    public final Object colorSource;
    public final Object actionSource;
    public final Object footerSource;
    public final Object imageSource;

    public ComposedProvider(ConstraintLayout inputSource,
                            TextView headerSource,
                            TextView bodySource,
                            Guideline metaSource,
                            TextView styleSource,
                            TextView colorSource,
                            TextView actionSource,
                            ImageView footerSource,
                            TextView imageSource) {
        this.inputSource = inputSource;
        this.headerSource = headerSource;
        this.bodySource = bodySource;
        this.metaSource = metaSource;
        this.styleSource = styleSource;
        this.colorSource = colorSource;
        this.actionSource = actionSource;
        this.footerSource = footerSource;
        this.imageSource = imageSource;
    }

    /**
     * Parameter order differs from the view constructor: meta and footer come last. So the eighth
     * Provider becomes metaSource and the ninth becomes footerSource.
     */
    public ComposedProvider(Provider inputSource,
                            Provider headerSource,
                            Provider bodySource,
                            Provider styleSource,
                            Provider colorSource,
                            Provider actionSource,
                            Provider imageSource,
                            Provider metaSource,
                            Provider footerSource) {
        this.inputSource = inputSource;
        this.headerSource = headerSource;
        this.bodySource = bodySource;
        this.styleSource = styleSource;
        this.colorSource = colorSource;
        this.actionSource = actionSource;
        this.imageSource = imageSource;
        this.metaSource = metaSource;
        this.footerSource = footerSource;
    }

    @Override
    public Object get() {
        // Sources are read in argument order, so any work a Provider does in get() runs in that
        // order.
        final Object input = ((Provider) this.inputSource).get();
        final ck header = cm.c((Provider) this.headerSource);
        final Object body = ((Provider) this.bodySource).get();
        final com.google.android.play.core.splitinstall.p style = (com.google.android.play.core.splitinstall.p) ((Provider) this.styleSource).get();
        final Object color = ((Provider) this.colorSource).get();
        final Object action = ((Provider) this.actionSource).get();
        final Object image = ((Provider) this.imageSource).get();
        final ck meta = cm.c((Provider) this.metaSource);
        final com.google.android.play.core.common.a footer = (com.google.android.play.core.common.a) ((Provider) this.footerSource).get();
        // Arguments follow j's constructor order. A Provider that returns another type throws
        // ClassCastException at its cast, before j is built.
        return new com.google.android.play.core.assetpacks.j((com.google.android.play.core.assetpacks.bb) input, header, (com.google.android.play.core.assetpacks.aw) body, style, (com.google.android.play.core.assetpacks.cp) color,
                (com.google.android.play.core.assetpacks.bz) action, (com.google.android.play.core.assetpacks.bn) image, meta, footer);
    }
}
