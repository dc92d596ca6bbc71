package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A dialog button listener that runs the action it was given. One class serves several buttons; the kind
 * tells them apart (5: the confirming Yes of the delete-item dialog, 6: its No), and each runs its own action.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Function0<?> action;
    public final int kind;

    public DialogActionListener(Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
