package account;

/**
 * Shared single instance. Each call to a() builds a new AddFriendOptionsFragment.
 */
public final class ProfileStateFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ProfileStateFactory INSTANCE = new ProfileStateFactory();

    @Override
    public Object invoke() {
        return new AddFriendOptionsFragment();
    }

    public ProfileStateFactory() {
        super(0);
    }
}
