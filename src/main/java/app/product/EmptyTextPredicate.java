package app.product;

import android.widget.EditText;

public final class EmptyTextPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final EmptyTextPredicate INSTANCE = new EmptyTextPredicate();

  public EmptyTextPredicate() {
    super(1);
  }

  /** The field's text (bindSearchInput's isEmpty takes the text, as SpeechInputClickListener passes it). */
  @Override
  public Object invoke(Object p1) {
    CharSequence text = (CharSequence) p1;
    // Returns true for null or zero-length text. Whitespace-only text counts as not empty.
    return text == null || text.length() == 0;
  }
}
