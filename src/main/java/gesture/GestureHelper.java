package gesture;

import android.content.Context;
import android.view.GestureDetector;

/**
 * A gesture detector held through an implementation object, in the shape the speech view reads
 * it (impl cast to DetectorImpl, then its detector).
 */
public final class GestureHelper {
    public final Object impl;

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        this.impl = new DetectorImpl(context, listener);
    }

    public static final class DetectorImpl {
        public final GestureDetector detector;

        public DetectorImpl(Context context, GestureDetector.OnGestureListener listener) {
            this.detector = new GestureDetector(context, listener);
        }
    }
}
