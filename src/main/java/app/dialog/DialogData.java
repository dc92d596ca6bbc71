/*
 * Holds a dialog's title, message and two button labels as an immutable value, with equality,
 * hashing and a text form over all four fields.
 */
package app.dialog;

import android.support.v4.media.StringBuilders;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class DialogData {
    public final String message;
    public final String negativeButtonText;
    public final String positiveButtonText;
    public final String title;

    public DialogData(String str, String str2, String str3, String str4) {
        this.title = str;
        this.message = str2;
        this.positiveButtonText = str3;
        this.negativeButtonText = str4;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogData)) {
            return false;
        }
        DialogData dialogData = (DialogData) obj;
        return Intrinsics.areEqual(this.title, dialogData.title) && Intrinsics.areEqual(this.message, dialogData.message) && Intrinsics.areEqual(this.positiveButtonText, dialogData.positiveButtonText) && Intrinsics.areEqual(this.negativeButtonText, dialogData.negativeButtonText);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // title.hashCode() times 31 is combined with the message by HashCodes.mix. The positive
        // label is added and the sum multiplied by 31 before the negative label is added. A null
        // label adds 0, but a null title throws NullPointerException here.
        int hash = HashCodes.mix(this.message, this.title.hashCode() * 31, 31);
        String str = this.positiveButtonText;
        int i = 0;
        int hashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.negativeButtonText;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public String toString() {
        // Produces text such as DialogData(title=Hi, message=Text, positiveButtonText=OK,
        // negativeButtonText=null), with null fields printed as null.
        StringBuilder builder = StringBuilders.of("DialogData(title=");
        builder.append(this.title);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", positiveButtonText=");
        builder.append(this.positiveButtonText);
        builder.append(", negativeButtonText=");
        builder.append(this.negativeButtonText);
        builder.append(')');
        return builder.toString();
    }
}
