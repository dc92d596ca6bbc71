/*
 * Background WorkManager job that downloads the shopping catalog through the CatalogRepository
 * taken from the service locator when the worker is constructed. Any exception thrown by the
 * download is reported to Crashlytics and becomes a failure result instead of escaping doWork.
 */
package com.sydara.sydara.v2.shoppinglist.catalog;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.di.ServiceLocator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.shoppinglist.db.CatalogRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingCatalogDownloadWorker extends Worker {

    public final CatalogRepository downloader;

    public ShoppingCatalogDownloadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        downloader = ServiceLocator.INSTANCE.getFeatureFlags();
    }

    @Override
    public Result doWork() {
        try {
            downloader.downloadCatalog();
            return Result.success();
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter(e, "throwable");
            // Reporting is guarded by its own try block, so an error inside Crashlytics cannot
            // replace the failure result.
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignored) {}
            return Result.failure();
        }
    }
}
