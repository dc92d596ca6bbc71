package app.observers;

import androidx.lifecycle.Observer;

import app.shoppinglist2.BaseSpeechFragment;

/**
 * Shows the connection error of a fragment for each error that one of its error sources posts.
 */
public final class ErrorObserver implements Observer<Throwable> {
    public final BaseSpeechFragment fragment;

    public ErrorObserver(BaseSpeechFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Throwable error) {
        if (error != null) {
            this.fragment.showConnectionError();
        }
    }
}
