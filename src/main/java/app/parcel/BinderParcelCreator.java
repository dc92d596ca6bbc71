/*
 * Rebuilds a BinderParcel by reading one strong binder at the parcel's current position, and makes
 * typed arrays for it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class BinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new BinderParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BinderParcel(parcel.readStrongBinder());
    }
}
