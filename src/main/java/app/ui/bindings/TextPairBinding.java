/*
 * Holds the primary and secondary text views of a two-text layout, plus the variant number it was
 * given.
 */
package app.ui.bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextPairBinding {
  public TextPairBinding(@NonNull TextView primary, @NonNull TextView secondary, int layoutType) {
    this.layoutType = layoutType;
    // Both layout variants bind the same views.
    if (layoutType != 1) {
      this.primary = primary;
      this.secondary = secondary;
      return;
    }
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Stored without a check; the views assigned do not depend on it.
   */
  public final int layoutType;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;
}
