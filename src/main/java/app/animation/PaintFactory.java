package app.animation;

import android.graphics.Paint;

public final class PaintFactory extends vk.i_2 implements uk.a_2 {
    public static final PaintFactory INSTANCE = new PaintFactory();

    @Override
    public Object a() {
        // Each call builds a new anti-aliased Paint with the default color.
        return new Paint(1);
    }

    public PaintFactory() {
        super(0);
    }

}
