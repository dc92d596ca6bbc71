/*
 * Keeps a local product catalog in sync with the server and tracks its progress through the cache
 * state held in CatalogPrefs. onStart, the InitOnce hook, inspects that state and may schedule a
 * network-constrained background job. downloadCatalog does the actual work: it clears old data
 * after a refresh request, then either retries image caching or fetches and stores products, and
 * marks the cache LOADED only when every image was cached. updateMostPopular separately refreshes
 * the stored most-popular names, throttled by two timestamps, and withImages decorates store
 * streams with image data.
 */
package app.shoppinglist.db;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.api.UserApi;
import app.clock.Clock;
import app.shopping.images.ShoppingImageManager;
import app.shopping.images.ShoppingImageMapper;
import app.update.InitOnce;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogCacheState;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogDownloadWorker;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import retrofit2.Response;

public final class CatalogRepository extends InitOnce {

    public final ShoppingImageManager imageRepository;

    public final Context context;

    public final UserApi api;

    public final CatalogPrefs prefStorage;

    public final Clock clock;

    public final ShoppingCatalogStore catalogDao;

    /** The user's notes for catalog products (PriceTitleUpdate saves them). */
    public final ProductNotes productNotes;

    public CatalogRepository( Context context, UserApi sydaraApi, CatalogPrefs prefStorage, ShoppingImageManager shoppingImageRepository, ShoppingCatalogStore catalogDao, Clock clock ) {
        this.context = context;
        this.api = sydaraApi;
        this.prefStorage = prefStorage;
        this.imageRepository = shoppingImageRepository;
        this.catalogDao = catalogDao;
        this.clock = clock;
        this.productNotes = new ProductNotes( context );
    }

    /**
     * REPLACE cancels any pending or running "catalog_download" job and enqueues this one, so
     * repeated calls leave a single queued job, which waits for a connected network.
     */
    public final void enqueueDownloadWork() {
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType( NetworkType.CONNECTED );
        Constraints constraints = builder.build();
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder( ShoppingCatalogDownloadWorker.class ).setConstraints( constraints );
        WorkManager workManager = WorkManager.getInstance( this.context );
        workManager.enqueueUniqueWork( "catalog_download", ExistingWorkPolicy.REPLACE, Collections.singletonList( requestBuilder.build() ) );
    }

    public final void downloadCatalog() throws IOException {
        // The state is read once; the local is not refreshed after the reset below, so a
        // REFRESH_REQUESTED run goes on to the fetch branch.
        ShoppingCatalogCacheState mCacheState = this.prefStorage.getCacheState();
        if( mCacheState == ShoppingCatalogCacheState.REFRESH_REQUESTED ) {
            try {
                this.imageRepository.deleteImageFiles();
                this.catalogDao.removeAll();
            } catch( Exception ex ) {
                try {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException( ex );
                } catch( Exception ignored ) {
                    // error reporting is best effort
                }
            } finally {
                // The finally block moves the state off REFRESH_REQUESTED even when clearing
                // failed, so a later run does not clear again.
                this.prefStorage.setCacheState( ShoppingCatalogCacheState.NOT_LOADED );
            }
        }
        // number of products whose image could not be cached
        int i = 0;
        if( mCacheState == ShoppingCatalogCacheState.MISSING_IMAGES ) {
            // Retry path: products are already stored, so only images of the products from the
            // store's first observeChecked emission are cached again; blockingFirst waits for that
            // emission.
            for( ShoppingCatalogProduct product : this.catalogDao.observeChecked().blockingFirst() ) {
                if( !this.imageRepository.cacheProductImage( product, true ) ) {
                    i++;
                }
            }
        } else {
            // A non-success status throws before anything is stored, and a null body counts as an
            // empty list.
            Response<List<ShoppingCatalogProduct>> response = this.api.getProductTypes().execute();
            if( !response.isSuccessful() ) {
                throw new IOException();
            }
            List<ShoppingCatalogProduct> products = response.body();
            if( products == null ) {
                products = CollectionsKt.emptyList();
            }
            this.catalogDao.insertProducts( products );
            // MISSING_IMAGES is saved before any image is fetched, so if caching fails or the
            // process stops, the next run takes the image-only branch instead of fetching products
            // again.
            this.prefStorage.setCacheState( ShoppingCatalogCacheState.MISSING_IMAGES );
            updateMostPopular();
            for( ShoppingCatalogProduct product : products ) {
                if( !this.imageRepository.cacheProductImage( product, false ) ) {
                    i++;
                }
            }
        }
        // Only a run with zero failed images promotes the state to LOADED; for example, 3 failures
        // out of 50 keep MISSING_IMAGES for onStart to retry, while an empty product list gives 0
        // and counts as loaded.
        if( i == 0 ) {
            this.prefStorage.setCacheState( ShoppingCatalogCacheState.LOADED );
        }
    }

    @Override
    public void onStart() {
        ShoppingCatalogCacheState mCacheState = this.prefStorage.getCacheState();
        // The most-popular refresh runs only when the state reports existing data; the switch
        // below then decides whether to schedule a download.
        if( mCacheState.getHasData() ) {
            updateMostPopular();
        }
        int i = 1;
        switch( mCacheState ) {
            // NOT_LOADED leaves the switch and always schedules a download.
            case NOT_LOADED:
                break;
            case MISSING_IMAGES:
                // A download is scheduled only when the clock reports catalogRefreshInterval
                // elapsed since catalogUpdateTime, the stamp setCacheState writes; otherwise the
                // method returns.
                if( this.clock.hasElapsed( CatalogTimings.catalogRefreshInterval, ( ( Number ) this.prefStorage.catalogUpdateTime.getValue( this.prefStorage, CatalogPrefs.delegatedProperties[0] ) ).longValue() ) ) {
                    break;
                } else {
                    return;
                }
            case LOADED:
                // LOADED is downgraded to MISSING_IMAGES, and a download is queued, when any
                // recorded image path no longer exists as a file; an empty path list counts as
                // complete.
                List<String> mImagePaths = this.imageRepository.getImagePaths();
                // i becomes 1 when a cached image file is missing
                i = 0;
                if( !mImagePaths.isEmpty() ) {
                    for( String imgPath : mImagePaths ) {
                        if( !new File( imgPath ).exists() ) {
                            i = 1;
                            break;
                        }
                    }
                }
                if( i != 0 ) {
                    this.prefStorage.setCacheState( ShoppingCatalogCacheState.MISSING_IMAGES );
                    break;
                } else {
                    return;
                }
            // Any other state, REFRESH_REQUESTED included, schedules nothing here.
            default:
                return;
        }
        enqueueDownloadWork();
    }

    public final void updateMostPopular() {
        // Two gates must pass: the retry delay since the last attempt and the refresh interval
        // since the last success. The attempt time is saved before the call, so a failing server
        // is asked again only after the retry delay.
        if( this.clock.hasElapsed( CatalogTimings.mostPopularRetryDelay, ( ( Number ) this.prefStorage.mostPopularLastAttemptTime.getValue( this.prefStorage, CatalogPrefs.delegatedProperties[2] ) ).longValue() ) ) {
            if( this.clock.hasElapsed( CatalogTimings.mostPopularRefreshInterval, ( ( Number ) this.prefStorage.mostPopularUpdateTime.getValue( this.prefStorage, CatalogPrefs.delegatedProperties[1] ) ).longValue() ) ) {
                this.prefStorage.mostPopularLastAttemptTime.setValue( this.prefStorage, CatalogPrefs.delegatedProperties[2], this.clock.now() );
                List<ShoppingCatalogProduct> data;
                try {
                    // Exceptions and error responses both end as an empty list, which leaves the
                    // stored names and the success time untouched.
                    data = this.api.getMostUsedProductTypes().execute().body();
                } catch( Exception ex ) {
                    data = null;
                }
                List<ShoppingCatalogProduct> list;
                if( data == null ) {
                    list = CollectionsKt.emptyList();
                } else {
                    list = data;
                }
                if( ! list.isEmpty() ) {
                    ArrayList<String> names = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( list, 10 ) );
                    for( ShoppingCatalogProduct product : list ) {
                        names.add( product.getNormalizedName() );
                    }
                    // The stored names are replaced with the normalized names of the new list, and
                    // only then is the success time recorded.
                    this.catalogDao.replaceNames( names );
                    this.prefStorage.mostPopularUpdateTime.setValue( this.prefStorage, CatalogPrefs.delegatedProperties[1], this.clock.now() );
                }
            }
        }
    }

    /**
     * Maps each emitted list through a ShoppingImageMapper built on the image manager; the
     * interactor applies it to the favorites and checked streams.
     */
    public final io.reactivex.Flowable<List<ShoppingCatalogProduct>> withImages( final io.reactivex.Flowable<List<ShoppingCatalogProduct>> flowable ) {
        return flowable.map( new ShoppingImageMapper( this.imageRepository, 1 ) );
    }
}
