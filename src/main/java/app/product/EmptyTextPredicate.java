package app.product;

import android.widget.EditText;

public final class EmptyTextPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final EmptyTextPredicate INSTANCE = new EmptyTextPredicate();

  public EmptyTextPredicate() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    EditText editText = (EditText) p1;
    CharSequence text = editText.getText();
    // Returns true for null or zero-length text. Whitespace-only text counts as not empty.
    return text == null || text.length() == 0;
  }
}
