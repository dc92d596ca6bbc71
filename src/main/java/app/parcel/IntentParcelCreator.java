/*
 * Reads an IntentParcel back from the safe-parcel layout written by IntentParcel.writeToParcel.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new IntentParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intent intent = null;
        // validateObjectHeader returns the end position of the object, and the loop reads field
        // headers until it reaches that point.
        int q = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header give the field id. Any id but 1 is skipped, so extra
            // fields do not break reading, and if field 1 repeats the last Intent wins.
            if ((65535 & readInt) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                intent = SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, q);
        // If field 1 never appeared, the result wraps a null Intent.
        return new IntentParcel(intent);
    }
}
