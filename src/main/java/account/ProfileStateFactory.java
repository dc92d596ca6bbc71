/*
 * A shared no-argument function that builds a new AddFriendOptionsFragment dialog on each invoke.
 */
package account;

public final class ProfileStateFactory extends kotlin.jvm.internal.Lambda<androidx.fragment.app.DialogFragment> implements kotlin.jvm.functions.Function0<androidx.fragment.app.DialogFragment> {
    public static final ProfileStateFactory INSTANCE = new ProfileStateFactory();

    @Override
    public androidx.fragment.app.DialogFragment invoke() {
        return new AddFriendOptionsFragment();
    }

    public ProfileStateFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
