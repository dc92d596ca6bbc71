/*
 * Coordinates dynamic links for the app. It holds the latest received link in a BehaviorProcessor
 * that DynamicLinkCompleteListener fills, and resolves links that carry a share token against the
 * user's details. It also updates or clears the held link, and builds short links through
 * ShortLinkTask. Link creation returns a Single that does nothing until it is subscribed.
 */
package app.update;

import android.content.Context;
import android.net.Uri;

import app.account.AccountViewModel;
import q.ActionDispatcher;
import app.friends.DynamicLinkHandler;
import app.sharing.SharingInteractor;

import com.sydara.sydara.v2.app.DynamicLinkActionType;
import com.sydara.sydara.v2.app.DynamicLinkInfo;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.Single;






import io.reactivex.processors.BehaviorProcessor;

public final class DynamicLinkInteractor {
    public final Context context;
    public final FirebaseDynamicLinks dynamicLinks;
    public final AccountViewModel userDetailsInteractor;
    public final DynamicLinkHandler friendsInteractor;
    public final SharingInteractor sharedShoppingListInteractor;
    /**
     * Replays its latest value to new subscribers and starts empty, so getValue is null until a
     * link has been read or cleared.
     */
    public final BehaviorProcessor<DynamicLinkInfo> pendingLinkInfo;
    public final SimpleDateFormat dateFormat;

    public final Single<DynamicLinkInfo> resolveLinkInfo(DynamicLinkInfo info) {
        Intrinsics.checkNotNullParameter(info, "linkInfo");
        // A non-empty share token leads to the user-details stream, flat-mapped with an
        // ActionDispatcher built from this interactor and the info; the subscription runs on the
        // io scheduler.
        if (info.shareToken != null && info.shareToken.length() != 0) {
            return userDetailsInteractor.observeUserDetails()
                    .flatMap((io.reactivex.functions.Function) new ActionDispatcher(this, info))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        } else {
            // With a null or empty token, the same info is emitted at once.
            return new io.reactivex.internal.operators.single.SingleJust<>(info);
        }
    }

    public final void updatePendingLink(DynamicLinkInfo.InvitationStatus invitationStatus) {
        DynamicLinkInfo dynamicLinkInfo = this.pendingLinkInfo.getValue();
        // Nothing happens when no link is held yet or when the held link is not an invitation;
        // this includes the all-null info that clearPendingLink pushes.
        if (dynamicLinkInfo != null) {
            DynamicLinkActionType actionType = dynamicLinkInfo.actionType;
            if (actionType != null && actionType.isInvitation()) {
                // Republishes a copy with only the invitation status replaced, so subscribers
                // receive the change as a new value.
                this.pendingLinkInfo.onNext(
                        new DynamicLinkInfo(dynamicLinkInfo.actionType, dynamicLinkInfo.brochureId,
                                dynamicLinkInfo.overlayId, dynamicLinkInfo.shareToken, dynamicLinkInfo.resetPasswordToken,
                                dynamicLinkInfo.shoppingListId, invitationStatus, dynamicLinkInfo.email));
            }
        }
    }

    public final Single<Uri> createShortLink(
            Context context,
            DynamicLinkActionType actionType,
            String urlArguments,
            String socialTitle,
            String socialDescription,
            String socialImageUrl,
            int minVersion) {
        // SingleCreate defers the work: each subscription runs ShortLinkTask.subscribe once and
        // starts its own link request.
        return new io.reactivex.internal.operators.single.SingleCreate<>(new ShortLinkTask(
                this, actionType, urlArguments, context, minVersion,
                socialTitle, socialDescription, socialImageUrl));
    }

    /** {@link #createShortLink} with the default minVersion 1. */
    public final Single<Uri> createLink(
            Context context,
            DynamicLinkActionType actionType,
            String urlArguments,
            String socialTitle,
            String socialDescription,
            String socialImageUrl) {
        return createShortLink(context, actionType, urlArguments, socialTitle, socialDescription,
                socialImageUrl, 1);
    }

    public static Single createShortLink$default(
            DynamicLinkInteractor receiver,
            Context context,
            DynamicLinkActionType actionType,
            String urlArguments,
            String socialTitle,
            String socialDescription,
            String socialImageUrl,
            int minVersion,
            int defaultsMask) {
        // Only bit 0x40 of the mask is checked, and when it is set minVersion becomes 1. For
        // example, minVersion 7 with mask 0x40 builds a link with minimum version 1. Other bits
        // are ignored.
        return receiver.createShortLink(
                context,
                actionType,
                urlArguments,
                socialTitle,
                socialDescription,
                socialImageUrl,
                (defaultsMask & 0x40) != 0 ? 1 : minVersion);
    }

    public final void clearPendingLink() {
        // Clearing pushes an all-default info instead of removing the value, so subscribers
        // receive an empty link and getValue stays non-null afterwards.
        this.pendingLinkInfo.onNext(new DynamicLinkInfo(null, null, null, null, null, null, null, null, 255));
    }

    public DynamicLinkInteractor(
            Context context,
            FirebaseDynamicLinks dynamicLinks,
            AccountViewModel userDetailsInteractor,
            DynamicLinkHandler friendsInteractor,
            SharingInteractor sharedShoppingListInteractor) {
        Intrinsics.checkNotNullParameter(dynamicLinks, "dynamicLinks");
        Intrinsics.checkNotNullParameter(userDetailsInteractor, "userDetailsInteractor");
        Intrinsics.checkNotNullParameter(friendsInteractor, "friendsInteractor");
        Intrinsics.checkNotNullParameter(sharedShoppingListInteractor, "sharedShoppingListInteractor");
        this.context = context;
        this.dynamicLinks = dynamicLinks;
        this.userDetailsInteractor = userDetailsInteractor;
        this.friendsInteractor = friendsInteractor;
        this.sharedShoppingListInteractor = sharedShoppingListInteractor;
        this.pendingLinkInfo = BehaviorProcessor.create();
        this.dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
    }

    /** updatePendingLink under the name the friend and invitation tasks call it by. */
    public final void updateInvitationStatus(DynamicLinkInfo.InvitationStatus invitationStatus) {
        updatePendingLink(invitationStatus);
    }

    /**
     * resolveLinkInfo under the name onboarding calls it by: once the user has a name, a link that waited for
     * GUEST_NAME_REQUIRED is resolved again and its invitation accepted.
     */
    public final Single<DynamicLinkInfo> handleLink(DynamicLinkInfo info) {
        return resolveLinkInfo(info);
    }
}
