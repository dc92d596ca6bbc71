package app.animation;

import android.graphics.Paint;

public final class WhitePaintFactory extends vk.i_2 implements uk.a_2 {
    public static final WhitePaintFactory INSTANCE = new WhitePaintFactory();

    @Override
    public Object a() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG and -1 is opaque white. Each call builds a new Paint.
        Paint paint = new Paint(1);
        paint.setColor(-1);
        return paint;
    }

    public WhitePaintFactory() {
        super(0);
    }

}
