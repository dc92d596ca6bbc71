/*
 * Turns a share Resource into a user-facing action. A Stamped resource shows a connection-error
 * toast, and an Empty one does nothing. A Success resource runs one of four paths chosen by the
 * ordinal of its SourceItem type: send the link to a fixed app package, offer it through the
 * system chooser, show it in a QR dialog, or open the friends dialog. shareText$default builds the
 * plain-text chooser intent used by the second path.
 */
package app.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.sharing.dialogs.ShareFriendsDialogFragment;
import app.sharing.dialogs.ShareLinkQrDialog;
import com.sydara.sydara.R;
import share.SourceItem;

public final class ShareHelper {
    public static void share$default(Resource resource, Context context, FragmentManager fragmentManager, Integer num, Integer num2, int i) {
        // Bits 2 and 4 of the mask reset the fragment manager and the chooser title to null. For
        // example, i = 6 clears both.
        if ((i & 2) != 0) {
            fragmentManager = null;
        }
        if ((i & 4) != 0) {
            num = null;
        }
        // A null context makes the whole call do nothing.
        if (context != null) {
            if (resource instanceof Resource.Stamped) {
                ContextUtilsKt.showToastRes(context, R.string.connection_error, 0, null, 0, 0, 30);
            } else if (resource instanceof Resource.Empty) {
            } else {
                if (resource instanceof Resource.Success) {
                    Resource.Success sourceItem = (Resource.Success) resource;
                    // Dispatch uses the ordinal, so reordering the constants of the SourceItem
                    // type changes which path runs.
                    int index = ((SourceItem) sourceItem.value).type.ordinal();
                    if (index == 0) {
                        String link = ((SourceItem) sourceItem.value).link;
                        Intent whatsapp = new Intent("android.intent.action.SEND");
                        whatsapp.setType("text/plain");
                        whatsapp.setPackage("com.whatsapp");
                        whatsapp.putExtra("android.intent.extra.TEXT", link);
                        try {
                            context.startActivity(whatsapp);
                        } catch (ActivityNotFoundException ex) {
                            String waNotInstalled = context.getString(R.string.whatsapp_is_not_installed);
                            tf.b_2.g(waNotInstalled, "getString(R.string.whatsapp_is_not_installed)");
                            ContextUtilsKt.showToast(context, waNotInstalled, 1, null, 0, 0);
                        }
                    } else if (index == 1) {
                        // Mask 2 keeps the chooser title at R.string.action_share, while num is
                        // passed along as the optional extra title.
                        shareText$default(context, ((SourceItem) sourceItem.value).link, 0, num, 2);
                    } else if (index == 2) {
                        // Without a fragment manager, the QR path and the friends path do nothing.
                        if (fragmentManager != null) {
                            ShareLinkQrDialog dialog = new ShareLinkQrDialog();
                            String link = ((SourceItem) sourceItem.value).link;
                            tf.b_2.h(link, "link");
                            Bundle arguments = new Bundle();
                            arguments.putString("link", link);
                            dialog.setArguments(arguments);
                            dialog.show(fragmentManager, "shopping_share_link_qr");
                        }
                    } else if (index != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    } else if (fragmentManager != null) {
                        new ShareFriendsDialogFragment().show(fragmentManager, "shopping_share_friends");
                    }
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        }
    }

    public static void shareText$default(Context context, String str, int i, Integer num, int i2) {
        // Mask bit 2 applies the default chooser title, and bit 4 drops the extra title. A
        // non-null num is resolved as a string resource and set as EXTRA_TITLE.
        if ((i2 & 2) != 0) {
            i = R.string.action_share;
        }
        if ((i2 & 4) != 0) {
            num = null;
        }
        tf.b_2.h(context, "<this>");
        tf.b_2.h(str, "text");
        Intent action = new Intent("android.intent.action.SEND");
        action.setType("text/plain");
        action.putExtra("android.intent.extra.TEXT", str);
        if (num != null) {
            int intValue = num.intValue();
            action.putExtra("android.intent.extra.TITLE", context.getString(intValue));
        }
        // The chooser title comes from context.getString(i), so i must be a valid string resource
        // id.
        context.startActivity(Intent.createChooser(action, context.getString(i)));
    }
}
