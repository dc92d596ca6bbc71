package dispatch;

import com.google.android.material.card.MaterialCardView;
import com.sydara.sydara.v2.settings.SavedViewPosition;
import com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView;

/**
 * Puts the speech card back at its saved position, scaled to the view's current size, and then
 * shows the view.
 */
public final class RestorePositionRunnable implements Runnable {
    public final SavedViewPosition position;
    public final MinimizedSpeechRecognitionView view;

    public RestorePositionRunnable(SavedViewPosition position, MinimizedSpeechRecognitionView view) {
        this.position = position;
        this.view = view;
    }

    @Override
    public void run() {
        MaterialCardView card = this.view.speechCard;
        float x = this.position.getXPercentage() * this.view.getWidth();
        float y = this.position.getYPercentage() * this.view.getHeight();
        // A position saved with no size gives NaN or infinity; the card then stays where it is.
        if (!Float.isNaN(x) && !Float.isInfinite(x)) {
            card.setX(x);
        }
        if (!Float.isNaN(y) && !Float.isInfinite(y)) {
            card.setY(y);
        }
        this.view.setVisibility(0);
    }
}
