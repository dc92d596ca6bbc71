/*
 * Moves the fragment's video timeline SeekBar to each received progress value and then refreshes
 * the bottom bar.
 */
package app.brochure2;

import android.view.View;
import android.widget.SeekBar;

import com.sydara.sydara.R;

public final class SeekBarProgressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FlipToolFragment fragment;

    public SeekBarProgressAction(FlipToolFragment flipToolFragment) {
        super(1);
        this.fragment = flipToolFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The value arrives as a boxed Number and is narrowed to int for setProgress.
        int progress = ((Number) obj).intValue();

        SeekBar seekBar;
        // A null root view means there is no seek bar to move; the bottom bar is still updated
        // below.
        View view = this.fragment.T;
        if (view == null) {
            seekBar = null;
        } else {
            seekBar = (SeekBar) view.findViewById(R.id.sb_video_timeline);
        }
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
        FlipToolFragment flipToolFragment = this.fragment;
        FlipToolFragment NONE = FlipToolFragment.NONE;
        flipToolFragment.updateBottomBar();
        return kotlin.Unit.INSTANCE;
    }
}
