/*
 * Returns the process-wide android.webkit CookieManager from getInstance rather than building one,
 * so every call yields the same object.
 */
package app.di;

import android.webkit.CookieManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CookieManagerProvider extends Lambda implements Function0 {
    public static final CookieManagerProvider instance = new CookieManagerProvider();

    public CookieManagerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return CookieManager.getInstance();
    }
}
