package app.brochure2;

import android.util.Log;

/**
 * The error handler of the brochure overview load (OverviewFlowFactory): a failed load is logged and leaves the
 * view model's overview as it was (the viewer then shows no publisher/validity details).
 */
public final class ErrorMapper implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public static final ErrorMapper instance = new ErrorMapper();

    private ErrorMapper() {
    }

    @Override
    public kotlin.Unit invoke(Throwable error) {
        Log.w("BrochureViewModel", "brochure overview not loaded", error);
        return kotlin.Unit.INSTANCE;
    }
}
