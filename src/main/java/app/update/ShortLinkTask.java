/*
 * Runs one short-link request for each subscription to the Single that
 * DynamicLinkInteractor.createShortLink returns. subscribe builds a DynamicLink.Builder and lets
 * ShortLinkBuilder fill it from the stored arguments. It then starts the request and attaches a
 * mode-1 DynamicLinkCompleteListener, which completes the emitter on the main thread.
 */
package app.update;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.sydara.sydara.v2.app.DynamicLinkActionType;


import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class ShortLinkTask implements SingleOnSubscribe {
    public final DynamicLinkInteractor interactor;
    public final DynamicLinkActionType actionType;
    public final String urlArguments;
    public final Context context;
    public final int minVersion;
    public final String socialTitle;
    public final String socialDescription;
    public final String socialImageUrl;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        DynamicLinkInteractor interactor = this.interactor;
        DynamicLinkActionType actionType = this.actionType;
        String urlArguments = this.urlArguments;
        Context context = this.context;
        int minVersion = this.minVersion;
        String socialTitle = this.socialTitle;
        String socialDescription = this.socialDescription;
        String socialImageUrl = this.socialImageUrl;

        // actionType, urlArguments and context must be non-null; the social strings may be null,
        // and ShortLinkBuilder turns them into empty tags or no image.
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        Intrinsics.checkNotNullParameter(actionType, "$actionType");
        Intrinsics.checkNotNullParameter(urlArguments, "$urlArguments");
        Intrinsics.checkNotNullParameter(context, "$context");
        // interactor.dynamicLinks is only checked for null; the builder itself comes from
        // FirebaseDynamicLinks.getInstance().
        FirebaseDynamicLinks receiver = interactor.dynamicLinks;
        ShortLinkBuilder builder = new ShortLinkBuilder(
                actionType,
                urlArguments,
                context,
                minVersion,
                socialTitle,
                socialDescription,
                socialImageUrl
        );
        Intrinsics.checkParameterIsNotNull(receiver, "$this$shortLinkAsync");
        DynamicLink.Builder dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        Intrinsics.checkExpressionValueIsNotNull(dynamicLinkBuilder, "FirebaseDynamicLinks.get\u2026nce().createDynamicLink()");
        // All settings are applied before buildShortDynamicLink, which reads the builder's state
        // at that call.
        builder.invoke(dynamicLinkBuilder);
        // A missing API key or FDL domain throws from subscribe before any request is made; the
        // request asks for the short suffix (2).
        Task task = dynamicLinkBuilder.buildShortDynamicLink(2);
        Intrinsics.checkExpressionValueIsNotNull(task, "builder.buildShortDynamicLink(suffix)");
        // The (interactor, emitter) order selects mode 1. Because the listener is registered on
        // MAIN_THREAD, onSuccess or onError reaches subscribers on the main thread.
        DynamicLinkCompleteListener listener = new DynamicLinkCompleteListener(interactor, emitter);
        ((Task) task).addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /**
     * Only stores the values; nothing runs until subscribe.
     */
    public ShortLinkTask(DynamicLinkInteractor interactor, DynamicLinkActionType actionType, String urlArguments, Context context, int minVesion, String socialTitle, String socialDescription, String socialImageUrl) {
        this.interactor = interactor;
        this.actionType = actionType;
        this.urlArguments = urlArguments;
        this.context = context;
        this.minVersion = minVesion;
        this.socialTitle = socialTitle;
        this.socialDescription = socialDescription;
        this.socialImageUrl = socialImageUrl;
    }
}
