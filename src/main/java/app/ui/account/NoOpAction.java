package app.ui.account;

/**
 * Does nothing and returns kk.l_2.a; one shared instance serves as a default.
 */
public final class NoOpAction extends vk.i_2 implements uk.a_2 {
	public static final NoOpAction instance = new NoOpAction();

	public NoOpAction() {
		super(0);
	}

	@Override public Object a() { return kk.l_2.a; }
}
