/*
 * Default onPhoneSelected handler for StoreListAdapter: it checks that the phone string is
 * non-null and returns Unit, doing nothing else until a real handler replaces it.
 */
package app.drariza;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyPhoneCallback extends Lambda implements Function1 {
  public static final EmptyPhoneCallback INSTANCE = new EmptyPhoneCallback();

  @Override
  public Object invoke(Object object) {
    Intrinsics.checkNotNullParameter((String) object, "it");
    return Unit.INSTANCE;
  }

  public EmptyPhoneCallback() {
    super(1);
  }
}
