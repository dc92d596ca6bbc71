/*
 * Declares a Room database whose abstract accessors hand out the app's DAOs and repositories. It
 * also keeps an array of schema migration steps. Two final helpers forward to one of those
 * accessors and to Room's transaction runner, so callers that know other names reach the same
 * objects.
 */
package com.sydara.sydara.v2.db;

import app.company3.CompanyRepository;
import app.shopping.comments.CommentDao;
import alerts.AlertDao;
import app.brochure.db.BrochureOverviewDao;
import app.data.db.ShoppingDatabaseMigrations;
import app.shoppinglist.db.ShoppingCatalogStore;
import app.address.data.AddressOrderRepository;
import app.newsmessage.NewsMessageDao;
import app.shoppinglist.actions.ShoppingItemOperations;
import app.company.offers.CompanyOfferDao;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import app.shoppinglist3.ShoppingListDao;
import app.search4.SearchSuggestionDao;
import app.shoppinglist.users.ShoppingUserDao;

public abstract class AppDatabase extends RoomDatabase {
   public static final AppDatabase instance = null;
   /**
    * Ten migration steps are listed in the ascending version order their names give, from 10→11 up
    * to 19→20. A new step belongs at the end so the chain stays continuous.
    */
   public static final Migration[] migrations = {ShoppingDatabaseMigrations.MIGRATION_10_11, ShoppingDatabaseMigrations.MIGRATION_11_12, ShoppingDatabaseMigrations.MIGRATION_12_13,
           ShoppingDatabaseMigrations.MIGRATION_13_14, ShoppingDatabaseMigrations.MIGRATION_14_15, ShoppingDatabaseMigrations.MIGRATION_15_16, ShoppingDatabaseMigrations.MIGRATION_16_17, ShoppingDatabaseMigrations.MIGRATION_17_18,
           ShoppingDatabaseMigrations.MIGRATION_18_19, ShoppingDatabaseMigrations.MIGRATION_19_20};

   public abstract CompanyRepository brochureDao();

   public abstract NewsMessageDao categoryDao();

   public abstract ShoppingListDao colorDao();

   public abstract AlertDao companyDao();

   public abstract BrochureOverviewDao companyFollowDao();

   public abstract CommentDao newsMessageDao();

   public abstract ShoppingItemOperations pageDao();

   public abstract ShoppingCatalogStore productDao();

   public abstract AddressOrderRepository searchHistoryDao();

   public abstract ShoppingUserDao shoppingListDao();

   public abstract SearchSuggestionDao suggestionDao();

   public abstract CompanyOfferDao userDao();

   /** The saved order of the user's addresses (searchHistoryDao), under the name AddressRepository uses. */
   public final AddressOrderRepository userAddressOrderDao() {
      // No instance is cached here. Each call returns whatever the abstract accessor returns.
      return searchHistoryDao();
   }

   /**
    * runInTransaction under the name the friends' DeferredTask calls: the store writes of the given
    * action (app.dispatch.SetValueAction) all land, or none does.
    */
   public final void postValue(Runnable action) {
      // runInTransaction runs the action on the calling thread inside one transaction. It commits
      // when the action returns and rolls back if it throws, and the exception then propagates to
      // the caller.
      runInTransaction(action);
   }
}
