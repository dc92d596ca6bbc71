/*
 * No-argument function object that has Firebase Dynamic Links resolve the stored link through the
 * view model's DynamicLinkInteractor, maps the result with DynamicLinkResultMapper, and hands it
 * as a Completable to fk.a_2.f.
 */
package app.main;

import android.net.Uri;

import java.util.Objects;

import app.links.DynamicLinkResultMapper;
import app.tasks.DynamicLinkTaskSource;
import app.update.DynamicLinkInteractor;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResolveDynamicLinkAction extends Lambda implements Function0 {

    public final MainViewModel viewModel;
    public final String link;

    public ResolveDynamicLinkAction(MainViewModel viewModel, String link) {
        super(0);
        this.viewModel = viewModel;
        this.link = link;
    }

    @Override
    public Object invoke() {
        DynamicLinkInteractor interactor = viewModel.appState;
        String targetLink = link;
        Objects.requireNonNull(interactor);
        Intrinsics.checkNotNullParameter(targetLink, "link");
        // getDynamicLink starts the lookup now and returns a Task; the checks above make a null
        // interactor or link fail before it.
        Task<PendingDynamicLinkData> task = interactor.dynamicLinks.getDynamicLink(Uri.parse(targetLink));
        Intrinsics.checkNotNullExpressionValue(task, "dynamicLinks.getDynamicLink(Uri.parse(link))");
        DynamicLinkTaskSource source = new DynamicLinkTaskSource(task, interactor);
        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleCreate<>(source).flatMap(new DynamicLinkResultMapper(interactor));
        // CompletableFromSingle drops the mapped value and keeps only success or error.
        // SingleCreate calls DynamicLinkTaskSource only once subscribed.
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single), null, null, 3);
    }
}
