/*
 * A callback interface with a status callback n taking a c_2 and a no-argument callback T.
 */
package bb;

import android.os.IInterface;

public interface e_2 extends IInterface {
  void n(c_2 status);

  void T();
}
