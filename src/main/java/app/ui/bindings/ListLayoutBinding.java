/*
 * Holds the root, list, title and title container views of a list layout, plus the variant number
 * it was given.
 */
package app.ui.bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
  public ListLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView title, @NonNull LinearLayout titleContainer, int layoutType) {
    this.layoutType = layoutType;
    // Both layout variants bind the same views.
    if (layoutType != 1) {
      this.rootView = rootView;
      this.list = list;
      this.title = title;
      this.titleContainer = titleContainer;
      return;
    }
    this.rootView = rootView;
    this.list = list;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  /**
   * Stored as passed, with no range check. The views assigned do not depend on it, and nothing
   * here reads it.
   */
  public final int layoutType;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;
}
