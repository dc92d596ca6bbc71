/*
 * WebView with JavaScript and DOM storage turned on that reports page loading through
 * onWebsiteLoadingListener, driven by the chrome client's progress. The listener gets true while
 * progress is below 100 and false once it reaches 100. At that point the loaded flag latches and
 * silences further reports until setLoaded(false) clears it.
 */
package com.sydara.sydara.v2.ui.brochure.product;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public final class ProductInfoWebView extends WebView {
    public boolean loaded;

    @Nullable
    public Function1<? super Boolean, kotlin.Unit> onWebsiteLoadingListener;

    public ProductInfoWebView(@Nullable Context context) {
        super(context);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(@NonNull WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (!ProductInfoWebView.this.loaded) {
                    ProductInfoWebView.this.loaded = newProgress >= 100;

                    Function1 listener = ProductInfoWebView.this.onWebsiteLoadingListener;
                    if (listener != null)
                        listener.invoke(!ProductInfoWebView.this.loaded);
                }
            }
        });

        // A plain WebViewClient keeps links opening inside this view rather than handing them to
        // another app.
        setWebViewClient(new WebViewClient());
    }

    @Nullable
    public final Function1<Boolean, kotlin.Unit> getOnWebsiteLoadingListener() {
        return (Function1<Boolean, kotlin.Unit>) this.onWebsiteLoadingListener;
    }

    /**
     * Setting false re-arms the progress reports for the next page load.
     */
    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final void setOnWebsiteLoadingListener(@Nullable Function1<? super Boolean, kotlin.Unit> listener) {
        this.onWebsiteLoadingListener = listener;
    }
}
