/*
 * Base fragment for speech-recognition screens. Subclasses hook in through setupViews,
 * setupListeners, observeLifecycle and getErrorSources, and onViewCreated calls them in that
 * order. After those calls it attaches an ErrorObserver to each error source. The fragment also
 * reads its arguments through ArgsHolder, posts delayed work on a Handler and reports whether the
 * speech view allows recognition.
 */
package app.shoppinglist2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.common.ContextUtilsKt;
import app.observers.ErrorObserver;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;

/**
 * Convenient base fragment for fragments using speech recognition
 */
public abstract class BaseSpeechFragment extends androidx.fragment.app.Fragment {

    /**
     * True only when onCreate got no saved state, that is on a fresh start rather than a
     * recreation.
     */
    public boolean isFirstLaunch;
    /**
     * Set in onViewCreated and never cleared in this class.
     */
    public boolean isViewCreated;

    public final Lazy<ArgsHolder> argsLazy;

    /**
     * Built by HandlerProvider on first use, so the Handler binds to the looper of the thread that
     * first calls runDelayed.
     */
    public final Lazy<Handler> handlerLazy;

    /**
     * Set of error sources to observe. By default the empty set is used.
     */
    public final Set<LiveData<Throwable>> errorLiveData;

    /**
     * Constructor with content layout.
     *
     * @param contentLayout the content layout
     */
    public BaseSpeechFragment(int contentLayout) {
        super(contentLayout);
        argsLazy = ia.b0_2.r(() -> new ArgsHolder());
        handlerLazy = ia.b0_2.r(HandlerProvider.INSTANCE);
        errorLiveData = kotlin.collections.SetsKt.emptySet();
    }

    /**
     * Default constructor.
     */
    public BaseSpeechFragment() {
        // Mask 1 has bit 0 set, so the content layout passed on is 0.
        this(0, 1);
    }

    /**
     * Uses content layout 0 when bit 0 of the mask is set.
     */
    public BaseSpeechFragment(int contentLayout, int defaultsMask) {
        // Example: (layout, 0) keeps layout, while (layout, 1) or any odd mask gives 0.
        this((defaultsMask & 1) != 0 ? 0 : contentLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isFirstLaunch = savedInstanceState == null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        isViewCreated = true;

        setupViews();
        setupListeners();

        LifecycleOwner owner = getViewLifecycleOwner();
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // rather than when the fragment is.
        observeLifecycle(owner);
        for (LiveData<Throwable> source : getErrorSources()) {
            // Each source gets its own ErrorObserver bound to this fragment.
            source.observe(getViewLifecycleOwner(), new ErrorObserver(this));
        }
    }

    public void observeLifecycle(LifecycleOwner lifecycleOwner) {
    }

    public final void showConnectionError() {
        runDelayed(500L, () -> {
            Context context = getContext();
            // After 500 ms the fragment may no longer be attached, so a null context skips the
            // toast.
            if (context != null) {
                ContextUtilsKt.showToast(context, R.string.connection_error, 0, null, 0, 0, 30);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Override to setup various views
     */
    public void setupViews() {
    }

    /**
     * Override to setup various listeners
     */
    public void setupListeners() {
    }

    /**
     * Reads recognitionAvailable from speech_recognition_view, and gives false when there is no
     * view yet or the layout lacks that view.
     */
    public final boolean isSpeechActive() {
        View view = getView();
        if (view != null) {
            SpeechRecognitionView speechRecognitionView = (SpeechRecognitionView) view.findViewById(R.id.speech_recognition_view);
            if (speechRecognitionView != null) {
                return speechRecognitionView.recognitionAvailable;
            }
        }
        return false;
    }

    public final void runDelayed(long timeDelayMs, Function0<Unit> block) {
        // The block is wrapped in a CallbackRunnable and runs on the handler's looper after
        // timeDelayMs.
        handlerLazy.getValue().postDelayed(new CallbackRunnable(block, 0), timeDelayMs);
    }

    /**
     * Overridden to add various bindings of the liveData and error sources.
     */
    public Set<LiveData<Throwable>> getErrorSources() {
        return errorLiveData;
    }

    /**
     * The Lazy gives the same ArgsHolder each time, and that holder reads getArguments afresh on
     * every getBundle call.
     */
    public final ArgsHolder getArgs() {
        return argsLazy.getValue();
    }

    public final class ArgsHolder extends BundleArguments {

        @Override
        public Bundle getBundle() {
            Bundle bundle = BaseSpeechFragment.this.getArguments();
            if (bundle != null) {
                return bundle;
            } else {
                // The missing-arguments failure happens only when the bundle is read, not when
                // ArgsHolder is created.
                throw new IllegalArgumentException("missing arguments");
            }
        }
    }

    /** isViewCreated, under the name FlipToolFragment reads it by. */
    public final boolean getViewCreated() {
        return isViewCreated;
    }
}
