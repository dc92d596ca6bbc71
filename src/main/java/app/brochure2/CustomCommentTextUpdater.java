/*
 * One-argument callback that applies a new custom comment string to a FlipToolFragment. It passes
 * non-null text to updateCustomComment, writes the text into the comment field and stores it as
 * pendingQuery. It then shows the OK button and hides the info button.
 */
package app.brochure2;

import android.view.View;
import android.widget.EditText;

import com.sydara.sydara.R;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CustomCommentTextUpdater extends Lambda implements Function1 {
  public final FlipToolFragment fragment;

  public CustomCommentTextUpdater(FlipToolFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object value) {
    String text = (String) value;
    FlipToolFragment fragment = this.fragment;
    FlipToolFragment none = FlipToolFragment.NONE;

    if (text != null) {
      fragment.updateCustomComment(text);
    }
    // This step runs even for null text, so a null value clears the field and pendingQuery without
    // calling updateCustomComment.
    View view = fragment.T;
    ((EditText) (view == null ? null : view.findViewById(R.id.et_custom_comment))).setText(text);
    fragment.pendingQuery = text;

    View view2 = fragment.T;
    View btn_action_ok = view2 == null ? null : view2.findViewById(R.id.btn_action_ok);
    // Throws a NullPointerException if T is null or holds no such button; the same applies to the
    // info button below.
    Intrinsics.checkNotNullExpressionValue(btn_action_ok, "btn_action_ok");
    btn_action_ok.setVisibility(0);
    View view4 = fragment.T;
    View btn_action_info = view4 == null ? null : view4.findViewById(R.id.btn_action_info);
    Intrinsics.checkNotNullExpressionValue(btn_action_info, "btn_action_info");
    // 4 is INVISIBLE, so the info button keeps its space in the layout instead of collapsing.
    btn_action_info.setVisibility(4);
    return Unit.INSTANCE;
  }
}
