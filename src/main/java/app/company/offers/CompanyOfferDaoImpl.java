/*
 * Implements offer storage on Room. A prepared insertion adapter handles bulk writes, a shared
 * DELETE statement is keyed by publisher id, and a paged query is ordered by the order column.
 * Both writes assert a non-main thread, run inside a transaction, and end it in finally, so a
 * throwing statement leaves no partial write committed. The paged factory hands its bound query to
 * CompanyOfferDataSource over the CompanyOffer table.
 */
package app.company.offers;

import androidx.paging.DataSource;

import com.sydara.sydara.v2.company.CompanyOffer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class CompanyOfferDaoImpl implements CompanyOfferDao {
   public final RoomDatabase __db;
   /**
    * Compiled once and reused across deleteByPublisher calls through acquire and release.
    */
   public final SharedSQLiteStatement __deleteStatement;
   /**
    * Its column list fixes the bind indexes 1 to 34 used in bind, so adding a column means
    * changing both the query and the indexes together.
    */
   public final androidx.room.EntityInsertionAdapter<CompanyOffer> __insertionAdapterOfCompanyOffer;

   public CompanyOfferDaoImpl(RoomDatabase BusinessExt) {
      this.__db = BusinessExt;
      // INSERT OR REPLACE makes a row that conflicts on a key overwrite the stored row instead of
      // failing the insert.
      this.__insertionAdapterOfCompanyOffer = new androidx.room.EntityInsertionAdapter<CompanyOffer>(BusinessExt) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `CompanyOffer` (`itemFileDetailId`,`page`,`itemFileId`,`itemId`,`publisherId`,`itemTypeId`,`categories`,`fileCount`,`companyId`,`companyTypeId`,`isFollowed`,`publisherName`,`publisherNameNormalized`,`homePage`,`id`,`manufacturer`,`title`,`price`,`oldPrice`,`bargainPercent`,`description`,`categoryId`,`masterCategoryId`,`autoNewsLevel`,`webPage`,`webPageUrlNotFound`,`pictureUrl`,`pictureUrlNotFound`,`validDateFrom`,`validDateUntil`,`insertDate`,`data`,`order`,`validityText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement dbInt, CompanyOffer value) {
            // Indexes are 1-based and follow the column list exactly: 1 is itemFileDetailId and 34
            // is validityText.
            dbInt.bindLong(1, value.getItemFileDetailId());
            // Int fields are widened to long, since integer binding takes a long.
            dbInt.bindLong(2, (long)value.getPage());
            dbInt.bindLong(3, value.getItemFileId());
            dbInt.bindLong(4, value.getItemId());
            dbInt.bindLong(5, value.getPublisherId());
            dbInt.bindLong(6, (long)value.getItemTypeId());
            // Nullable text columns bind NULL explicitly instead of passing null to bindString.
            if (value.getCategories() == null) {
               dbInt.bindNull(7);
            } else {
               dbInt.bindString(7, value.getCategories());
            }

            dbInt.bindLong(8, (long)value.getFileCount());
            dbInt.bindLong(9, value.getCompanyId());
            dbInt.bindLong(10, (long)value.getCompanyTypeId());
            // Booleans are stored as 0 or 1; for example, isFollowed true binds 1.
            dbInt.bindLong(11, (long)(value.isFollowed() ? 1 : 0));
            if (value.getPublisherName() == null) {
               dbInt.bindNull(12);
            } else {
               dbInt.bindString(12, value.getPublisherName());
            }

            if (value.getPublisherNameNormalized() == null) {
               dbInt.bindNull(13);
            } else {
               dbInt.bindString(13, value.getPublisherNameNormalized());
            }

            if (value.getHomePage() == null) {
               dbInt.bindNull(14);
            } else {
               dbInt.bindString(14, value.getHomePage());
            }

            // id is a boxed Long, so a null id is stored as NULL instead of being unboxed.
            if (value.getId() == null) {
               dbInt.bindNull(15);
            } else {
               dbInt.bindLong(15, value.getId());
            }

            if (value.getManufacturer() == null) {
               dbInt.bindNull(16);
            } else {
               dbInt.bindString(16, value.getManufacturer());
            }

            if (value.getTitle() == null) {
               dbInt.bindNull(17);
            } else {
               dbInt.bindString(17, value.getTitle());
            }

            // price and bargainPercent bind as plain doubles, while oldPrice may be null and then
            // binds NULL.
            dbInt.bindDouble(18, value.getPrice());
            if (value.getOldPrice() == null) {
               dbInt.bindNull(19);
            } else {
               dbInt.bindDouble(19, value.getOldPrice());
            }

            dbInt.bindDouble(20, value.getBargainPercent());
            if (value.getDescription() == null) {
               dbInt.bindNull(21);
            } else {
               dbInt.bindString(21, value.getDescription());
            }

            dbInt.bindLong(22, (long)value.getCategoryId());
            dbInt.bindLong(23, (long)value.getMasterCategoryId());
            dbInt.bindLong(24, (long)value.getAutoNewsLevel());
            if (value.getWebPage() == null) {
               dbInt.bindNull(25);
            } else {
               dbInt.bindString(25, value.getWebPage());
            }

            dbInt.bindLong(26, (long)(value.getWebPageUrlNotFound() ? 1 : 0));
            if (value.getPictureUrl() == null) {
               dbInt.bindNull(27);
            } else {
               dbInt.bindString(27, value.getPictureUrl());
            }

            dbInt.bindLong(28, (long)(value.getPictureUrlNotFound() ? 1 : 0));
            if (value.getValidDateFrom() == null) {
               dbInt.bindNull(29);
            } else {
               dbInt.bindString(29, value.getValidDateFrom());
            }

            if (value.getValidDateUntil() == null) {
               dbInt.bindNull(30);
            } else {
               dbInt.bindString(30, value.getValidDateUntil());
            }

            if (value.getInsertDate() == null) {
               dbInt.bindNull(31);
            } else {
               dbInt.bindString(31, value.getInsertDate());
            }

            if (value.getData() == null) {
               dbInt.bindNull(32);
            } else {
               dbInt.bindString(32, value.getData());
            }

            dbInt.bindLong(33, (long)value.getOrder());
            if (value.getValidityText() == null) {
               dbInt.bindNull(34);
            } else {
               dbInt.bindString(34, value.getValidityText());
            }

         }
      };
      this.__deleteStatement = new SharedSQLiteStatement(BusinessExt) {
         @Override
         public String createQuery() {
            // SQLite accepts == as equality, so this removes every row with the bound publisher
            // id.
            return "DELETE FROM CompanyOffer WHERE publisherId== ?";
         }
      };
      new AtomicBoolean(false);
   }

   @Override
   public void insertAll(List<CompanyOffer> list) {
      // Refuses to run inside a suspending transaction; assertNotMainThread then throws on the
      // main thread unless the database allows main-thread queries.
      this.__db.assertNotSuspendingTransaction();
      RoomDatabase BusinessExt = this.__db;
      BusinessExt.assertNotMainThread();
      BusinessExt.beginTransaction();

      try {
         // Every element of the list goes through the same compiled statement; an empty list
         // commits an empty transaction.
         this.__insertionAdapterOfCompanyOffer.insert(list);
         // Marked successful only after every row is written; if any insert throws, endTransaction
         // rolls back the whole list.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void deleteByPublisher(long publisherId) {
      this.__db.assertNotSuspendingTransaction();
      // acquire returns the cached statement, or a new one while the cached one is in use, and the
      // publisher id is bound before the transaction starts.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.__deleteStatement.acquire();
      statement.bindLong(1, publisherId);
      RoomDatabase db = this.__db;
      db.assertNotMainThread();
      db.beginTransaction();

      try {
         // Zero matching rows is not an error; the transaction still commits.
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         // endTransaction comes first and the release follows, both in finally, so a throwing
         // delete still closes the transaction and returns the statement.
         this.__db.endTransaction();
         // Hand the shared statement back if it is the cached one
         SharedSQLiteStatement deleteStatement = this.__deleteStatement;
         deleteStatement.release(statement);
      }

   }

   @Override
   public DataSource.Factory<Integer, CompanyOffer> getOffersByPublisher(long publisherId) {
      // The query is taken from Room's pool with one argument slot and bound once here, so every
      // data source the factory creates shares this bound query.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CompanyOffer WHERE publisherId == ? ORDER BY `order` ASC", 1);
      _statement.bindLong(1, publisherId);
      return new DataSource.Factory<Integer, CompanyOffer>() {
         @Override
         public DataSource create() {
            // Each call to create builds a new data source over the same bound query.
            return new CompanyOfferDataSource(this, __db, _statement, false, true, "CompanyOffer");
         }
      };
   }
}
