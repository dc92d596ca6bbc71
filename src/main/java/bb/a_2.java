/*
 * A Binder base for service stubs. It attaches itself as the local interface under the given
 * descriptor and routes incoming transactions to d.
 */
package bb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * {@link Binder} base class for RPC stubs.
 *
 */
public class a_2 extends Binder implements IInterface {
  public a_2(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    boolean handled = false;
    // User transaction codes must carry the matching interface token before d sees them. System
    // codes go to Binder first, and d is consulted only if Binder did not handle them.
    if (code <= IBinder.LAST_CALL_TRANSACTION) {
      data.enforceInterface(getInterfaceDescriptor());
    } else {
      handled = super.onTransact(code, data, reply, flags);
    }
    return handled || d(code, data, reply, flags);
  }

  /**
   * Override to handle incoming {@link android.os.IBinder#transact} calls.
   */
  public boolean d(
      int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }
}
