package callables;

import app.update.DynamicLinkInteractor;

import com.sydara.sydara.v2.app.DynamicLinkInfo;

import java.util.concurrent.Callable;

/**
 * The value that a finished link step hands on (q.ActionDispatcher, code 5): once the invitation of a link has been
 * accepted, the link that is pending on the interactor, with the status that the step gave it.
 */
public final class CallableTask implements Callable<DynamicLinkInfo> {
    public final DynamicLinkInteractor handler;

    public CallableTask(DynamicLinkInteractor handler) {
        this.handler = handler;
    }

    @Override
    public DynamicLinkInfo call() {
        return handler.pendingLinkInfo.getValue();
    }
}
