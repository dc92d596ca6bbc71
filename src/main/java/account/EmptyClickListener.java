package account;

import android.view.View;

/**
 * Stateless shared instance. Setting it on a view makes that view clickable while the click itself
 * does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE;

    static {
        INSTANCE = new EmptyClickListener();
    }

    // Consumes the click without reacting to it.
    @Override
    public void onClick(View view) {
    }
}
