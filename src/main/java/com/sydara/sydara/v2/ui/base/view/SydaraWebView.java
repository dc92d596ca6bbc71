/*
 * A WebView with JavaScript, DOM storage, file and content access and geolocation on. Its
 * ViewClient forwards page start, finish and error events to optional callbacks, and hands links
 * outside its domain to a listener. Its ChromeClient grants media and location requests only to
 * that domain, runs the runtime-permission and location-settings flow, and opens an image picker.
 * Both flows work through a host Fragment, which must pass its onRequestPermissionsResult and
 * onActivityResult back to the ChromeClient. The request codes are 1 for permissions, 2 for the
 * file chooser and 3 for settings.
 */
package com.sydara.sydara.v2.ui.base.view;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.sydara.sydara.R;
import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.common.ContextUtilsKt;

public final class SydaraWebView extends WebView {
    /**
     * Called after every scroll with the new and old horizontal and vertical offsets.
     */
    public Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onScrollChangeListener;
    public ChromeClient chromeClient;
    public ViewClient viewClient;

    public SydaraWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each instance gets its own random tag.
        setTag(UUID.randomUUID().toString());
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);

        // Goes through setViewClient so the viewClient field and the client WebView uses are the
        // same object; isOwnOrigin reads the domain through that field.
        setViewClient(
            new ViewClient()
        );
        // setChromeClient also points the client back at this view, which its origin checks need.
        setChromeClient(
            new ChromeClient(getContext())
        );

        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Read into a local once, so the null check and the call see the same listener.
        Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> listener = onScrollChangeListener;
        if (listener != null) {
            listener.invoke(l, t, oldl, oldt);
        }
    }

    public final ViewClient getViewClient() {
        return viewClient;
    }

    public final void setViewClient(ViewClient value) {
        viewClient = value;
        setWebViewClient(value);
    }

    @SuppressWarnings("unchecked")
    public final Function4<Integer, Integer, Integer, Integer, Unit> getOnScrollChangeListener() {
        return (Function4<Integer, Integer, Integer, Integer, Unit>) onScrollChangeListener;
    }

    public final void setOnScrollChangeListener(Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> value) {
        onScrollChangeListener = value;
    }

    public final ChromeClient getChromeClient() {
        return chromeClient;
    }

    public final void setChromeClient(ChromeClient value) {
        chromeClient = value;
        if (value != null) {
            // Without this back-reference, isOwnOrigin finds no domain and denies every permission
            // and geolocation request.
            value.webView = this;
        }
        setWebChromeClient(value);
    }

    public static class ViewClient extends WebViewClient {
        public Function1<? super String, Unit> pageStartedListener;
        public Function0<Unit> pageFinishedListener;
        public Function0<Unit> errorListener;
        public Function1<? super String, Unit> urlOverrideListener;
        /**
         * The host treated as own: an exact match or any subdomain. While null, no link is
         * intercepted and every origin check fails.
         */
        public String domain;

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // With a null error the message reads "onReceivedError: null (code=null)".
            IOException exception = new IOException(
                "onReceivedError: " + (error == null ? null : error.getDescription())
                    + " (code=" + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + ")"
            );
            // Any exception thrown by Crashlytics is swallowed, so errorListener still runs.
            try {
                FirebaseCrashlytics.getInstance().recordException(exception);
            } catch (Exception ignored) {
            }

            Function0<Unit> listener = errorListener;
            if (listener != null) {
                listener.invoke();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Function0<Unit> listener = pageFinishedListener;
            if (listener != null) {
                listener.invoke();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Function1<? super String, Unit> listener = pageStartedListener;
            if (listener != null) {
                // A null URL reaches the listener as an empty string.
                listener.invoke(url == null ? "" : url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri requestUrl = request == null ? null : request.getUrl();
            // Returning false lets the WebView load the URL itself, as it does when the URL has no
            // host or no domain is set.
            if (requestUrl == null) {
                return false;
            }

            String host = requestUrl.getHost();
            if (host == null) {
                return false;
            }

            String webViewDomain = domain;
            if (webViewDomain == null) {
                return false;
            }

            // Links outside the domain and its subdomains are handed to the listener
            if (
                !host.equals(webViewDomain) &&
                !host.endsWith("." + webViewDomain)
            ) {
                Function1<? super String, Unit> listener = urlOverrideListener;
                if (listener != null) {
                    listener.invoke(
                        requestUrl.toString()
                    );
                }

                // Loading is cancelled even when no listener is set.
                return true;
            }
            return false;
        }
    }

    public static final class ChromeClient extends WebChromeClient {
        private final Context context;
        private Function0<Unit> onPageLoaded;
        private Function0<Unit> onLocationAllowedListener;
        /**
         * The page's pending file-chooser callback; it is answered once and then cleared.
         */
        private ValueCallback<Uri[]> fileUploadCallback;
        private String geoLocationRequestOrigin;
        /**
         * Origin and callback of the unanswered geolocation prompt, kept until
         * dispatchLocationPermissionResult answers it.
         */
        private GeolocationPermissions.Callback geoLocationCallback;
        private Fragment fragment;
        private SydaraWebView webView;

        public ChromeClient(Context context) {
            super();
            this.context = context;
        }

        private void checkLocationSettings() {
            // Asks whether the device settings allow high-accuracy location. Success grants the
            // pending prompt; failure may show a system resolution dialog.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            ArrayList<LocationRequest> requests = new ArrayList<>();
            requests.add(locationRequest);
            LocationSettingsRequest settingsQuery = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();

            Task<LocationSettingsResponse> settingsTask = new SettingsClient(context)
                .checkLocationSettings(settingsQuery);

            Task task = (Task) settingsTask;
            // Both listeners run on the main thread.
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, result -> dispatchLocationPermissionResult(true));
            task.addOnFailureListener(executor, exception -> onLocationSettingsFailure(exception));
        }

        private void onLocationSettingsFailure(Exception exception) {
            // A resolution dialog is shown only for a resolvable failure while a fragment is
            // attached; its outcome comes back through onActivityResult with code 3. Any other
            // failure, or a failed send, denies the prompt.
            if (getFragment() != null && exception instanceof ResolvableApiException) {
                try {
                    Fragment fragment = getFragment();
                    if (fragment == null) {
                        return;
                    }
                    // 3: request code of the location settings resolution
                    fragment.startIntentSenderForResult(
                        ((ResolvableApiException) exception).getResolution().getIntentSender(),
                        3,
                        null,
                        0,
                        0,
                        0,
                        null
                    );
                    return;
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
            dispatchLocationPermissionResult(false);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Only ERROR-level messages are reported. Returning true marks each message as
            // handled.
            if ((consoleMessage == null ? null : consoleMessage.messageLevel()) == ConsoleMessage.MessageLevel.ERROR) {
                IOException exception = new IOException(
                    "onConsoleMessage: " + consoleMessage.message()
                );
                try {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                } catch (Exception ignored) {
                }
            }

            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (request == null) {
                return;
            }
            // An own-domain origin gets every resource it asked for; any other origin is denied
            // outright.
            if (isOwnOrigin(request.getOrigin())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        private boolean isOwnOrigin(Uri origin) {
            SydaraWebView view = webView;
            ViewClient client = view == null ? null : view.getViewClient();
            String webViewDomain = client == null ? null : client.domain;
            String host = origin == null ? null : origin.getHost();
            if (webViewDomain == null || host == null) {
                return false;
            }
            return host.equals(webViewDomain) || host.endsWith("." + webViewDomain);
        }

        /**
         * Denies origins outside the domain at once; otherwise stores the origin and callback until
         * a result is dispatched. A new prompt replaces an unanswered one.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(
            String origin,
            GeolocationPermissions.Callback callback
        ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);

            // The origin string is parsed only to extract its host for the domain check.
            if (!isOwnOrigin(origin == null ? null : Uri.parse(origin))) {
                if (callback != null) {
                    callback.invoke(origin, false, false);
                }
                return;
            }

            geoLocationRequestOrigin = origin;
            geoLocationCallback = callback;

            // With the permission already held, it goes straight to the settings check. Otherwise
            // permission is requested with code 1. With no fragment attached, nothing is asked,
            // and the prompt stays stored until a later dispatch answers it.
            if (ContextUtilsKt.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                checkLocationSettings();
            } else {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    // 1: request code of the location permission request
                    fragment.requestPermissions(
                        new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION
                        },
                        1
                    );
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Progress can report 100 more than once per load, and each time calls onPageLoaded.
            if (newProgress >= 100) {
                Function0<Unit> listener = onPageLoaded;
                if (listener != null) {
                    listener.invoke();
                }
            }
        }

        @Override
        public boolean onShowFileChooser(
            WebView webView,
            ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams
        ) {
            // Returning false without storing the callback tells WebView that no chooser was
            // shown.
            if (fragment == null) {
                return false;
            }

            // An earlier unanswered chooser gets null (cancelled), so its page is not left
            // waiting.
            ValueCallback<Uri[]> previousCallback = fileUploadCallback;
            if (previousCallback != null) {
                previousCallback.onReceiveValue(null);
            }
            fileUploadCallback = filePathCallback;

            // Only images can be picked, several at once.
            String[] mimeTypes = {"image/*"};
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            contentSelectionIntent.setType(mimeTypes[0]);
            Intent intentChooser = Intent.createChooser(
                contentSelectionIntent,
                context.getString(R.string.title_file_upload_picker)
            );

            Fragment fragment = this.fragment;
            if (fragment != null) {
                // 2: request code of the file chooser
                fragment.startActivityForResult(
                    intentChooser,
                    2
                );
            }

            return true;
        }

        public final Function0<Unit> getOnPageLoaded() {
            return onPageLoaded;
        }

        public final void setOnPageLoaded(Function0<Unit> value) {
            onPageLoaded = value;
        }

        public final Function0<Unit> getOnLocationAllowedListener() {
            return onLocationAllowedListener;
        }

        public final void setOnLocationAllowedListener(Function0<Unit> value) {
            onLocationAllowedListener = value;
        }

        /**
         * Answers the pending prompt without asking WebView to retain the decision. It clears the
         * prompt so no later result answers it twice. When allowed is true, it runs
         * onLocationAllowedListener even if no prompt was pending.
         */
        private void dispatchLocationPermissionResult(boolean allowed) {
            String origin = geoLocationRequestOrigin;
            if (origin != null) {
                GeolocationPermissions.Callback callback = geoLocationCallback;
                if (callback != null) {
                    callback.invoke(origin, allowed, false);
                }
            }
            geoLocationCallback = null;
            geoLocationRequestOrigin = null;

            if (allowed) {
                Function0<Unit> listener = onLocationAllowedListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
        }

        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            // RESULT_OK from the settings resolution dialog grants the prompt; any other result
            // denies it.
            if (requestCode == 3) {
                dispatchLocationPermissionResult(
                    resultCode == Activity.RESULT_OK
                );
            } else if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK && data != null && fileUploadCallback != null) {
                    Uri[] results;
                    try {
                        // A single pick arrives as the data string; several picks arrive as
                        // ClipData, one Uri per item, so 3 images give an array of 3.
                        if (data.getDataString() != null) {
                            results = new Uri[]{
                                Uri.parse(data.getDataString())
                            };
                        } else {
                            ClipData clipData = data.getClipData();

                            if (clipData != null) {
                                results = new Uri[clipData.getItemCount()];

                                for (int i = 0; i < results.length; i++) {
                                    // A null item Uri throws here, and the catch below turns that
                                    // into a null result for the page.
                                    results[i] = Objects.requireNonNull(clipData.getItemAt(i).getUri());
                                }
                            } else {
                                results = null;
                            }
                        }
                    } catch (Exception exc) {
                        results = null;
                    }

                    ValueCallback<Uri[]> callback = fileUploadCallback;
                    if (callback != null) {
                        callback.onReceiveValue(
                            results
                        );
                    }
                } else {
                    ValueCallback<Uri[]> callback = fileUploadCallback;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                    }
                }

                // Cleared on every code-2 result, whether the pick succeeded, was cancelled or
                // failed.
                fileUploadCallback = null;
            }
        }

        public final void onRequestPermissionsResult(int requestCode, int[] grantResults) {
            if (requestCode == 1) {
                // Both checks must pass; otherwise the pending prompt is denied.
                if (ContextUtilsKt.allGranted(grantResults) && ContextUtilsKt.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    checkLocationSettings();
                } else {
                    dispatchLocationPermissionResult(false);
                }
            }
        }

        public final Fragment getFragment() {
            return fragment;
        }

        public final void setFragment(Fragment value) {
            fragment = value;
        }

        /** The location settings check failed (a settings task's failure listener calls it). */
        public static void onLocationSettingsFailed(ChromeClient client, Exception exception) {
            // Forwards to the private failure handler.
            client.onLocationSettingsFailure(exception);
        }

        /** The device's location settings allow high accuracy: the pending prompt is granted. */
        public static void onLocationSettingsSucceeded(ChromeClient client, LocationSettingsResponse response) {
            // The response is not inspected; reaching here alone grants the prompt.
            client.dispatchLocationPermissionResult(true);
        }
    }
}
