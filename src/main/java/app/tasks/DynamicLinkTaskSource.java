package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.sydara.sydara.v2.app.DynamicLinkInfo;

import app.update.DynamicLinkCompleteListener;
import app.update.DynamicLinkInteractor;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Emits the link info read from a dynamic link lookup once its task completes (see
 * DynamicLinkCompleteListener, which also hands the info to the interactor's pending link).
 */
public final class DynamicLinkTaskSource implements SingleOnSubscribe<DynamicLinkInfo> {
    public final Task<PendingDynamicLinkData> task;
    public final DynamicLinkInteractor interactor;

    public DynamicLinkTaskSource(Task<PendingDynamicLinkData> task, DynamicLinkInteractor interactor) {
        this.task = task;
        this.interactor = interactor;
    }

    @Override
    public void subscribe(SingleEmitter<DynamicLinkInfo> emitter) {
        this.task.addOnCompleteListener(new DynamicLinkCompleteListener(emitter, this.interactor));
    }
}
