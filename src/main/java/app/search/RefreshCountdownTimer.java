/*
 * Drives SearchFragment's search counter for 15 seconds, ticking every 100 ms and sharing the step
 * size through tickRef. While more than 12000 ms remain, each tick lowers the fragment's
 * remainingMillis by a random step and shows the new value, ending early at thresholdMillis. After
 * that, each tick hands the remaining time to the fragment's startCountdown.
 */
package app.search;

import android.os.CountDownTimer;

import kotlin.jvm.internal.Ref;
import kotlin.random.Random;

public final class RefreshCountdownTimer extends CountDownTimer {
    public final SearchFragment fragment;
    public final Ref.IntRef tickRef;

    /**
     * Erstellt den neuen Timer für den Fragment
     * @param fragment Verantwortlich für den Timer
     * @param tickRef Counter für Berechnungen
     */
    public RefreshCountdownTimer(SearchFragment fragment, Ref.IntRef tickRef) {
        super(15000L, 100L);
        this.fragment = fragment;
        this.tickRef = tickRef;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (millisUntilFinished < 12000L) {
            fragment.startCountdown(
                    millisUntilFinished,
                    300L,
                    1000,
                    2000
            );
        } else {
            // decrease the remaining value by a random step
            tickRef.element = ((Random) Random.Default).nextInt(1000, 2000);
            // nextInt excludes its upper bound, so the step is 1000 to 1999; for example, 10000
            // with a step of 1500 becomes 8500.
            fragment.remainingMillis -= tickRef.element;
            if (fragment.remainingMillis > fragment.thresholdMillis) {
                SearchFragment.updateSearchCounter(fragment, fragment.remainingMillis);
            } else {
                // onFinish shows exactly thresholdMillis, so the counter never displays a value
                // below it; cancel stops the ticks that would otherwise follow.
                onFinish();
                cancel();
            }
        }
    }

    @Override
    public void onFinish() {
        SearchFragment.updateSearchCounter(fragment, fragment.thresholdMillis);
    }
}
