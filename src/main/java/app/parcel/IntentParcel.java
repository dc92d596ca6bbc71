/*
 * Wraps an Intent so it can travel in a safe-parcel layout, which IntentParcelCreator reads back.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentParcel> CREATOR = new IntentParcelCreator();
    public Intent intent;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int h = SafeParcelWriter.beginObjectHeader(parcel);
        // The Intent is written as field 1 inside the object header. The creator looks for that
        // same id, so changing it on one side breaks reading.
        SafeParcelWriter.writeParcelable(parcel, 1, this.intent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, h);
    }

    public IntentParcel(Intent intent2) {
        this.intent = intent2;
    }
}
