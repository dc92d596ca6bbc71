package app.shoppinglist.overview;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewTab;
import com.sydara.sydara.v2.ui.web.WebViewFragment;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.location.AddressLocation;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;

/**
 * One object serving many callback interfaces. The constructor picks `kind` and `captured`, and
 * each interface method branches on `kind`. A method called with a kind it has no case for falls
 * into its default branch, which casts `captured` to that branch's type.
 */
public final class ShoppingListOverviewHelper implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
        SwipeRefreshLayout.OnRefreshListener, io.reactivex.functions.Function, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection,
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function, com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Producer, com.google.android.gms.tasks.Continuation, com.google.firebase.inject.Deferred.DeferredHandler,
        com.google.android.gms.tasks.SuccessContinuation {
    // Selects which behaviour this instance implements for the captured object.
    public final int kind;
    public final Object captured;

    /**
     * Handles kinds 2, 3, 4 and 5, plus the cursor-reading default. Anything thrown, checked or
     * not, reaches the caller unchanged through sneakyThrow.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 2:
                    {
                        // Kind 2 pairs the emitted user details with the captured address, details
                        // first. A null on either side fails the check before the pair is built.
                        AddressLocation addressLocation = (AddressLocation) captured;
                        UserDetails details = (UserDetails) input;
                        tf.Intrinsics.checkNotNullParameter(addressLocation, "$addressLocation");
                        tf.Intrinsics.checkNotNullParameter(details, "userDetails");
                        return new kotlin.Pair<>(details, addressLocation);
                    }
                // Kind 3 runs the repository task on the IO scheduler as a Maybe. ALWAYS_TRUE
                // turns every error into an empty completion, so subscribers never see a failure
                // from this chain.
                case 3:
                    {
                        app.address.data.AddressRepository repository = (app.address.data.AddressRepository) captured;
                        kotlin.Unit unit = (kotlin.Unit) input;
                        tf.Intrinsics.checkNotNullParameter(repository, "this$0");
                        tf.Intrinsics.checkNotNullParameter(unit, "it");
                        app.api.BackgroundTask task = new app.api.BackgroundTask(repository);
                        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleFromCallable<>(task).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        io.reactivex.Maybe maybe;
                        // A Single that can supply its own Maybe is fused rather than wrapped.
                        if (single instanceof io.reactivex.internal.fuseable.FuseToMaybe) {
                            maybe = ((io.reactivex.internal.fuseable.FuseToMaybe) single).fuseToMaybe();
                        } else {
                            maybe = new io.reactivex.internal.operators.maybe.MaybeFromSingle<>(single);
                        }
                        Objects.requireNonNull(maybe);
                        io.reactivex.functions.Predicate alwaysTrue = io.reactivex.internal.functions.Functions.alwaysTrue();
                        return new io.reactivex.internal.operators.maybe.MaybeOnErrorComplete<>(maybe, alwaysTrue);
                    }
                case 4:
                    {
                        // Kind 4 builds the Single lazily and sets no scheduler, unlike kind 3, so
                        // it runs wherever it is subscribed.
                        auth.AuthRepository repository = (auth.AuthRepository) captured;
                        auth.AuthToken initialToken = (auth.AuthToken) input;
                        tf.Intrinsics.checkNotNullParameter(repository, "this$0");
                        tf.Intrinsics.checkNotNullParameter(initialToken, "initialToken");
                        app.tasks.AuthTokenTask task = new app.tasks.AuthTokenTask(initialToken, repository);
                        return new io.reactivex.internal.operators.single.SingleFromCallable<>(task);
                    }
                case 5:
                    {
                        // Kind 5 POSTs the batch as gzip-compressed JSON. Open and encode failures
                        // come back as 500 or 400 responses instead of being thrown, while errors
                        // after the request is sent still propagate.
                        com.google.android.datatransport.cct.CctTransportBackend backend = (com.google.android.datatransport.cct.CctTransportBackend) captured;
                        com.google.android.datatransport.cct.CctTransportBackend.HttpRequest request = (com.google.android.datatransport.cct.CctTransportBackend.HttpRequest) input;
                        Objects.requireNonNull(backend);
                        app.imaging.LogHelper.debug("CctTransportBackend", "Making request to: %s", request.url);
                        HttpURLConnection connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(request.url.openConnection());
                        // The connect timeout is fixed at 30 s; only the read timeout comes from
                        // the backend.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(backend.readTimeout);
                        connection.setDoOutput(true);
                        // Redirects are not followed here. A 301, 302 or 307 is returned with its
                        // Location so the caller decides where to resend.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        String apiKey = request.apiKey;
                        // The API key header is sent only when the request carries one.
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }
                        IOException connectError;
                        // Exit labels: break openFailed gives 500, break encodeFailed gives 400,
                        // and break writeFailed closes the raw stream and then sorts writeError by
                        // type.
                        openFailed: {
                            Exception encodeError;
                            encodeFailed: {
                                OutputStream outputStream;
                                Throwable writeError;
                                writeFailed: {
                                    OutputStream stream;
                                    try {
                                        outputStream = connection.getOutputStream();
                                        try {
                                            stream = new GZIPOutputStream(outputStream);
                                        } catch (Throwable ex) {
                                            writeError = ex;
                                            break writeFailed;
                                        }
                                    } catch (ConnectException | UnknownHostException ex) {
                                        connectError = ex;
                                        break openFailed;
                                    } catch (com.google.firebase.encoders.EncodingException | IOException ex) {
                                        encodeError = ex;
                                        break encodeFailed;
                                    }
                                    try {
                                        com.google.firebase.encoders.DataEncoder encoder = backend.dataEncoder;
                                        com.google.android.datatransport.cct.internal.BatchedLogRequest body = request.requestBody;
                                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                                        ((com.google.firebase.encoders.DataEncoder) encoder).encode(body, writer);
                                    } catch (Throwable ex) {
                                        // The gzip stream is closed before rethrowing, and any
                                        // close error is attached as suppressed so the encode
                                        // error stays the primary one.
                                        try {
                                            stream.close();
                                        } catch (Throwable closeError) {
                                            try {
                                                ex.addSuppressed(closeError);
                                            } catch (Throwable suppressError) {
                                                writeError = suppressError;
                                                break writeFailed;
                                            }
                                        }
                                        try {
                                            throw ex;
                                        } catch (Throwable rethrown) {
                                            writeError = rethrown;
                                            break writeFailed;
                                        }
                                    }
                                    // Closing the gzip stream writes its trailer. This has to
                                    // happen before the response code is read, or the server gets
                                    // a truncated body.
                                    try {
                                        stream.close();
                                    } catch (Throwable ex) {
                                        writeError = ex;
                                        break writeFailed;
                                    }
                                    if (outputStream != null) {
                                        try {
                                            outputStream.close();
                                        } catch (ConnectException | UnknownHostException ex) {
                                            connectError = ex;
                                            break openFailed;
                                        } catch (com.google.firebase.encoders.EncodingException | IOException ex) {
                                            encodeError = ex;
                                            break encodeFailed;
                                        }
                                    }
                                    // This call completes the request. Failures from here on are
                                    // not mapped to 400 or 500 but thrown to the caller.
                                    int responseCode = connection.getResponseCode();
                                    app.imaging.LogHelper.info("CctTransportBackend", "Status Code: " + responseCode);
                                    app.imaging.LogHelper.info("CctTransportBackend",
                                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                                    app.imaging.LogHelper.info("CctTransportBackend",
                                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                                    // Any status other than a redirect or 200 returns that code
                                    // with a zero wait.
                                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                                        if (responseCode != 200) {
                                            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, null, 0L);
                                        }
                                        com.google.android.datatransport.cct.CctTransportBackend.HttpResponse response;
                                        try (InputStream inputStream = connection.getInputStream()) {
                                            InputStream responseStream;
                                            // The body is unzipped only when the server declares
                                            // gzip; otherwise it is read as-is.
                                            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                                responseStream = new GZIPInputStream(inputStream);
                                            } else {
                                                responseStream = inputStream;
                                            }
                                            try {
                                                // On a parse failure the stream is closed, close
                                                // errors are suppressed onto the parse error, and
                                                // the parse error is rethrown.
                                                long nextRequestWaitMillis = ((com.google.android.datatransport.cct.internal.AutoValue_LogResponse) com.google.android.datatransport.cct.internal.LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                                                response = new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                                            } catch (Throwable ex) {
                                                if (responseStream != null) {
                                                    try {
                                                        responseStream.close();
                                                    } catch (Throwable closeError) {
                                                        ex.addSuppressed(closeError);
                                                    }
                                                }
                                                throw ex;
                                            }
                                            if (responseStream != null) {
                                                responseStream.close();
                                            }
                                        }
                                        return response;
                                    }
                                    // A redirect response carries the Location target and a zero
                                    // wait.
                                    String headerField = connection.getHeaderField("Location");
                                    return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, new URL(headerField), 0L);
                                }
                                // Reached when the gzip wrap, encode or close failed. The raw
                                // stream is closed, then the error is rethrown so the catches
                                // below classify it. Errors of other types escape to the outer
                                // handler.
                                try {
                                    if (outputStream != null) {
                                        try {
                                            outputStream.close();
                                        } catch (Throwable closeError) {
                                            writeError.addSuppressed(closeError);
                                        }
                                    }
                                    throw writeError;
                                } catch (ConnectException | UnknownHostException ex) {
                                    connectError = ex;
                                    break openFailed;
                                } catch (com.google.firebase.encoders.EncodingException | IOException ex) {
                                    encodeError = ex;
                                }
                            }
                            app.imaging.LogHelper.error("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(400, null, 0L);
                        }
                        app.imaging.LogHelper.error("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(500, null, 0L);
                    }
                default:
                    {
                        // Default kind (10): consumes the cursor's remaining rows into `captured`.
                        // Column 0 is the id key, and columns 1 and 2 become one Metadata added to
                        // that id's set. An empty cursor leaves the map unchanged.
                        Map metadataIndex = (Map) captured;
                        Cursor cursor = (Cursor) input;
                        com.google.android.datatransport.Encoding protobufEncoding = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.PROTOBUF_ENCODING;
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            Set set = (Set) metadataIndex.get(id);
                            // A set is created the first time an id appears, so repeated ids
                            // accumulate in one set.
                            if (set == null) {
                                set = new HashSet<>();
                                metadataIndex.put(id, set);
                            }
                            set.add(new com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                        }
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            // The unchecked cast in sneakyThrow is erased, so the original throwable escapes with
            // its real type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void handle(com.google.firebase.inject.Provider provider) {
        // Kind 13 stores the resolved component. Every other kind treats `captured` as a
        // ConnectorProxy.
        switch (kind) {
            case 13:
                ((com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy) captured).componentRef.set((com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent) provider.get());
                return;
            default:
                ((ie.ConnectorProxy) captured).connectorRef.set((rd.DeferredConnector) provider.get());
                return;
        }
    }

    @Override
    public void onRefresh() {
        // Ignores `kind`; `captured` must be a WebViewFragment.
        WebViewFragment fragment = (WebViewFragment) captured;
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        tf.Intrinsics.checkNotNullParameter(fragment, "this$0");
        app.main.MainViewModel mainViewModel = fragment.mainViewModel;
        // An unset view model throws before the loading flag is touched.
        if (mainViewModel == null) {
            tf.Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // Loading is flagged before the reload starts, so the indicator covers the whole refresh.
        mainViewModel.setLoading(true);
        fragment.refreshPage();
    }

    @Override
    public Object execute() {
        // Kind 6 returns the store's cleanUp result. Any other kind treats `captured` as a
        // WorkInitializer, schedules every active context with 1, and returns null.
        switch (kind) {
            case 6:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.EventStore) captured).cleanUp();
            default:
                {
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer initializer = (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer) captured;
                    for (com.google.android.datatransport.runtime.TransportContext transportContext : initializer.store.loadActiveContexts()) {
                        initializer.scheduler.schedule(transportContext, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Labels come from ShoppingListOverviewTab in declaration order, so the pager's page order
        // must match that enum. A position beyond the enum throws.
        androidx.fragment.app.Fragment fragment = (ShoppingListOverviewFragment) captured;
        int defaultTab = ShoppingListOverviewFragment.defaultTab;
        tf.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        // A fragment with no context gives the tab a null label.
        tab.setText(context == null ? null : context.getText(ShoppingListOverviewTab.values()[position].getNameRes()));
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        // Kind 11 returns true only when the report was enqueued.
        switch (kind) {
            case 11:
                {
                    SessionReportingCoordinator coordinator = (SessionReportingCoordinator) captured;
                    Objects.requireNonNull(coordinator);
                    boolean successful = task.isSuccessful();
                    boolean result = false;
                    if (successful) {
                        // On success, the session's files are deleted from the priority, native
                        // and regular report directories. On failure they are kept and only a
                        // warning is logged.
                        com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId report = (com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId) task.getResult();
                        String message = android.support.v4.media.StringBuilderHelper.create("Crashlytics report successfully enqueued to DataTransport: ")
                                .append(report.getSessionId()).toString();
                        // Level 3 is Log.DEBUG, so the success line is written only when debug
                        // logging is on for this tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", message, null);
                        }
                        com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence persistence = coordinator.reportPersistence;
                        String sessionId = report.getSessionId();
                        ce.SessionFileFilter filter = new ce.SessionFileFilter(sessionId);
                        for (File file : (ArrayList<File>) (ArrayList) com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence.combineLists(
                                com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence.getFilesInDirectory(persistence.priorityReportsDirectory, filter),
                                com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence.getFilesInDirectory(persistence.nativeReportsDirectory, filter),
                                com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence.getFilesInDirectory(persistence.reportsDirectory, filter))) {
                            file.delete();
                        }
                        result = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                                task.getException());
                    }
                    return result;
                }
            default:
                {
                    // Other kinds release the latch whatever the task's outcome and return null.
                    CountDownLatch latch = (CountDownLatch) captured;
                    ExecutorService executor = Utils.TASK_CONTINUATION_EXECUTOR_SERVICE;
                    latch.countDown();
                    return null;
                }
        }
    }

    /**
     * Ignores `value` and returns an already completed task holding the captured response.
     */
    @Override
    public com.google.android.gms.tasks.Task then(Object value) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) captured;
        com.google.firebase.remoteconfig.internal.ConfigContainer container = (com.google.firebase.remoteconfig.internal.ConfigContainer) value;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        return com.google.android.gms.tasks.Tasks.forResult(response);
    }

    public ShoppingListOverviewHelper(com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore) {
        kind = 6;
        captured = eventStore;
    }

    public ShoppingListOverviewHelper(com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager schemaManager) {
        kind = 8;
        captured = schemaManager;
    }

    public ShoppingListOverviewHelper(SQLiteDatabase database) {
        kind = 9;
        captured = database;
    }

    public ShoppingListOverviewHelper(WebViewFragment fragment) {
        kind = 1;
        captured = fragment;
    }

    public ShoppingListOverviewHelper(AddressLocation addressLocation) {
        kind = 2;
        captured = addressLocation;
    }

    public ShoppingListOverviewHelper(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response) {
        kind = 15;
        captured = response;
    }

    public ShoppingListOverviewHelper(com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy proxy) {
        kind = 13;
        captured = proxy;
    }

    public ShoppingListOverviewHelper(ie.ConnectorProxy proxy) {
        kind = 14;
        captured = proxy;
    }

    public ShoppingListOverviewHelper(Map metadataIndex) {
        kind = 10;
        captured = metadataIndex;
    }

    public ShoppingListOverviewHelper(CountDownLatch latch) {
        kind = 12;
        captured = latch;
    }

    public ShoppingListOverviewHelper(ShoppingListOverviewFragment fragment) {
        kind = 0;
        captured = fragment;
    }

    public ShoppingListOverviewHelper(com.google.android.datatransport.cct.CctTransportBackend backend) {
        kind = 5;
        captured = backend;
    }

    public ShoppingListOverviewHelper(app.address.data.AddressRepository repository) {
        kind = 3;
        captured = repository;
    }

    public ShoppingListOverviewHelper(SessionReportingCoordinator coordinator) {
        kind = 11;
        captured = coordinator;
    }

    public ShoppingListOverviewHelper(auth.AuthRepository repository) {
        kind = 4;
        captured = repository;
    }

    public ShoppingListOverviewHelper(com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer initializer) {
        kind = 7;
        captured = initializer;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the return type only lets callers write `throw
        // sneakyThrow(...)`.
        throw (T) thrown;
    }
}
