/*
 * Turns a finished Firebase Dynamic Links task into one result on an RxJava SingleEmitter, in one
 * of two modes chosen by constructor argument order. In mode 0 the task holds a received pending
 * link, whose query parameters are parsed into a DynamicLinkInfo; that info is first pushed to the
 * interactor's pendingLinkInfo stream and then emitted. In mode 1 the task holds a newly built
 * short link, and either its Uri or an error is emitted. Each branch ends in one onSuccess or
 * onError call.
 */
package app.update;

import android.net.Uri;

import com.sydara.sydara.v2.app.DynamicLinkActionType;
import com.sydara.sydara.v2.app.DynamicLinkInfo;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

import io.reactivex.SingleEmitter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import text.matching.NumberParser;
import text.matching.StringContainsKt;

public final class DynamicLinkCompleteListener implements OnCompleteListener {
    // 0 reads a received dynamic link, 1 delivers a newly built short link
    public final int mode;
    public final SingleEmitter emitter;
    public final DynamicLinkInteractor interactor;

    @Override
    public final void onComplete(Task task) {
        int mode = this.mode;
        Uri shortLinkUri = null;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Object result;
                    try {
                        // getResult is only reached for successful tasks; any exception it still
                        // throws is treated as no link data.
                        result = task.getResult();
                        if (result == null) {
                            result = null;
                        }
                    } catch (Exception e) {
                        result = null;
                    }
                    PendingDynamicLinkData dynamicLinkResult = (PendingDynamicLinkData) result;
                    DynamicLinkData shortLink;
                    String url;
                    Uri uri;
                    // A missing result and a result without a link both fall through to the
                    // all-defaults info below rather than to an error.
                    if (dynamicLinkResult != null && dynamicLinkResult.getLink() != null) {
                        uri = dynamicLinkResult.getLink();
                    } else {
                        uri = null;
                    }
                    DynamicLinkInfo dynamicLinkInfo;
                    if (uri != null) {
                        String q = uri.getQueryParameter("itemId");
                        // Numeric parameters go through parseLongOrNull, and an absent parameter
                        // stays null without parsing. Going by the field order that
                        // updatePendingLink copies, itemId fills brochureId and token fills
                        // resetPasswordToken.
                        Long l2 = q == null ? null : NumberParser.parseLongOrNull(q);
                        String q2 = uri.getQueryParameter("overlayId");
                        Long l3 = q2 == null ? null : NumberParser.parseLongOrNull(q2);
                        String q3 = uri.getQueryParameter("shareToken");
                        String q4 = uri.getQueryParameter("token");
                        String q5 = uri.getQueryParameter("shoppingListId");
                        Long l4 = q5 == null ? null : NumberParser.parseLongOrNull(q5);
                        String q6 = uri.getQueryParameter("email");
                        DynamicLinkActionType.Companion companion = DynamicLinkActionType.Companion;
                        String q7 = uri.getQueryParameter("actionType");
                        Objects.requireNonNull(companion);
                        DynamicLinkActionType matched = null;
                        // Action names are compared in the declaration order of values(); the
                        // first match wins, and no match leaves the action type null.
                        for (DynamicLinkActionType type : DynamicLinkActionType.values()) {
                            if (StringContainsKt.equalsIgnoreCase(type.getActionName(), q7, true)) {
                                matched = type;
                                break;
                            }
                        }
                        // An invitation without a share token is not accepted.
                        DynamicLinkActionType actionType = matched == null
                                || (matched.isInvitation() && (q3 == null || q3.length() == 0)) ? null : matched;
                        // The last argument is a defaults mask, as in createShortLink$default: 64
                        // (0x40) selects the default only for the seventh value, the invitation
                        // status, which is passed as null.
                        dynamicLinkInfo = new DynamicLinkInfo(actionType, l2, l3, q3, q4, l4, null, q6, 64);
                    } else {
                        // Mask 255 sets all eight low bits, so every field takes its default; a
                        // successful task without a link still yields this empty info rather than
                        // an error.
                        dynamicLinkInfo = new DynamicLinkInfo(null, null, null, null, null, null, null, null, 255);
                    }
                    // Because this runs before onSuccess, a subscriber reacting to the single
                    // already finds this info as the processor's latest value.
                    interactor.pendingLinkInfo.onNext(dynamicLinkInfo);
                    emitter.onSuccess(dynamicLinkInfo);
                } else {
                    // The task's own exception is dropped; a failed read always surfaces as this
                    // IOException.
                    emitter.onError(new IOException("Dynamic link not available"));
                }
                return;
            }
            default: {
                Exception exception;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Object result;
                    try {
                        result = task.getResult();
                    } catch (Exception e) {
                        result = null;
                    }
                    ShortDynamicLink shortLinkResult = (ShortDynamicLink) result;
                    if (shortLinkResult != null) {
                        shortLinkUri = shortLinkResult.getShortLink();
                    }
                    // A successful task whose result has no short link, or whose getResult threw,
                    // ends as a NullPointerException.
                    if (shortLinkUri != null) {
                        emitter.onSuccess(shortLinkUri);
                        return;
                    }
                    exception = new NullPointerException();
                } else {
                    // A failed task reports its own exception, or a bare RuntimeException when it
                    // carries none.
                    exception = task.getException();
                    if (exception == null) {
                        exception = new RuntimeException();
                    }
                }
                emitter.onError(exception);
                return;
            }
        }
    }

    public DynamicLinkCompleteListener(SingleEmitter emitter, DynamicLinkInteractor dynamicLinkInteractor) {
        // Argument order (emitter, interactor) selects mode 0; the reverse order, used by
        // ShortLinkTask, selects mode 1.
        mode = 0;
        this.emitter = emitter;
        interactor = dynamicLinkInteractor;
    }

    public DynamicLinkCompleteListener(DynamicLinkInteractor dynamicLinkInteractor, SingleEmitter emitter) {
        mode = 1;
        interactor = dynamicLinkInteractor;
        this.emitter = emitter;
    }
}
