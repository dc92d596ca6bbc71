/*
 * Moves one publisher's offers from the API into Room for the list manager. fetchItems pulls a
 * page synchronously, storeItems writes it through the DAO, notifyItem preloads an offer's preview
 * image, and loadData deletes that publisher's stored offers. Every one of these reads
 * publisherId.
 */
package app.company.offers;

import android.content.Context;

import app.common.ImageLoader;
import app.items.OrderedItem;
import app.shoppinglist2.ItemListManager;

import com.sydara.sydara.v2.company.CompanyOffer;
import com.sydara.sydara.v2.db.AppDatabase;

import java.util.List;

import app.api.UserApi;

public class OffersPagingSource extends ItemListManager<CompanyOffer> {
   public final CompanyOfferDao offerDao;
   /**
    * Mutable and read on every call, so it must be set before loading; a stale value targets
    * another publisher's rows.
    */
   public long publisherId;

   public OffersPagingSource(Context context, AppDatabase db, UserApi api) {
      super(context, db, api);
      tf.b_2.h(api, "api");
      this.offerDao = db.userDao();
   }

   @Override
   public void loadData() {
      this.offerDao.deleteByPublisher(this.publisherId);
   }

   @Override
   public void notifyItem(CompanyOffer item) {
      CompanyOffer offer = (CompanyOffer) item;
      tf.b_2.h(offer, "item");
      ImageLoader.preload(this.glide, offer.getImagePreviewUrl());
   }

   @Override
   public List<CompanyOffer> fetchItems(int first, int maxResults) {
      try {
      // execute blocks the calling thread, and body is null on an unsuccessful response, so the
      // returned list can be null.
      return (List) this.api.getCompanyOffers(this.publisherId, first, maxResults).execute().body();
      } catch (java.io.IOException e) {
         // Rethrows unchecked to fit the override's signature, keeping the IOException as the
         // cause.
         throw new java.io.UncheckedIOException(e);
      }
   }

   @Override
   public void storeItems(List items) {
      tf.b_2.h(items, "items");
      this.offerDao.insertAll(items);
   }
}
