/*
 * Assembles the ShoppingListSyncManager that syncManagerProvider holds, which SyncServiceProvider
 * passes on to ShoppingListOverviewInteractor. invoke gathers dependencies from ServiceLocator:
 * the Application, the app database and its colorDao, image, item, sharing, user and comment
 * stores, the WelviNexStatePrefs and WelviNexScheduler, a ShoppingListSync and a SystemClock2. It
 * hands them to the constructor in a fixed order, together with a new single-thread executor. The
 * first read of each Lazy here may run its own provider, so this call can build much of the
 * shopping-list graph.
 */
package app.di;

import android.app.Application;

import app.clock.SystemClock2;

import app.shopping.comments.CommentRepository;

import app.shopping.images.ShoppingImageManager;

import app.sharing.SharedListRepository;

import app.shoppinglist.sync.ShoppingListSync;

import app.shoppinglist.users.ShoppingUserSyncer;

import app.welvinex.WelviNexScheduler;
import app.welvinex.WelviNexStatePrefs;

import com.sydara.sydara.v2.db.AppDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;

import app.shoppinglist3.ShoppingListDao;
import app.shoppinglist3.ShoppingListSyncManager;

import kotlin.jvm.internal.Lambda;

import app.shoppinglist.actions.ShoppingItemRepository;

public final class SyncManagerProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final SyncManagerProvider INSTANCE = new SyncManagerProvider();

    @Override
    public Object invoke() {
        Object companion = ShoppingListSyncManager.Companion; // static init
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // getApplication throws if ServiceLocator.application is still unset, so this Lazy must
        // not be read before the application is stored.
        Application app = serviceLocator.getApplication();
        AppDatabase appDb = serviceLocator.getDatabase();
        tf.b_2.g(appDb, "appDb");
        // Calls getDatabase a second time. The database Lazy yields the same AppDatabase, so this
        // DAO comes from appDb.
        ShoppingListDao priceFormatDao = serviceLocator.getDatabase().colorDao();
        ShoppingImageManager imageManager = (ShoppingImageManager) ServiceLocator.trackingStoreProvider.getValue();
        ShoppingItemRepository repository = (ShoppingItemRepository) ServiceLocator.jobProvider.getValue();
        SharedListRepository sharingDao = serviceLocator.getDatabaseUpdater();
        ShoppingUserSyncer sharedUserDao = (ShoppingUserSyncer) ServiceLocator.eventProvider.getValue();
        CommentRepository commentDao = serviceLocator.getCrashReporter();
        // The WelviNexStatePrefs comes from promoProvider through getDownloadQueue.
        WelviNexStatePrefs syncStatePrefs = serviceLocator.getDownloadQueue();
        ShoppingListSync shoppingListSync = (ShoppingListSync) ServiceLocator.gpsProvider.getValue();
        // This is the SystemClock2 that AnalyticsProvider builds.
        SystemClock2 systemClock2 = (SystemClock2) ServiceLocator.analyticsProvider.getValue();
        WelviNexScheduler scheduler = (WelviNexScheduler) ServiceLocator.fileProvider.getValue();
        // Each invoke creates its own single-thread executor, so work submitted to it runs one
        // task at a time, in submission order.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        tf.b_2.g(executor, "newSingleThreadExecutor()");

        return new ShoppingListSyncManager(
                app,
                appDb,
                priceFormatDao,
                imageManager,
                repository,
                sharingDao,
                sharedUserDao,
                commentDao,
                syncStatePrefs,
                shoppingListSync,
                systemClock2,
                scheduler,
                executor
        );
    }

    public SyncManagerProvider() {
        super(0);
    }
}
