package dispatch;

import com.google.android.material.card.MaterialCardView;
import com.sydara.sydara.v2.settings.SavedViewPosition;
import com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView;

import app.shoppinglist2.SpeechPositionViewModel;

/**
 * After a drag ends, stores where the speech card was left, with the view's size so that the
 * position can be restored as a share of it.
 */
public final class TouchEndRunnable implements Runnable {
    public final MinimizedSpeechRecognitionView view;

    public TouchEndRunnable(MinimizedSpeechRecognitionView view) {
        this.view = view;
    }

    @Override
    public void run() {
        SpeechPositionViewModel positionStore = this.view.positionStore;
        // Without a store nothing is saved.
        if (positionStore == null) {
            return;
        }
        MaterialCardView card = this.view.speechCard;
        SavedViewPosition position = new SavedViewPosition(card.getX(), this.view.getWidth(), card.getY(), this.view.getHeight());
        this.view.savedPosition = position;
        positionStore.settings.speechInputViewPositionPref.setValue(position);
    }
}
