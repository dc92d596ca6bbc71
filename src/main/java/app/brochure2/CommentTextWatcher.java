/*
 * Keeps the flip tool comment controls in step with the comment text as it is typed. Each change
 * stores the text in the fragment's pendingQuery and toggles the OK and info buttons, while the
 * before and after callbacks do nothing.
 */
package app.brochure2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sydara.sydara.R;

import tf.Intrinsics;

public final class CommentTextWatcher implements TextWatcher {
    public CommentTextWatcher(FlipToolFragment flipToolFragment) {
        this.fragment = flipToolFragment;
    }

    public final FlipToolFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // applyCustomComment in BrochureActionClickListener reads this value when its button is
        // tapped.
        this.fragment.pendingQuery = String.valueOf(charSequence);
        boolean isEmpty = charSequence == null || charSequence.length() == 0;
        View view = this.fragment.getView();
        View okButton = view == null ? null : view.findViewById(R.id.btn_action_ok);
        Intrinsics.g(okButton, "btn_action_ok");
        // 0 is View.VISIBLE and 8 is View.GONE, so the OK button shows only when there is text and
        // takes no space when the field is empty.
        okButton.setVisibility(!isEmpty ? 0 : 8);

        View rootView = this.fragment.getView();
        View infoButton = rootView == null ? null : rootView.findViewById(R.id.btn_action_info);
        Intrinsics.g(infoButton, "btn_action_info");
        // The info button is only visible while the comment is empty and speech input is active
        boolean showInfo = this.fragment.isSpeechActive() && isEmpty;
        // 4 is View.INVISIBLE, so the hidden info button keeps its place in the layout, unlike the
        // OK button.
        infoButton.setVisibility(showInfo ? 0 : 4);
    }
}
