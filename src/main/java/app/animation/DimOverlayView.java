/*
 * Dims the canvas everywhere outside a path and outlines that path with the inherited dashed
 * paint, but only while the subclass reports isDimmed. Subclasses fill path (through
 * buildRoundRect) and rect. pendingActions holds callbacks that runPendingActions invokes.
 */
package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.sydara.sydara.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DimOverlayView extends DashedOutlineBase {

    public final int dimColor;

    public List<kotlin.jvm.functions.Function0<kotlin.Unit>> pendingActions = new ArrayList<>();

    public RectF rect;

    public Path path;

    public abstract boolean isDimmed();

    public DimOverlayView(Context context) {
        super(context);
        // Read once at construction, so a later theme change won't reach it.
        int value = context.getColor(R.color.dimBackgroundDark);
        this.dimColor = value;
        this.rect = new RectF();
        this.path = new Path();
    }

    public final void runPendingActions() {
        // Runs the actions in list order without removing them, so each call runs every registered
        // action again.
        Iterator<kotlin.jvm.functions.Function0<kotlin.Unit>> iterator = pendingActions.iterator();
        while (iterator.hasNext()) {
            kotlin.jvm.functions.Function0<kotlin.Unit> action = iterator.next();
            action.invoke();
        }
    }

    public void draw(Canvas canvas) {
        if (isDimmed()) {
            // Dim everything outside the path, then outline it.
            int save = canvas.save();
            canvas.clipOutPath(this.path);
            canvas.drawColor(this.dimColor);
            canvas.restoreToCount(save);
            canvas.drawPath(this.path, this.paint);
        }
    }
}
