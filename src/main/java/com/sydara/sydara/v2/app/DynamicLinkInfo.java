/*
 * Immutable value holding the data a dynamic link can carry, any of which may be null: an action
 * type, brochure, overlay and shopping list ids, share and reset-password tokens, an invitation
 * status and an email. equals, hashCode and toString cover those eight fields. hasNoActionType is
 * derived from actionType, so it is covered indirectly. A mask constructor lets callers null out
 * chosen arguments, and the no-argument constructor uses it to build an instance with every field
 * null.
 */
package com.sydara.sydara.v2.app;

import android.support.v4.media.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicLinkInfo {

    public final DynamicLinkActionType actionType;
    public final Long brochureId;
    public final InvitationStatus invitationStatus;
    public final String email;
    public final boolean hasNoActionType;
    public final Long overlayId;
    public final String resetPasswordToken;
    public final String shareToken;
    public final Long shoppingListId;

    public enum InvitationStatus {
        GUEST_NAME_REQUIRED,
        AUTO_ACCEPTING,
        ACCEPTED
    }

    public DynamicLinkInfo() {
        // 255 sets all eight mask bits (1+2+4+8+16+32+64+128). Every argument is dropped, so all
        // fields are null and hasNoActionType is true.
        this(null, null, null, null, null, null, null, null, 255);
    }

    public DynamicLinkInfo(DynamicLinkActionType actionType, Long brochureId, Long overlayId, String shareToken, String resetPasswordToken, Long shoppingListId, InvitationStatus invitationStatus, String email) {
        // Arguments are stored as given, and every field accepts null.
        this.actionType = actionType;
        this.brochureId = brochureId;
        this.overlayId = overlayId;
        this.shareToken = shareToken;
        this.resetPasswordToken = resetPasswordToken;
        this.shoppingListId = shoppingListId;
        this.invitationStatus = invitationStatus;
        this.email = email;
        // Derived once from the final actionType, so it cannot fall out of step with it.
        this.hasNoActionType = actionType == null;
    }

    // The invitation status argument is passed on unless bit 64 of the mask is set.
    public DynamicLinkInfo(DynamicLinkActionType actionType, Long brochureId, Long overlayId, String shareToken, String resetPasswordToken, Long shoppingListId, InvitationStatus invitationStatus, String email, int mask) {
        // Mask bits null out arguments: 1 actionType, 2 brochureId, 4 overlayId, 8 shareToken, 16
        // resetPasswordToken, 32 shoppingListId, 64 invitationStatus, 128 email. For example,
        // mask 129 nulls actionType and email.
        this((mask & 1) != 0 ? null : actionType, (mask & 2) != 0 ? null : brochureId, (mask & 4) != 0 ? null : overlayId, (mask & 8) != 0 ? null : shareToken, (mask & 16) != 0 ? null : resetPasswordToken, (mask & 32) != 0 ? null : shoppingListId, (mask & 64) != 0 ? null : invitationStatus, (mask & 128) != 0 ? null : email);
    }

    @Override
    public int hashCode() {
        int hashCode;
        DynamicLinkActionType actionType = this.actionType;
        // Folds the fields in constructor order with a multiplier of 31 and uses 0 for null. For
        // example, an instance with only email "a" set hashes to 97: every earlier term is 0, and
        // email is added last without a multiply.
        int hashCode1 = (actionType != null ? actionType.hashCode() : 0) * 31;
        Long brochureId = this.brochureId;
        int hashCode2 = (hashCode1 + (brochureId != null ? brochureId.hashCode() : 0)) * 31;
        Long overlayId = this.overlayId;
        int hashCode3 = (hashCode2 + (overlayId != null ? overlayId.hashCode() : 0)) * 31;
        String shareToken = this.shareToken;
        int hashCode4 = (hashCode3 + (shareToken != null ? shareToken.hashCode() : 0)) * 31;
        String resetPasswordToken = this.resetPasswordToken;
        int hashCode5 = (hashCode4 + (resetPasswordToken != null ? resetPasswordToken.hashCode() : 0)) * 31;
        Long shoppingListId = this.shoppingListId;
        int hashCode6 = (hashCode5 + (shoppingListId != null ? shoppingListId.hashCode() : 0)) * 31;
        // InvitationStatus uses Enum.hashCode, which is identity-based, so hash values can differ
        // between process runs. Keep them out of persisted data.
        InvitationStatus invitationStatus = this.invitationStatus;
        int hashCode7 = (hashCode6 + (invitationStatus != null ? invitationStatus.hashCode() : 0)) * 31;
        String email = this.email;
        if (email != null) {
            hashCode = email.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode7 + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("DynamicLinkInfo(actionType=");
        builder.append(this.actionType);
        builder.append(", brochureId=");
        builder.append(this.brochureId);
        builder.append(", overlayId=");
        builder.append(this.overlayId);
        builder.append(", shareToken=");
        builder.append(this.shareToken);
        builder.append(", resetPasswordToken=");
        builder.append(this.resetPasswordToken);
        builder.append(", shoppingListId=");
        builder.append(this.shoppingListId);
        builder.append(", invitationStatus=");
        builder.append(this.invitationStatus);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are checked in the same order as in hashCode. actionType and invitationStatus are
        // compared by reference and the rest with a null-safe equals, so two Long ids with the
        // same value in different boxes still match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicLinkInfo)) {
            return false;
        }
        DynamicLinkInfo other = (DynamicLinkInfo) obj;
        if (this.actionType != other.actionType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brochureId, other.brochureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlayId, other.overlayId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareToken, other.shareToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resetPasswordToken, other.resetPasswordToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shoppingListId, other.shoppingListId)) {
            return false;
        }
        if (this.invitationStatus != other.invitationStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        return true;
    }
}
