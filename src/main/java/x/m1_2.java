package x;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/** Outlined helper of the app's code: checks a value the code got from Java and starts an empty list to filter it into. */
public final class m1_2 {

    private m1_2() {
    }

    /** Throws when {@code value} is null (naming it {@code name}); else returns a new empty list. */
    public static ArrayList a(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
        return new ArrayList();
    }
}
