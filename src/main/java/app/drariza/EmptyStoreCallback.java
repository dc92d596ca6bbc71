/*
 * Default onStoreSelected handler for StoreListAdapter: it checks that the clicked Store is
 * non-null, then returns Unit without acting, until a real handler is assigned.
 */
package app.drariza;

import com.sydara.sydara.v2.company.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyStoreCallback extends Lambda implements Function1 {
  public static final EmptyStoreCallback INSTANCE = new EmptyStoreCallback();

  @Override
  public Object invoke(Object p1) {
    Intrinsics.checkNotNullParameter((Store) p1, "it");
    return Unit.INSTANCE;
  }

  public EmptyStoreCallback() {
    super(1);
  }
}
