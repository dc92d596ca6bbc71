/*
 * Configures a Firebase DynamicLink.Builder for one short link: the deep link with its action type
 * and arguments, the link domain, Android and iOS app parameters, and social preview tags.
 * ShortLinkTask creates one instance per subscription and invokes it on a fresh builder before it
 * requests the short link. Every value it applies is fixed at construction.
 */
package app.update;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import kotlin.jvm.internal.Lambda;

import com.sydara.sydara.v2.app.DynamicLinkActionType;

import kotlin.Unit;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ShortLinkBuilder extends Lambda implements Function1 {

    public final DynamicLinkActionType actionType;
    public final String urlArguments;
    public final Context context;
    public final int minVersion;
    public final String socialTitle;
    public final String socialDescription;
    public final String socialImageUrl;

    @Override
    public Object invoke(Object receiver) {
        DynamicLink.Builder dynamicLinkBuilder = (DynamicLink.Builder) receiver;
        Intrinsics.checkNotNullParameter(dynamicLinkBuilder, "$this$shortLinkAsync");
        // urlArguments is appended as it is after '&', so callers must pass already-encoded
        // key=value pairs. For example, "itemId=5&overlayId=7" adds both parameters after
        // actionType, and DynamicLinkCompleteListener later reads them back as query parameters.
        Uri link = Uri.parse("https://www.shop.example/applink?actionType=" + actionType.getActionName() + "&" + urlArguments);
        dynamicLinkBuilder.setLink(link);
        String value = "https://link.shop.example";
        // The patterns only match app.goo.gl or page.link hosts; this prefix matches neither, so
        // only setDomainUriPrefix applies.
        if (value.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || value.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            dynamicLinkBuilder.setDynamicLinkDomain(value.replace("https://", ""));
        }
        dynamicLinkBuilder.setDomainUriPrefix(value);
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        int n = minVersion;
        Intrinsics.checkParameterIsNotNull(dynamicLinkBuilder, "$this$androidParameters");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", packageName);
        androidParameters.putInt("amv", n);
        // The minimum Android version code comes from minVersion, which is 1 unless the caller
        // passed another value; the package name is this app's own.
        dynamicLinkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(packageName).setMinimumVersion(n).build());
        Intrinsics.checkParameterIsNotNull(dynamicLinkBuilder, "$this$iosParameters");
        Intrinsics.checkParameterIsNotNull("shopapp.app", "bundleId");
        Bundle iosParameters = new Bundle();
        iosParameters.putString("ibi", "shopapp.app");
        iosParameters.putString("isi", "APP_STORE_ID");
        iosParameters.putString("imv", "");
        dynamicLinkBuilder.setIosParameters(new DynamicLink.IosParameters.Builder("shopapp.app").setAppStoreId("APP_STORE_ID").setMinimumVersion("").build());
        String title = socialTitle;
        String description = socialDescription;
        String imageUrl = socialImageUrl;
        Intrinsics.checkParameterIsNotNull(dynamicLinkBuilder, "$this$socialMetaTagParameters");
        Bundle socialParameters = new Bundle();
        // A null title or description becomes an empty string, so both meta tags are always set.
        if (title == null) {
            title = "";
        }
        socialParameters.putString("st", title);
        if (description == null) {
            description = "";
        }
        socialParameters.putString("sd", description);
        Uri uri = null;
        // Uri.parse throws on a null string; the catch turns a null or unparsable image URL into
        // no image, and the tag builder then skips setImageUrl.
        try {
            uri = Uri.parse(imageUrl);
        } catch (Exception ignored) {
        }
        Uri uri2 = uri;
        if (uri2 != null) {
            socialParameters.putParcelable("si", uri2);
        }
        dynamicLinkBuilder.setSocialMetaTagParameters(uri2 != null ? new DynamicLink.SocialMetaTagParameters.Builder().setTitle(title).setDescription(description).setImageUrl(uri2).build() : new DynamicLink.SocialMetaTagParameters.Builder().setTitle(title).setDescription(description).build());
        // Returns Unit because the builder is changed in place.
        return Unit.INSTANCE;
    }

    public ShortLinkBuilder(DynamicLinkActionType actionType,
                            String urlArguments,
                            Context context,
                            int minVersion,
                            String socialTitle,
                            String socialDescription,
                            String socialImageUrl) {
        super(1);
        this.actionType = actionType;
        this.urlArguments = urlArguments;
        this.context = context;
        this.minVersion = minVersion;
        this.socialTitle = socialTitle;
        this.socialDescription = socialDescription;
        this.socialImageUrl = socialImageUrl;
    }
}
