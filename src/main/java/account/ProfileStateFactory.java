package account;

/**
 * Shared single instance. Each call to a() builds a new AddFriendOptionsFragment.
 */
public final class ProfileStateFactory extends vk.i_2 implements uk.a_2 {
    public static final ProfileStateFactory INSTANCE = new ProfileStateFactory();

    @Override
    public Object a() {
        return new AddFriendOptionsFragment();
    }

    public ProfileStateFactory() {
        super(0);
    }
}
