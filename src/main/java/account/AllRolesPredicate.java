package account;

/** Shows a tab to every role. */
public final class AllRolesPredicate extends vk.i_2 implements uk.l_2 {
    public static final AllRolesPredicate INSTANCE = new AllRolesPredicate();

    public AllRolesPredicate() {
        super(1);
    }

    @Override
    public Object g(Object o) {
        // The argument is ignored, including null, so every role passes.
        return Boolean.TRUE;
    }
}
