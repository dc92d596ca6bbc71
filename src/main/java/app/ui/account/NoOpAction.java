/*
 * A shared callback that does nothing but return Unit; it is FriendsAdapter's default
 * onAddFriendClick.
 */
package app.ui.account;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public static final NoOpAction instance = new NoOpAction();

	public NoOpAction() {
		super(0);
	}

	@Override public Object invoke() { return kotlin.Unit.INSTANCE; }
}
