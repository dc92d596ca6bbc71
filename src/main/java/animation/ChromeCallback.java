package animation;

import com.sydara.sydara.v2.ui.base.view.SydaraWebView;

/**
 * Forwards a failure to onLocationSettingsFailed and a result to onLocationSettingsSucceeded.
 */
public final class ChromeCallback implements ob.f_2, ob.e_2 {
    public final SydaraWebView.ChromeClient chromeClient;

    // the int argument is not used
    public ChromeCallback(SydaraWebView.ChromeClient chromeClient, int i) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void a(Exception exc) {
        SydaraWebView.ChromeClient.onLocationSettingsFailed(this.chromeClient, exc);
    }

    @Override
    public void b(Object result) {
        // A result that is not an fb.e_2 throws ClassCastException.
        SydaraWebView.ChromeClient.onLocationSettingsSucceeded(this.chromeClient, (fb.e_2) result);
    }
}
