/*
 * No-argument callback that calls reload() on the fragment's FlipToolListener and returns Unit. It
 * keeps no state apart from the fragment reference.
 */
package app.brochure2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrochureReloadAction extends Lambda implements Function0 {
  public final FlipToolFragment fragment;

  public BrochureReloadAction(FlipToolFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    this.fragment.getFlipToolListener().reload();
    return Unit.INSTANCE;
  }
}
