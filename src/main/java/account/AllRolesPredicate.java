/*
 * Function of one argument that ignores its input, null included, and returns Boolean.TRUE.
 * AccountTab.ADDRESSES uses the shared INSTANCE.
 */
package account;

/** Shows a tab to every role. */
public final class AllRolesPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AllRolesPredicate INSTANCE = new AllRolesPredicate();

    public AllRolesPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return Boolean.TRUE;
    }
}
