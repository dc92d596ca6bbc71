/*
 * Handles the two buttons of the chat screen, chosen by the mode given at construction. Mode 0
 * sends the typed message through the activity's ChatViewModel and then clears the input. Any
 * other mode opens GuestNameDialog, whose result goes to ChatResultLambda.
 */
package chat2;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.sharing.dialogs.GuestNameDialog;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.chat.ChatActivity;

import kotlin.text.StringsKt;

public final class ChatClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 sends, and every other value opens the name dialog.
     */
    public final int mode;
    public final ChatActivity activity;

    public ChatClickListener(ChatActivity chatActivity, int i) {
        this.mode = i;
        this.activity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatActivity chatActivity = this.activity;
                int i = ChatActivity.DEFAULT_INDEX;
                Editable text = ((EditText) chatActivity.findViewById(R.id.et_new_message)).getText();
                String obj;
                String raw;
                // A null at any step becomes an empty string. Kotlin's trim strips leading and
                // trailing whitespace, so "  hi " becomes "hi" and an all-blank entry becomes
                // empty.
                if (text == null || (raw = text.toString()) == null || (obj = StringsKt.trim((CharSequence) raw).toString()) == null) {
                    obj = "";
                }
                // Empty or whitespace-only input sends nothing and leaves the field untouched.
                boolean z = obj.length() > 0;
                if (z) {
                    ChatViewModel viewModel = chatActivity.getViewModel();
                    CharSequence text2 = ((EditText) chatActivity.findViewById(R.id.et_nickname)).getText();
                    // The nickname field is passed as it stands, untrimmed, and may be null.
                    viewModel.sendGuestMessage(obj, text2 == null ? null : text2.toString());
                    ((EditText) chatActivity.findViewById(R.id.et_new_message)).setText("");
                    return;
                }
                return;
            default:
                ChatActivity chatActivity2 = this.activity;
                int i2 = ChatActivity.DEFAULT_INDEX;
                // ChatResultLambda receives the dialog's result and restarts the user-details
                // stream unless the result is a failure.
                GuestNameDialog.COMPANION.show(chatActivity2.getSupportFragmentManager(), chatActivity2, R.string.guest_name_title_chat, true, new ChatResultLambda(chatActivity2));
                return;
        }
    }
}
