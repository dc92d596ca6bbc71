package bb;

import com.google.android.gms.location.LocationAvailability;

public final class o_2
    implements com.google.android.gms.common.api.internal.c_2.b_2 {

  public o_2(LocationAvailability locationAvailability) {
  }

  @Override
  public final void a(Object listener) {
    fb.b_2 callback = (fb.b_2) listener;
  }

  @Override
  public final void b() {
  }
}
