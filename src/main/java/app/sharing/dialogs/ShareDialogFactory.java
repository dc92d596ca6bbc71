/*
 * Holds one shared instance whose invoke builds a fresh ShoppingListShareOptionsDialog on every
 * call rather than returning a cached one.
 */
package app.sharing.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareDialogFactory extends Lambda implements Function0 {
    public static final ShareDialogFactory INSTANCE = new ShareDialogFactory();

    @Override
    public Object invoke() {
        return new ShoppingListShareOptionsDialog();
    }

    public ShareDialogFactory() {
        super(0);
    }
}
