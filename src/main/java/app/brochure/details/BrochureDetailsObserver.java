package app.brochure.details;

import androidx.lifecycle.Observer;

/**
 * ScreenObserver under the name BrochureDetailsFragment.onViewLifecycle builds it by: kind 0 the loaded brochure,
 * 1 the shopping-list add request, 2 the publisher's brochure list. Every value goes to the ScreenObserver of the
 * same fragment and kind.
 */
public final class BrochureDetailsObserver implements Observer<Object> {
    public final ScreenObserver observer;

    public BrochureDetailsObserver(BrochureDetailsFragment fragment, int kind) {
        this.observer = new ScreenObserver(fragment, kind);
    }

    @Override
    public void onChanged(Object value) {
        this.observer.onChanged(value);
    }
}
