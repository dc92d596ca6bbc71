/*
 * Relays the outcome of a Play services location-settings task to the web view's chrome client,
 * with one object acting as both listeners. Success passes the LocationSettingsResponse and
 * failure passes the exception, each through a static ChromeClient method.
 */
package animation;

import com.sydara.sydara.v2.ui.base.view.SydaraWebView;

public final class ChromeCallback implements com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnFailureListener {
    public final SydaraWebView.ChromeClient chromeClient;

    // the int argument is not used
    public ChromeCallback(SydaraWebView.ChromeClient chromeClient, int i) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onFailure(Exception exc) {
        SydaraWebView.ChromeClient.onLocationSettingsFailed(this.chromeClient, exc);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the task yields a LocationSettingsResponse; any other result type
        // throws ClassCastException here.
        SydaraWebView.ChromeClient.onLocationSettingsSucceeded(this.chromeClient, (com.google.android.gms.location.LocationSettingsResponse) result);
    }
}
