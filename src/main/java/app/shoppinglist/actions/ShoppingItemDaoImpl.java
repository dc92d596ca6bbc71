/*
 * Stores and edits shopping item rows in a local SQL table through a RoomDatabase. The constructor
 * builds one insertion adapter, one update adapter and eleven shared statements, each with a fixed
 * SQL string, and the public methods bind their arguments into these by one-based index and run
 * them. Methods that take a list of ids instead build their SQL text on each call and compile a
 * fresh statement, because the number of ids varies. Every write method checks that it is off the
 * main thread and runs inside a transaction that is marked successful only after the statement
 * returns, so a thrown error rolls the write back. getMaxPosition is the only read and goes
 * through a pooled query and a cursor.
 */
package app.shoppinglist.actions;

import android.database.Cursor;

import com.sydara.sydara.v2.db.RoomTypeConverters;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemOverlayInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import u1.c_2;
import u1.d_2;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Database access implementation for {@link ShoppingItem} rows.
 */
public final class ShoppingItemDaoImpl implements ShoppingItemDao {
   /**
    * Turns the item's type into the integer stored in the itemType column; both adapters call it
    * when binding parameter 35, so a change here changes what insert and update both write.
    */
   public final RoomTypeConverters __converters = new RoomTypeConverters();

   /**
    * Used by every method for the thread checks, transactions and statement compilation; every
    * adapter and statement built in the constructor is tied to this same database.
    */
   public final RoomDatabase __db;

   /**
    * Writes a whole item with INSERT OR ABORT; insertItem and insertItems are its only users.
    */
   public final EntityInsertionAdapter<ShoppingItem> __insertionAdapterOfShoppingItem;

   /**
    * Rewrites every column of the row whose shoppingItemId matches the given item; saveItem is its
    * only user.
    */
   public final EntityDeletionOrUpdateAdapter<ShoppingItem> __updateAdapterOfShoppingItem;

   /**
    * Each SharedSQLiteStatement field from here on holds one fixed SQL string and is acquired,
    * bound, run and released by exactly one method of this class.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateItemDetails;

   public final SharedSQLiteStatement __preparedStmtOfUpdateItemSharedComment;

   public final SharedSQLiteStatement __preparedStmtOfUpdateItemStatus;

   public final SharedSQLiteStatement __preparedStmtOfUpdateItemQuantity;

   public final SharedSQLiteStatement __preparedStmtOfDeleteItem;

   public final SharedSQLiteStatement __preparedStmtOfDeleteOldComments;

   public final SharedSQLiteStatement __preparedStmtOfMarkListItemsForDeletion;

   public final SharedSQLiteStatement __preparedStmtOfClearCache;

   public final SharedSQLiteStatement __preparedStmtOfUpdateItemCount;

   public final SharedSQLiteStatement __preparedStmtOfUpdateRemoteVersion;

   public final SharedSQLiteStatement __preparedStmtOfUpdateItemPosition;

   /**
    * Only builds the adapters and statements and runs no SQL; each query string is supplied
    * through createQuery.
    */
   public ShoppingItemDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfShoppingItem = new EntityInsertionAdapter<ShoppingItem>(__db) {
         @Override
         public String createQuery() {
            // The 44 column names and 44 placeholders must stay in the same order as the bind
            // indices below, so adding a column means changing the list, the placeholders and bind
            // together. nullif(?, 0) stores NULL instead of a shoppingItemId of 0, so an item with
            // id 0 is inserted without an id of its own, while an item with id 42 is written as
            // 42. OR ABORT makes a conflict throw instead of replacing an existing row.
            return "INSERT OR ABORT INTO `ShoppingItem` (`shoppingItemId`,`remoteShoppingItemId`,`shoppingListId`,`remoteVersion`,`syncedWithRemote`,`markedForDeletion`,`brochureId`,`productId`,`quantity`,`mediaTypeId`,`title`,`productTitle`,`publisherName`,`price`,`oldPrice`,`publisherId`,`publisherRefId`,`manufacturer`,`info`,`imageUrl`,`bargainPercent`,`validFromString`,`expireDateString`,`creationTimestamp`,`page`,`productTypeNormalizedName`,`productTypeName`,`description`,`completed`,`sharedComment`,`position`,`isPriceExact`,`isOldPriceExact`,`isUserPrice`,`itemType`,`displayStateOrdinal`,`companyColor`,`overlayId`,`xPosition`,`yPosition`,`clippingWidth`,`clippingHeight`,`pageWidth`,`pageHeight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ShoppingItem value) {
            // Indices are one-based and follow the column list: 1 is shoppingItemId, which becomes
            // NULL through nullif when it is 0, and 2 to 10 are plain numbers that are never null.
            stmt.bindLong(1, value.getShoppingItemId());
            stmt.bindLong(2, value.getRemoteShoppingItemId());
            stmt.bindLong(3, value.getShoppingListId());
            stmt.bindLong(4, value.getRemoteVersion());
            // Booleans are stored as 1 or 0, so syncedWithRemote true binds 1; every flag written
            // by this class uses the same mapping.
            final int _tmp = value.getSyncedWithRemote() ? 1 : 0;
            stmt.bindLong(5, _tmp);
            final int _tmp_1 = value.getMarkedForDeletion() ? 1 : 0;
            stmt.bindLong(6, _tmp_1);
            stmt.bindLong(7, value.getBrochureId());
            stmt.bindLong(8, value.getProductId());
            stmt.bindLong(9, value.getQuantity());
            stmt.bindLong(10, value.getMediaTypeId());
            // Nullable fields take a bindNull branch, so a null getter result becomes SQL NULL
            // instead of reaching bindString.
            if (value.getTitle() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, value.getTitle());
            }
            if (value.getProductTitle() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, value.getProductTitle());
            }
            if (value.getPublisherName() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, value.getPublisherName());
            }
            // price, oldPrice and bargainPercent are bound with bindDouble; the boxed value is
            // unboxed only in the non-null branch.
            if (value.getPrice() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindDouble(14, value.getPrice());
            }
            if (value.getOldPrice() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindDouble(15, value.getOldPrice());
            }
            if (value.getPublisherId() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindLong(16, value.getPublisherId());
            }
            if (value.getPublisherRefId() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindLong(17, value.getPublisherRefId());
            }
            if (value.getManufacturer() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, value.getManufacturer());
            }
            if (value.getInfo() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, value.getInfo());
            }
            if (value.getImageUrl() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, value.getImageUrl());
            }
            if (value.getBargainPercent() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindDouble(21, value.getBargainPercent());
            }
            if (value.getValidFromString() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, value.getValidFromString());
            }
            if (value.getExpireDateString() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, value.getExpireDateString());
            }
            stmt.bindLong(24, value.getCreationTimestamp());
            stmt.bindLong(25, value.getPage());
            if (value.getProductTypeNormalizedName() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, value.getProductTypeNormalizedName());
            }
            if (value.getProductTypeName() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, value.getProductTypeName());
            }
            if (value.getDescription() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, value.getDescription());
            }
            final int _tmp_2 = value.getCompleted() ? 1 : 0;
            stmt.bindLong(29, _tmp_2);
            if (value.getSharedComment() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, value.getSharedComment());
            }
            stmt.bindLong(31, value.getPosition());
            final int _tmp_3 = value.isPriceExact() ? 1 : 0;
            stmt.bindLong(32, _tmp_3);
            final int _tmp_4 = value.isOldPriceExact() ? 1 : 0;
            stmt.bindLong(33, _tmp_4);
            final int _tmp_5 = value.isUserPrice() ? 1 : 0;
            stmt.bindLong(34, _tmp_5);
            // itemType is stored as the integer from __converters, not as the object itself.
            stmt.bindLong(35, __converters.brochureTagTypeToInt(value.getItemType()));
            stmt.bindLong(36, value.getDisplayStateOrdinal());
            if (value.getCompanyColor() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindLong(37, value.getCompanyColor());
            }
            // The overlay getter is read once into a local so the null check and the seven binds
            // see the same object. With no overlay, all seven columns 38 to 44 are NULL; otherwise
            // all seven get values, so those columns are always set or cleared together.
            final ShoppingItemOverlayInfo _tmpOverlayInfo = value.getOverlayInfo();
            if (_tmpOverlayInfo != null) {
              stmt.bindLong(38, _tmpOverlayInfo.getOverlayId());
              stmt.bindLong(39, _tmpOverlayInfo.getXPosition());
              stmt.bindLong(40, _tmpOverlayInfo.getYPosition());
              stmt.bindLong(41, _tmpOverlayInfo.getClippingWidth());
              stmt.bindLong(42, _tmpOverlayInfo.getClippingHeight());
              stmt.bindLong(43, _tmpOverlayInfo.getPageWidth());
              stmt.bindLong(44, _tmpOverlayInfo.getPageHeight());
            } else {
              stmt.bindNull(38);
              stmt.bindNull(39);
              stmt.bindNull(40);
              stmt.bindNull(41);
              stmt.bindNull(42);
              stmt.bindNull(43);
              stmt.bindNull(44);
            }
         }
      };
      // Uses the same column order and binding as the insertion adapter, plus one extra parameter
      // for the WHERE clause.
      this.__updateAdapterOfShoppingItem = new EntityDeletionOrUpdateAdapter<ShoppingItem>(__db) {
         @Override
         public String createQuery() {
            // Every column is overwritten, including shoppingItemId itself; because the WHERE uses
            // the same id as parameter 45, the key does not change. UPDATE OR ABORT makes a
            // constraint conflict throw. An id that matches no row changes nothing and inserts
            // nothing.
            return "UPDATE OR ABORT `ShoppingItem` SET `shoppingItemId` = ?,`remoteShoppingItemId` = ?,`shoppingListId` = ?,`remoteVersion` = ?,`syncedWithRemote` = ?,`markedForDeletion` = ?,`brochureId` = ?,`productId` = ?,`quantity` = ?,`mediaTypeId` = ?,`title` = ?,`productTitle` = ?,`publisherName` = ?,`price` = ?,`oldPrice` = ?,`publisherId` = ?,`publisherRefId` = ?,`manufacturer` = ?,`info` = ?,`imageUrl` = ?,`bargainPercent` = ?,`validFromString` = ?,`expireDateString` = ?,`creationTimestamp` = ?,`page` = ?,`productTypeNormalizedName` = ?,`productTypeName` = ?,`description` = ?,`completed` = ?,`sharedComment` = ?,`position` = ?,`isPriceExact` = ?,`isOldPriceExact` = ?,`isUserPrice` = ?,`itemType` = ?,`displayStateOrdinal` = ?,`companyColor` = ?,`overlayId` = ?,`xPosition` = ?,`yPosition` = ?,`clippingWidth` = ?,`clippingHeight` = ?,`pageWidth` = ?,`pageHeight` = ? WHERE `shoppingItemId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ShoppingItem value) {
            // Parameters 1 to 44 mirror the insert bind exactly, except that a shoppingItemId of 0
            // is bound as 0 here because there is no nullif.
            stmt.bindLong(1, value.getShoppingItemId());
            stmt.bindLong(2, value.getRemoteShoppingItemId());
            stmt.bindLong(3, value.getShoppingListId());
            stmt.bindLong(4, value.getRemoteVersion());
            final int _tmp = value.getSyncedWithRemote() ? 1 : 0;
            stmt.bindLong(5, _tmp);
            final int _tmp_1 = value.getMarkedForDeletion() ? 1 : 0;
            stmt.bindLong(6, _tmp_1);
            stmt.bindLong(7, value.getBrochureId());
            stmt.bindLong(8, value.getProductId());
            stmt.bindLong(9, value.getQuantity());
            stmt.bindLong(10, value.getMediaTypeId());
            if (value.getTitle() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, value.getTitle());
            }
            if (value.getProductTitle() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, value.getProductTitle());
            }
            if (value.getPublisherName() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, value.getPublisherName());
            }
            if (value.getPrice() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindDouble(14, value.getPrice());
            }
            if (value.getOldPrice() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindDouble(15, value.getOldPrice());
            }
            if (value.getPublisherId() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindLong(16, value.getPublisherId());
            }
            if (value.getPublisherRefId() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindLong(17, value.getPublisherRefId());
            }
            if (value.getManufacturer() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, value.getManufacturer());
            }
            if (value.getInfo() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, value.getInfo());
            }
            if (value.getImageUrl() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, value.getImageUrl());
            }
            if (value.getBargainPercent() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindDouble(21, value.getBargainPercent());
            }
            if (value.getValidFromString() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, value.getValidFromString());
            }
            if (value.getExpireDateString() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, value.getExpireDateString());
            }
            stmt.bindLong(24, value.getCreationTimestamp());
            stmt.bindLong(25, value.getPage());
            if (value.getProductTypeNormalizedName() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, value.getProductTypeNormalizedName());
            }
            if (value.getProductTypeName() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, value.getProductTypeName());
            }
            if (value.getDescription() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, value.getDescription());
            }
            final int _tmp_2 = value.getCompleted() ? 1 : 0;
            stmt.bindLong(29, _tmp_2);
            if (value.getSharedComment() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, value.getSharedComment());
            }
            stmt.bindLong(31, value.getPosition());
            final int _tmp_3 = value.isPriceExact() ? 1 : 0;
            stmt.bindLong(32, _tmp_3);
            final int _tmp_4 = value.isOldPriceExact() ? 1 : 0;
            stmt.bindLong(33, _tmp_4);
            final int _tmp_5 = value.isUserPrice() ? 1 : 0;
            stmt.bindLong(34, _tmp_5);
            stmt.bindLong(35, __converters.brochureTagTypeToInt(value.getItemType()));
            stmt.bindLong(36, value.getDisplayStateOrdinal());
            if (value.getCompanyColor() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindLong(37, value.getCompanyColor());
            }
            final ShoppingItemOverlayInfo _tmpOverlayInfo = value.getOverlayInfo();
            if (_tmpOverlayInfo != null) {
              stmt.bindLong(38, _tmpOverlayInfo.getOverlayId());
              stmt.bindLong(39, _tmpOverlayInfo.getXPosition());
              stmt.bindLong(40, _tmpOverlayInfo.getYPosition());
              stmt.bindLong(41, _tmpOverlayInfo.getClippingWidth());
              stmt.bindLong(42, _tmpOverlayInfo.getClippingHeight());
              stmt.bindLong(43, _tmpOverlayInfo.getPageWidth());
              stmt.bindLong(44, _tmpOverlayInfo.getPageHeight());
            } else {
              stmt.bindNull(38);
              stmt.bindNull(39);
              stmt.bindNull(40);
              stmt.bindNull(41);
              stmt.bindNull(42);
              stmt.bindNull(43);
              stmt.bindNull(44);
            }
            // Parameter 45 selects the row to rewrite; it is the same getShoppingItemId value that
            // was bound as parameter 1.
            stmt.bindLong(45, value.getShoppingItemId());
         }
      };
      this.__preparedStmtOfUpdateItemDetails = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Changes five columns in one statement; every other column, syncedWithRemote
            // included, keeps its value.
            final String _query = "UPDATE ShoppingItem \n        SET title = ?, info = ?, price = ?, quantity = ?, isUserPrice = ?\n        WHERE shoppingItemId == ?";
            return _query;
         }
      };
      this.__preparedStmtOfUpdateItemSharedComment = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "UPDATE ShoppingItem SET sharedComment = ? WHERE shoppingItemId == ?";
            return _query;
         }
      };
      this.__preparedStmtOfUpdateItemStatus = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Only the completed column; updateItemStatus binds it as 1 or 0.
            final String _query = "UPDATE ShoppingItem SET completed = ? WHERE shoppingItemId == ?";
            return _query;
         }
      };
      this.__preparedStmtOfUpdateItemQuantity = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "UPDATE ShoppingItem SET quantity = ? WHERE shoppingItemId == ?";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Removes the row outright, unlike the mark statements, which keep the row and set
            // markedForDeletion.
            final String _query = "DELETE FROM ShoppingItem WHERE shoppingItemId == ?";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteOldComments = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Deletes every item row whose shoppingListId matches; the WHERE tests nothing else,
            // so rows go whatever their sharedComment holds.
            final String _query = "DELETE FROM ShoppingItem WHERE shoppingListId == ?";
            return _query;
         }
      };
      this.__preparedStmtOfMarkListItemsForDeletion = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Marks every item of one list and clears its sync flag in the same step; the rows
            // stay in the table until another statement deletes them.
            final String _query = "UPDATE ShoppingItem\n        SET markedForDeletion = 1, syncedWithRemote = 0\n        WHERE shoppingListId == ?";
            return _query;
         }
      };
      this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Deletes only rows that are both marked and have remoteShoppingItemId 0, so a marked
            // row with remote id 17 stays. It has no parameters, so clearCache binds nothing.
            final String _query = "DELETE FROM ShoppingItem WHERE markedForDeletion == 1 AND remoteShoppingItemId == 0";
            return _query;
         }
      };
      this.__preparedStmtOfUpdateItemCount = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Sets the remote id, remote version and sync flag of one item chosen by its local
            // shoppingItemId.
            final String _query = "UPDATE ShoppingItem\n        SET remoteShoppingItemId = ?, remoteVersion = ?, syncedWithRemote = ?\n        WHERE shoppingItemId = ?";
            return _query;
         }
      };
      this.__preparedStmtOfUpdateRemoteVersion = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Selects rows by remoteShoppingItemId, not by local id, so every local row that
            // shares the given remote id is updated.
            final String _query = "UPDATE ShoppingItem\n        SET remoteVersion = ?, syncedWithRemote = ?\n        WHERE remoteShoppingItemId = ?";
            return _query;
         }
      };
      this.__preparedStmtOfUpdateItemPosition = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "UPDATE ShoppingItem SET position = ? WHERE shoppingItemId = ?";
            return _query;
         }
      };
   }

   /**
    * Returns the row id from insertAndReturnId; when the item's id is 0, this is the new row id
    * the insert produced.
    */
   @Override
   public long insertItem(final ShoppingItem item) {
      // Both checks run before beginTransaction, so misuse throws before any transaction is
      // opened.
      __db.assertNotSuspendingTransaction();
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        long _result = __insertionAdapterOfShoppingItem.insertAndReturnId(item);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs on both paths; when setTransactionSuccessful was skipped because the insert threw,
        // ending the transaction rolls it back.
        __db.endTransaction();
      }
   }

   /**
    * All items go in one transaction: if the third of five inserts aborts, the two before it are
    * rolled back too and no list is returned.
    */
   @Override
   public List<Long> insertItems(final List<ShoppingItem> items) {
      __db.assertNotSuspendingTransaction();
      __db.assertNotMainThread();
      __db.beginTransaction();
      final List<Long> _result;
      try {
        try {
          // Sized up front; entry i is the row id of items.get(i), in list order.
          _result = new ArrayList<>(items.size());
          int _index = 0;
          for (ShoppingItem _item : items) {
            // _index always equals the current size, so add(_index, ...) appends.
            _result.add(_index, __insertionAdapterOfShoppingItem.insertAndReturnId(_item));
            _index++;
          }
        } finally {
        }
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
      return _result;
   }

   /**
    * Matches on the item's own shoppingItemId. The count of changed rows from handle is not
    * returned, so the caller cannot tell whether any row matched.
    */
   @Override
   public void saveItem(final ShoppingItem item) {
      __db.assertNotSuspendingTransaction();
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        __updateAdapterOfShoppingItem.handle(item);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   @Override
   public void updateItemDetails(final long shoppingItemId, final String title,
       final String info, final Float price, final int quantity,
       final boolean userPrice) {
      __db.assertNotSuspendingTransaction();
      // Arguments are bound before the transaction opens. The shared statement is released in
      // finally after endTransaction, so it is free for the next call even when execution throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemDetails.acquire();
      int _argIndex = 1;
      if (title == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, title);
      }
      _argIndex = 2;
      if (info == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, info);
      }
      _argIndex = 3;
      if (price == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // The Float is widened to double, so 1.99f is stored as 1.9900000095367432, not exactly
        // 1.99.
        _stmt.bindDouble(_argIndex, price);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, quantity);
      _argIndex = 5;
      // userPrice true binds 1 into isUserPrice.
      final int _tmp = userPrice ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 6;
      // Parameter 6 is the WHERE id; an unknown id updates no row and raises no error.
      _stmt.bindLong(_argIndex, shoppingItemId);
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        // Releasing after endTransaction returns the statement for reuse even on the failure path.
        __preparedStmtOfUpdateItemDetails.release(_stmt);
      }
   }

   /**
    * Rewrites only sharedComment of one row, chosen by its local id.
    */
   @Override
   public void updateItemSharedComment(final long shoppingItemId, final String sharedComment) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemSharedComment.acquire();
      int _argIndex = 1;
      _stmt.bindString(_argIndex, sharedComment);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, shoppingItemId);
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfUpdateItemSharedComment.release(_stmt);
      }
   }

   /**
    * Sets version and sync flag on rows found by remote id. The argument order puts the remote id
    * first, but the bind order makes it parameter 3.
    */
   @Override
   public void updateRemoteVersion(final long remoteShoppingItemId, final int remoteVersion,
       final boolean syncedWithRemote) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemoteVersion.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, remoteVersion);
      _argIndex = 2;
      final int _tmp = syncedWithRemote ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 3;
      // Example: updateRemoteVersion(900, 4, true) binds 4 at 1, 1 at 2 and 900 at 3.
      _stmt.bindLong(_argIndex, remoteShoppingItemId);
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfUpdateRemoteVersion.release(_stmt);
      }
   }

   /**
    * quantity is bound as given with no range check, so 0 or a negative number is stored
    * unchanged.
    */
   @Override
   public void updateItemQuantity(final long shoppingItemId, final int quantity) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemQuantity.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, quantity);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, shoppingItemId);
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfUpdateItemQuantity.release(_stmt);
      }
   }

   /**
    * Removes one row by local id; unlike markItemsForDeletion, no marked row is left behind.
    */
   @Override
   public void deleteItem(final long shoppingItemId) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, shoppingItemId);
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteItem.release(_stmt);
      }
   }

   /**
    * Soft delete of a whole list, done in one statement and one transaction.
    */
   @Override
   public void markListItemsForDeletion(final long shoppingListId) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfMarkListItemsForDeletion.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, shoppingListId);
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfMarkListItemsForDeletion.release(_stmt);
      }
   }

   /**
    * Removes every item row of the given list, as the WHERE clause of its statement shows.
    */
   @Override
   public void deleteOldComments(final long shoppingListId) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldComments.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, shoppingListId);
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteOldComments.release(_stmt);
      }
   }

   /**
    * Nothing to bind; it acquires, runs and releases the statement with the same transaction
    * pattern as the other writes.
    */
   @Override
   public void clearCache() {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfClearCache.acquire();
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfClearCache.release(_stmt);
      }
   }

   /**
    * Example: updateItemCount(12, 900, 3, true) binds 900, 3, 1 and 12, giving local row 12 remote
    * id 900, remote version 3 and syncedWithRemote 1.
    */
   @Override
   public void updateItemCount(final long shoppingItemId, final long remoteShoppingItemId,
       final int remoteVersion, final boolean syncedWithRemote) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemCount.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, remoteShoppingItemId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, remoteVersion);
      _argIndex = 3;
      final int _tmp = syncedWithRemote ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, shoppingItemId);
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfUpdateItemCount.release(_stmt);
      }
   }

   /**
    * Stores completed as 1 or 0 on one row, chosen by local id.
    */
   @Override
   public void updateItemStatus(final long shoppingItemId, final boolean completed) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemStatus.acquire();
      int _argIndex = 1;
      final int _tmp = completed ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, shoppingItemId);
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfUpdateItemStatus.release(_stmt);
      }
   }

   /**
    * Sets one row's position; updatePosition calls straight into this method.
    */
   public void updateItemPosition(final long shoppingItemId, final int position) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemPosition.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, position);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, shoppingItemId);
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfUpdateItemPosition.release(_stmt);
      }
   }

   @Override
   public void updateItemPositions(final List<Pair<ShoppingItem, Integer>> itemsWithPositions) {
      // The transaction opened here wraps the whole default implementation, so its writes on this
      // thread commit together, or roll back together if it throws.
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        // runs the interface's default implementation inside one transaction
        ShoppingItemDao.DefaultImpls.updateItemPositions(this, itemsWithPositions);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * The SQL is built on each call because the number of ids varies. The compiled statement is
    * used once and is not taken from or returned to a shared pool.
    */
   @Override
   public void setItemsSyncedWithRemote(final List<Long> shoppingItemIds,
       final boolean syncedWithRemote) {
      __db.assertNotSuspendingTransaction();
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("UPDATE ShoppingItem SET syncedWithRemote = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" WHERE shoppingItemId IN (");
      // The loop below binds one value per id after the flag, so the parameter count of the SQL
      // must match the list size passed here.
      d_2.a(_stringBuilder, shoppingItemIds.size());
      final String _sql = _stringBuilder.append(")").toString();
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      final int _tmp = syncedWithRemote ? 1 : 0;
      _stmt.bindLong(1, _tmp);
      // Parameter 1 is the flag, so ids start at 2: ids [5, 9] bind 5 at 2 and 9 at 3.
      int _argIndex = 2;
      for (Long _item : shoppingItemIds) {
        // A null id binds NULL, and by SQL rules shoppingItemId IN (NULL) matches no row, so null
        // entries select nothing.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Clears only markedForDeletion and leaves syncedWithRemote as it is. It matches by remote id,
    * so every local row with a listed remote id is unmarked.
    */
   @Override
   public void unmarkItemsForDeletionByRemoteId(final List<Long> remoteShoppingItemIds) {
      __db.assertNotSuspendingTransaction();
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("UPDATE ShoppingItem SET markedForDeletion = 0 WHERE remoteShoppingItemId IN (");
      d_2.a(_stringBuilder, remoteShoppingItemIds.size());
      final String _sql = _stringBuilder.append(")").toString();
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      // No leading flag here, so the ids bind from parameter 1.
      int _argIndex = 1;
      for (Long _item : remoteShoppingItemIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Hard delete of the listed local ids in one statement and one transaction.
    */
   @Override
   public void deleteItems(final List<Long> shoppingItemIds) {
      __db.assertNotSuspendingTransaction();
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM ShoppingItem WHERE shoppingItemId IN (");
      d_2.a(_stringBuilder, shoppingItemIds.size());
      final String _sql = _stringBuilder.append(")").toString();
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      int _argIndex = 1;
      for (Long _item : shoppingItemIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   @Override
   public void incrementRemoteVersion(final List<Long> shoppingItemIds) {
      __db.assertNotSuspendingTransaction();
      final StringBuilder _stringBuilder = new StringBuilder();
      // Adds one to each listed row per call. A repeated id counts once, because IN matches a row
      // only once: [7, 7] raises row 7's remoteVersion by 1, not 2.
      _stringBuilder.append("UPDATE ShoppingItem SET remoteVersion = remoteVersion + 1 WHERE shoppingItemId IN (");
      d_2.a(_stringBuilder, shoppingItemIds.size());
      final String _sql = _stringBuilder.append(")").toString();
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      int _argIndex = 1;
      for (Long _item : shoppingItemIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Hard delete by remote id; every local row that carries a listed remote id is removed.
    */
   @Override
   public void deleteItemsByRemoteId(final List<Long> remoteShoppingItemIds) {
      __db.assertNotSuspendingTransaction();
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM ShoppingItem WHERE remoteShoppingItemId IN (");
      d_2.a(_stringBuilder, remoteShoppingItemIds.size());
      final String _sql = _stringBuilder.append(")").toString();
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      int _argIndex = 1;
      for (Long _item : remoteShoppingItemIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Same soft delete as markListItemsForDeletion, but for chosen local ids; the newline pieces
    * only shape whitespace in the SQL.
    */
   @Override
   public void markItemsForDeletion(final List<Long> shoppingItemIds) {
      __db.assertNotSuspendingTransaction();
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("UPDATE ShoppingItem ");
      _stringBuilder.append("\n");
      _stringBuilder.append("        SET markedForDeletion = 1, syncedWithRemote = 0 ");
      _stringBuilder.append("\n");
      _stringBuilder.append("        WHERE shoppingItemId IN (");
      d_2.a(_stringBuilder, shoppingItemIds.size());
      final String _sql = _stringBuilder.append(")").toString();
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      int _argIndex = 1;
      for (Long _item : shoppingItemIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Stores the same ordinal on every listed row. Example: ids [3, 4] with ordinal 2 bind 2 at 1,
    * 3 at 2 and 4 at 3.
    */
   @Override
   public void updateItemsDisplayState(final List<Long> shoppingItemIds,
       final int displayStateOrdinal) {
      __db.assertNotSuspendingTransaction();
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("UPDATE ShoppingItem SET displayStateOrdinal = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" WHERE shoppingItemId IN (");
      d_2.a(_stringBuilder, shoppingItemIds.size());
      final String _sql = _stringBuilder.append(")").toString();
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      _stmt.bindLong(1, displayStateOrdinal);
      int _argIndex = 2;
      for (Long _item : shoppingItemIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      __db.assertNotMainThread();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }

   /**
    * Counts only rows that match both the list and the publisher; a row whose publisherId is NULL
    * never satisfies publisherId == ?.
    */
   @Override
   public int getMaxPosition(final long shoppingListId, final long publisherId) {
      // The second argument is the parameter count; the query object goes back to its pool through
      // release in finally.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(position) FROM ShoppingItem\n        WHERE shoppingListId == ? AND publisherId == ?",
          2);
      _statement.bindLong(1, shoppingListId);
      _statement.bindLong(2, publisherId);
      __db.assertNotSuspendingTransaction();
      // c_2.b is given the database and the query, and its cursor is read here; the cursor is
      // closed before the query is released.
      final Cursor _cursor = c_2.b(__db, _statement, false, null);
      try {
        // an empty result yields 0
        return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
        _cursor.close();
        _statement.release();
      }
   }

   /** updateItemPosition under the name that ShoppingItemOperations.applyOrder calls. */
   public void updatePosition(final long shoppingItemId, final int position) {
      // Delegates without change, so it gets the same thread check and transaction as
      // updateItemPosition.
      updateItemPosition(shoppingItemId, position);
   }
}
