package app.update;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;

import text.matching.StringContainsKt;

public final class AndroidConfig extends AppConfig {
  public final int schemaVersion = 3;
  public final String userAgent;
  public final String appName;
  /** The client name that the token endpoint knows this app by: the app name. */
  public final String clientId;
  /** The client secret sent with token requests, from the app's resources (empty when none is set). */
  public final String secret;

  public AndroidConfig(Context context) {
    super(context);
    // The "f" is stripped from the version and a zero-padded build code is appended: "2.59f" and
    // 218 give "ShopApp_Android/2.59.0218".
    StringBuilder stringBuilder =
        new StringBuilder("ShopApp_Android/")
            .append(StringContainsKt.replace(version, "f", "", false, 4))
            .append('.');
    // %04d pads to at least four digits and never truncates, so 12345 stays "12345".
    String s = String.format(Locale.ROOT, "%04d", Arrays.copyOf(new Object[] {versionCode}, 1));
    Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(locale, this, *args)");
    userAgent = stringBuilder.append(s).toString();
    appName = "ShopApp.Android";
    clientId = appName;
    secret = context.getString(com.sydara.sydara.R.string.auth_client_secret);
  }
}
