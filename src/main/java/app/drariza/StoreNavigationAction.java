/*
 * Opens a map at a store's position for the fragment. The name falls back to nameFromBrochure and
 * then to "", and a missing latitude or longitude becomes "". These are passed to openMapLocation
 * with the fragment's context. requireContext throws IllegalStateException if the fragment is not
 * attached when this runs.
 */
package app.drariza;

import android.content.Context;

import app.common.ContextUtilsKt;
import com.sydara.sydara.v2.company.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreNavigationAction extends Lambda implements Function1 {

  public final DrariZaFragment fragment;

  @Override
  public Object invoke(Object obj) {
    Store storeLocation = (Store) obj;
    Intrinsics.checkNotNullParameter(storeLocation, "it");
    Context context = this.fragment.requireContext();
    Intrinsics.checkNotNullParameter(context, "context");
    String str2 = storeLocation.name;
    String str3 = "";
    if (str2 == null) {
      str2 = storeLocation.nameFromBrochure;
      if (str2 == null) {
        str2 = "";
      }
    }
    String str4 = storeLocation.latitude;
    if (str4 == null) {
      str4 = "";
    }
    String str5 = storeLocation.longitude;
    if (str5 != null) {
      str3 = str5;
    }
    ContextUtilsKt.openMapLocation(context, str4, str3, str2);
    return Unit.INSTANCE;
  }

  public StoreNavigationAction(DrariZaFragment drariZaFragment) {
    super(1);

    this.fragment = drariZaFragment;
  }

}
