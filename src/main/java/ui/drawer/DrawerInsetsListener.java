/*
 * Applies window insets to a DrawerLayout. It passes them to the layout's children, lets the
 * layout draw only when there is a top inset or a background, requests a new layout and consumes
 * the system insets.
 */
package ui.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * <h3>抽屉内衬侦听器</h3>
 */
public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {

    /**
     * The argument is not kept; onApplyWindowInsets works on the view it is given, which must be a
     * DrawerLayout.
     */
    public DrawerInsetsListener(DrawerLayout drawerLayout) {
    }

    /*
     * @see android.view.View.OnApplyWindowInsetsListener#onApplyWindowInsets(android.view.View, android.view.WindowInsets)
     */
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DrawerLayout drawerLayout = (DrawerLayout) view;
        boolean hasTopInset = windowInsets.getSystemWindowInsetTop() > 0;
        drawerLayout.setChildInsets(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(windowInsets), hasTopInset);
        // Drawing is skipped only when there is no top inset and no background; a 24 px top inset
        // keeps drawing on.
        drawerLayout.setWillNotDraw(!hasTopInset && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        // The consumed insets have zero system window insets, so views dispatched after this one
        // see none.
        return windowInsets.consumeSystemWindowInsets();
    }
}
