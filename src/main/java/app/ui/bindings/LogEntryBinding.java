/*
 * bind() looks up four TextViews by id under a root and builds the row form with layoutType 2. The
 * other two constructors take their views directly. The forms put different view types into the
 * same fields, so most fields are Object, and a reader must check layoutType before casting. Only
 * clazz is a TextView in every form.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.sydara.sydara.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of one of three layouts; {@link #layoutType} tells which constructor filled it.
 */
public final class LogEntryBinding {
  public LogEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView clazz,
      @NonNull TextView date, @NonNull TextView message, @NonNull TextView tag) {
    this.layoutType = 2;
    this.rootView = rootView;
    this.clazz = clazz;
    this.date = date;
    this.message = message;
    this.tag = tag;
  }

  /**
   * In this form, message holds a TabLayout, tag a toolbar and date a ViewPager.
   */
  public LogEntryBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout message,
      @NonNull MaterialToolbar tag, @NonNull TextView clazz, @NonNull ViewPager date) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.message = message;
    this.tag = tag;
    this.clazz = clazz;
    this.date = date;
  }

  /**
   * message holds a nested LogEntryBinding here.
   */
  public LogEntryBinding(@NonNull CoordinatorLayout rootView, @NonNull LogEntryBinding message,
      @NonNull TextView clazz, @NonNull MaterialToolbar tag, @NonNull TextView date) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.message = message;
    this.clazz = clazz;
    this.tag = tag;
    this.date = date;
  }

  public final int layoutType;

  @NonNull
  public final Object rootView;

  @NonNull
  public final TextView clazz;

  @NonNull
  public final Object date;

  @NonNull
  public final Object message;

  @NonNull
  public final Object tag;

  @NonNull
  public static LogEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clazz;
      TextView clazz = (TextView) rootView.findViewById(id);
      if (clazz == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      return new LogEntryBinding((LinearLayout) rootView, clazz, date, message, tag);
    }
    // getResourceName gives the id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
