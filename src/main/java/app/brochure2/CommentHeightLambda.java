/*
 * Lays out the custom comment area from two numbers. The first sets the guide_custom_comment
 * guideline percent, and the second, truncated to int, becomes the comment layout's height.
 */
package app.brochure2;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.sydara.sydara.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CommentHeightLambda extends Lambda implements Function2 {
    public final FlipToolFragment fragment;

    public CommentHeightLambda(FlipToolFragment brochureFragment) {
        super(2);
        this.fragment = brochureFragment;
    }

    @Override
    public Object invoke(Object percentArg, Object heightArg) {
        // Both arguments arrive as boxed Numbers, so any numeric type works. For example, 0.4f and
        // 312.7f put the guideline at 40% of the parent and the height at 312 px.
        float guidelinePercent = ((Number) percentArg).floatValue();
        float commentHeight = ((Number) heightArg).floatValue();
        FlipToolFragment brochureFragment = this.fragment;
        View commentRoot = brochureFragment.rootView;
        (commentRoot == null ? null : commentRoot.findViewById(R.id.layout_comment_view)).getLayoutParams().height = (int) commentHeight;
        View guideRoot = this.fragment.rootView;
        ((Guideline) (guideRoot == null ? null : guideRoot.findViewById(R.id.guide_custom_comment))).setGuidelinePercent(guidelinePercent);
        return Unit.INSTANCE;
    }
}
