package app.product;

import kk.Unit;
import uk.Function1;
import app.util.Lambda;

/**
 * Ignores the string it receives. It holds no state, so the single INSTANCE is shared.
 */
public final class NoOpStringReceiver extends Lambda implements Function1 {
    public static final NoOpStringReceiver INSTANCE = new NoOpStringReceiver();

    public NoOpStringReceiver() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        return Unit.INSTANCE;
    }
}
