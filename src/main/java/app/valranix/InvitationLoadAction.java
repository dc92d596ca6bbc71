/*
 * No-argument task that subscribes to the invitation Single built in ValraNixViewModel's
 * constructor and returns the Disposable, which the constructor hands to addDisposable. Results
 * are delivered on the Android main thread. Success goes to InvitationLoadedHandler, which stores
 * the invitation, and failure goes to InvitationErrorHandler, which ends the flow.
 */
package app.valranix;

import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.internal.operators.single.SingleObserveOn;

public final class InvitationLoadAction extends Lambda implements Function0 {
    public final Single<ShareInvitation> single;
    public final ValraNixViewModel viewModel;

    @Override
    public Object invoke() {
        Single<ShareInvitation> source = this.single;
        // Delivery has to be moved to the main thread because both handlers call
        // LiveData.setValue, which must only run there.
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(source);
        ValraNixViewModel valraNixViewModel = this.viewModel;
        return SubscribersKt.subscribeBy(new SingleObserveOn<>(source, scheduler), new InvitationErrorHandler(valraNixViewModel), new InvitationLoadedHandler(valraNixViewModel));
    }

    public InvitationLoadAction(Single<ShareInvitation> single, ValraNixViewModel valraNixViewModel) {
        super(0);
        this.single = single;
        this.viewModel = valraNixViewModel;
    }
}
