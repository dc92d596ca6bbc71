/*
 * No-argument callback that calls showModeDialog on the held FlipToolFragment with
 * BrochureMode.DEFAULT_MODE and false. It then returns Unit, as a Kotlin Function0 implementation
 * must.
 */
package app.brochure2;

import com.sydara.sydara.v2.brochure.BrochureMode;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrochureDefaultModeAction extends Lambda implements Function0 {
  public final FlipToolFragment fragment;

  public BrochureDefaultModeAction(FlipToolFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    FlipToolFragment fragment = this.fragment;
    Objects.requireNonNull(BrochureMode.Companion);
    BrochureMode mode = BrochureMode.DEFAULT_MODE;
    FlipToolFragment none = FlipToolFragment.NONE;
    fragment.showModeDialog(mode, false);
    return Unit.INSTANCE;
  }
}
