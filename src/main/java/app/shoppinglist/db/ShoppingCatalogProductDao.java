/*
 * Stores and reads catalog product rows in the ShoppingCatalogProduct table through a Room
 * database, copying each of the fourteen columns to and from ShoppingCatalogProduct objects.
 * Writes go through one of two entity adapters (insert-or-replace, or update by id) or through six
 * fixed statements that update or delete rows by column value. Each write method checks it is off
 * the main thread and wraps its work in a transaction that commits only if no exception escapes.
 * Reads either return one row at once or return RxJava Flowables that re-run their SELECT whenever
 * Room reports the table changed, so the resets and deletes here feed straight into the observed
 * lists.
 */
package app.shoppinglist.db;

import android.database.Cursor;

import com.sydara.sydara.v2.db.RoomTypeConverters;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import u1.b_2;
import u1.c_2;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every mutating method has the same shape: check the thread, begin a transaction, run one adapter
 * call or statement, mark success, and end the transaction in a finally block. A thrown exception
 * therefore rolls the work back instead of committing half of it.
 */
public final class ShoppingCatalogProductDao extends ShoppingCatalogStore {
  /**
   * Shared by every adapter, statement and query below. Its transaction calls bracket all writes,
   * and the Flowable readers register with it to learn when the ShoppingCatalogProduct table
   * changes.
   */
  public final RoomDatabase database;
  
  /**
   * Writes whole products with INSERT OR REPLACE; used by updateProduct for one item and by
   * insertProducts for a list.
   */
  public final EntityInsertionAdapter<ShoppingCatalogProduct> insertAdapter;
  
  /**
   * Turns the comments list into one string column on write and back into a list on read; no other
   * field goes through it.
   */
  public final RoomTypeConverters typeConverters = new RoomTypeConverters();
  
  /**
   * Rewrites every column of the row whose id matches the product's id; used only by saveProduct.
   */
  public final EntityDeletionOrUpdateAdapter<ShoppingCatalogProduct> updateAdapter;
  
  /**
   * Sets popularityRank to 0 on every row; run by clearNames. Afterwards observeFavorites has
   * nothing to list, because it keeps only ranks above 0.
   */
  public final SharedSQLiteStatement resetPopularityStatement;
  
  /**
   * Sets popularityRank on the rows with a given normalizedName; run by insertName.
   */
  public final SharedSQLiteStatement updatePopularityStatement;
  
  /**
   * Sets lastUsedTimestamp on the rows with a given normalizedName; run by updateCount, which
   * returns how many rows it touched.
   */
  public final SharedSQLiteStatement updateLastUsedStatement;
  
  /**
   * Sets lastUsedTimestamp to 0 on every row; run by reset. This empties observeUnchecked, since
   * that query keeps only timestamps above 0.
   */
  public final SharedSQLiteStatement resetLastUsedStatement;
  
  /**
   * Deletes the rows whose userCreated flag is stored as 1; run by loadCatalog.
   */
  public final SharedSQLiteStatement deleteUserCreatedStatement;
  
  /**
   * Deletes every row in the table; run by removeAll.
   */
  public final SharedSQLiteStatement deleteAllStatement;
  
  public ShoppingCatalogProductDao(RoomDatabase __db) {
    super(0);
    this.database = __db;
    // The adapter builds its statement from createQuery and calls bind once per product, so the
    // placeholder positions in bind must follow the column list in the query exactly.
    this.insertAdapter = new EntityInsertionAdapter<ShoppingCatalogProduct>(__db) {
        @Override
        public String createQuery() {
          // The sixth value goes through nullif, so a product whose id is 0 is written with a NULL
          // id. That lets SQLite pick a new id when the column is an integer primary key. Any
          // other id is kept, and a clash on a unique column replaces the old row rather than
          // failing.
          return "INSERT OR REPLACE INTO `ShoppingCatalogProduct` (`name`,`normalizedName`,`category`,`categoryNormalized`,`imagePath`,`id`,`categoryId`,`comments`,`lastUsedTimestamp`,`brochureId`,`page`,`price`,`userCreated`,`popularityRank`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, ShoppingCatalogProduct value) {
          // Each nullable string is checked first so a missing value is stored as SQL NULL.
          // Positions 1 to 5 are name, normalizedName, category, categoryNormalized and imagePath,
          // in the query's order.
          if (value.getName() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getName());
          }
          if (value.getNormalizedName() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getNormalizedName());
          }
          if (value.getCategory() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getCategory());
          }
          if (value.getCategoryNormalized() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getCategoryNormalized());
          }
          if (value.getImagePath() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getImagePath());
          }
          // The id is bound as is; the query's nullif turns a 0 here into NULL.
          stmt.bindLong(6, value.getId());
          stmt.bindLong(7, value.getCategoryId());
          // The converter flattens the list into one string; if it gives back null, the column is
          // written as NULL.
          String _tmp = typeConverters.listToString(value.getComments());
          if (_tmp == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp);
          }
          stmt.bindLong(9, value.getLastUsedTimestamp());
          stmt.bindLong(10, value.getBrochureId());
          stmt.bindLong(11, value.getPage());
          // A missing price is stored as NULL. A present one is widened to double for binding and
          // read back with getFloat, so for example 2.5 round-trips as 2.5.
          if (value.getPrice() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindDouble(12, value.getPrice());
          }
          // SQLite has no boolean type, so the flag is written as 1 for true and 0 for false; the
          // readers treat any nonzero value as true.
          final int _tmp_1 = value.getUserCreated() ? 1 : 0;
          stmt.bindLong(13, _tmp_1);
          // Position 14 is the last of the fourteen placeholders. Adding a column means extending
          // the query and this bind in step.
          stmt.bindLong(14, value.getPopularityRank());
        }
      };
    // Binds the same fourteen values as the insert adapter, in the same order, plus the id again
    // as a fifteenth value for the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ShoppingCatalogProduct>(__db) {
        @Override
        public String createQuery() {
          // OR ABORT makes a constraint violation fail this statement and surface as an exception.
          // Setting id to its own value leaves the key unchanged, and a product whose id matches
          // no row changes nothing.
          return "UPDATE OR ABORT `ShoppingCatalogProduct` SET `name` = ?,`normalizedName` = ?,`category` = ?,`categoryNormalized` = ?,`imagePath` = ?,`id` = ?,`categoryId` = ?,`comments` = ?,`lastUsedTimestamp` = ?,`brochureId` = ?,`page` = ?,`price` = ?,`userCreated` = ?,`popularityRank` = ? WHERE `id` = ?";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, ShoppingCatalogProduct value) {
          if (value.getName() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getName());
          }
          if (value.getNormalizedName() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getNormalizedName());
          }
          if (value.getCategory() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getCategory());
          }
          if (value.getCategoryNormalized() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.getCategoryNormalized());
          }
          if (value.getImagePath() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getImagePath());
          }
          // There is no nullif in this query, so an id of 0 is written and matched as 0.
          stmt.bindLong(6, value.getId());
          stmt.bindLong(7, value.getCategoryId());
          String _tmp = typeConverters.listToString(value.getComments());
          if (_tmp == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp);
          }
          stmt.bindLong(9, value.getLastUsedTimestamp());
          stmt.bindLong(10, value.getBrochureId());
          stmt.bindLong(11, value.getPage());
          if (value.getPrice() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindDouble(12, value.getPrice());
          }
          final int _tmp_1 = value.getUserCreated() ? 1 : 0;
          stmt.bindLong(13, _tmp_1);
          stmt.bindLong(14, value.getPopularityRank());
          // Binding 15 fills the WHERE id = ? placeholder. It reads the same id as binding 6, so
          // the row is found by the product's current id.
          stmt.bindLong(15, value.getId());
        }
      };
    this.resetPopularityStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // No WHERE clause, so every row is reset, including rows already at 0.
          final String _query = "UPDATE ShoppingCatalogProduct SET popularityRank = 0";
          return _query;
        }
      };
    this.updatePopularityStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // A NULL normalizedName bound here matches no row, because NULL never compares equal in
          // SQL.
          final String _query = "UPDATE ShoppingCatalogProduct SET popularityRank = ? WHERE normalizedName = ?";
          return _query;
        }
      };
    this.updateLastUsedStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // The query spans lines with embedded newlines, which SQLite reads as whitespace; == is
          // SQLite's synonym for =.
          final String _query = "UPDATE ShoppingCatalogProduct\n"
                  + "            SET lastUsedTimestamp = ?\n"
                  + "            WHERE normalizedName == ?";
          return _query;
        }
      };
    this.resetLastUsedStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // Unfiltered like the popularity reset, so every row's timestamp becomes 0.
          final String _query = "UPDATE ShoppingCatalogProduct SET lastUsedTimestamp = 0";
          return _query;
        }
      };
    this.deleteUserCreatedStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // Only rows stored with exactly 1 match. Both adapters write the flag as 0 or 1, so this
          // covers every row whose flag was written as true.
          final String _query = "DELETE FROM ShoppingCatalogProduct WHERE userCreated == 1";
          return _query;
        }
      };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // Empties the table in one statement, and every Flowable watching the table re-runs its
          // query afterwards.
          final String _query = "DELETE FROM ShoppingCatalogProduct";
          return _query;
        }
      };
  }

  // Runs the inherited implementation inside a single transaction.
  @Override
  public void addComment(final String first, final String second) {
    // The main-thread check comes before the transaction opens, so a call from the main thread
    // fails without touching the database.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // If the inherited work throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back everything it wrote.
      super.addComment(first, second);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Writes one product through the insert adapter. The row is added, or it replaces an existing
   * row that clashes on a unique column; an id of 0 becomes NULL on the way in.
   */
  @Override
  public void updateProduct(final ShoppingCatalogProduct value) {
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // insert executes the bound statement once for this product; the resulting row id is not
      // passed back to the caller.
      this.insertAdapter.insert(value);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every item is written or, if any insert
   * throws, none are. An empty list just opens and commits an empty transaction.
   */
  @Override
  public void insertProducts(final List<ShoppingCatalogProduct> items) {
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // The adapter binds and executes the statement once per element, in list order. A later item
      // that clashes with an earlier one on a unique column replaces it.
      this.insertAdapter.insert(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Writes popularityRank for every row whose normalizedName equals the argument; several rows
   * with the same name all get the rank. A null name binds NULL and so updates nothing.
   */
  @Override
  public void insertName(final String normalizedName, final int popularityRank) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens. It must be handed back with
    // release in the finally block so the next call can reuse it.
    final SupportSQLiteStatement _stmt = this.updatePopularityStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, popularityRank);
    _argIndex = 2;
    if (normalizedName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, normalizedName);
    }
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Release comes after endTransaction and runs even if the update threw, so the statement is
      // never left checked out.
      updatePopularityStatement.release(_stmt);
    }
  }

  // Runs the inherited implementation inside a single transaction.
  @Override
  public void replaceNames(final List<String> values) {
    // As in addComment, the thread check comes first and a throw from the inherited work rolls
    // back the transaction. The list is passed through unchanged.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      super.replaceNames(values);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Sets lastUsedTimestamp on all rows matching normalizedName and returns how many rows changed.
   * For example, the result is 0 when no row has that name or the name is null, and 2 when two
   * rows share it.
   */
  @Override
  public int updateCount(final String normalizedName, final long lastUsedTimestamp) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateLastUsedStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastUsedTimestamp);
    _argIndex = 2;
    if (normalizedName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, normalizedName);
    }
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // The count is captured inside the try, and setTransactionSuccessful runs before the return,
      // so the change commits when finally ends the transaction.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      updateLastUsedStatement.release(_stmt);
    }
  }

  /**
   * Rewrites the stored row that has this product's id with all its current field values. If no
   * row has that id, nothing is written and no error is raised.
   */
  @Override
  public void saveProduct(final ShoppingCatalogProduct value) {
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // handle binds the product and executes the UPDATE; the count of changed rows it produces is
      // not used here.
      this.updateAdapter.handle(value);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Deletes all rows in one transaction. Every Flowable below watches this same table, so each one
   * re-reads afterwards.
   */
  @Override
  public void removeAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Puts every product's popularityRank back to 0 in one statement, which leaves observeFavorites
   * with an empty list until insertName sets a positive rank again.
   */
  @Override
  public void clearNames() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.resetPopularityStatement.acquire();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      resetPopularityStatement.release(_stmt);
    }
  }

  /**
   * Puts every product's lastUsedTimestamp back to 0, so no row passes observeUnchecked's
   * lastUsedTimestamp > 0 filter afterwards.
   */
  @Override
  public void reset() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.resetLastUsedStatement.acquire();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      resetLastUsedStatement.release(_stmt);
    }
  }

  /**
   * Deletes only the rows flagged userCreated. Rows stored with 0 stay and remain visible through
   * observeChecked, while observeNames becomes empty.
   */
  @Override
  public void loadCatalog() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteUserCreatedStatement.acquire();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteUserCreatedStatement.release(_stmt);
    }
  }

  /**
   * Emits the full table as a list and reads it again each time the table changes. An empty table
   * gives an empty list.
   */
  @Override
  public Flowable<List<ShoppingCatalogProduct>> observeAll() {
    // The query is taken from Room's shared pool once and reused for every re-run. It is released
    // only in finalize below, not after each read.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM ShoppingCatalogProduct", 0);
    // The false argument means the reads run outside a transaction. The table array names what to
    // watch, so changes to other tables do not trigger a re-read.
    return RxRoom.createFlowable(database, false, new String[]{"ShoppingCatalogProduct"}, new Callable<List<ShoppingCatalogProduct>>() {
      @Override
      public List<ShoppingCatalogProduct> call() {
        // The cursor obtained here is closed in the finally block even if copying a row throws
        // partway through.
        final Cursor _cursor = c_2.b(database, _sql, false, null);
        try {
          // Each column position is taken once, before the row loop, and reused for every row.
          final int _cursorIndexOfName = b_2.b(_cursor, "name");
          final int _cursorIndexOfNormalizedName = b_2.b(_cursor, "normalizedName");
          final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
          final int _cursorIndexOfCategoryNormalized = b_2.b(_cursor, "categoryNormalized");
          final int _cursorIndexOfImagePath = b_2.b(_cursor, "imagePath");
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
          final int _cursorIndexOfComments = b_2.b(_cursor, "comments");
          final int _cursorIndexOfLastUsedTimestamp = b_2.b(_cursor, "lastUsedTimestamp");
          final int _cursorIndexOfBrochureId = b_2.b(_cursor, "brochureId");
          final int _cursorIndexOfPage = b_2.b(_cursor, "page");
          final int _cursorIndexOfPrice = b_2.b(_cursor, "price");
          final int _cursorIndexOfUserCreated = b_2.b(_cursor, "userCreated");
          final int _cursorIndexOfPopularityRank = b_2.b(_cursor, "popularityRank");
          // The list is sized to the cursor's row count up front, so it does not grow while rows
          // are added.
          final List<ShoppingCatalogProduct> _result = new ArrayList<ShoppingCatalogProduct>(_cursor.getCount());
          // Each row becomes a fresh product. moveToNext returns false past the last row, so an
          // empty result skips the loop entirely.
          while (_cursor.moveToNext()) {
            final ShoppingCatalogProduct _item;
            _item = new ShoppingCatalogProduct();
            final String _tmpName;
            // Nullable text columns are checked with isNull first, so an SQL NULL becomes a Java
            // null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            _item.setNormalizedName(_tmpNormalizedName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpCategoryNormalized;
            if (_cursor.isNull(_cursorIndexOfCategoryNormalized)) {
              _tmpCategoryNormalized = null;
            } else {
              _tmpCategoryNormalized = _cursor.getString(_cursorIndexOfCategoryNormalized);
            }
            _item.setCategoryNormalized(_tmpCategoryNormalized);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item.setImagePath(_tmpImagePath);
            final long _tmpId;
            // The numeric columns id, categoryId, lastUsedTimestamp, brochureId, page and
            // popularityRank are read without a NULL check, so a NULL stored there comes back as 0
            // from the cursor getters.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfComments);
            }
            // The comments string, or null, goes back through the converter to rebuild the list
            // that was flattened on write.
            _item.setComments(typeConverters.listFromString(_tmp));
            final long _tmpLastUsedTimestamp;
            _tmpLastUsedTimestamp = _cursor.getLong(_cursorIndexOfLastUsedTimestamp);
            _item.setLastUsedTimestamp(_tmpLastUsedTimestamp);
            final long _tmpBrochureId;
            _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
            _item.setBrochureId(_tmpBrochureId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _item.setPage(_tmpPage);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              // Price is read as a float to match the Float setter, while the write path bound a
              // double.
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final boolean _tmpUserCreated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserCreated);
            // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
            _tmpUserCreated = _tmp_1 != 0;
            _item.setUserCreated(_tmpUserCreated);
            final int _tmpPopularityRank;
            _tmpPopularityRank = _cursor.getInt(_cursorIndexOfPopularityRank);
            _item.setPopularityRank(_tmpPopularityRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query goes back to the pool only when this callable is finalized, so it stays
        // bound for as long as the Flowable can re-run it.
        _sql.release();
      }
    });
  }

  /**
   * Emits the rows whose userCreated flag is 0, re-read on every table change. With no ORDER BY,
   * rows come in whatever order SQLite returns them.
   */
  @Override
  public Flowable<List<ShoppingCatalogProduct>> observeChecked() {
    // userCreated == 0 matches only rows stored as 0, the counterpart of the == 1 filter used by
    // observeNames and loadCatalog.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM ShoppingCatalogProduct WHERE userCreated == 0", 0);
    return RxRoom.createFlowable(database, false, new String[]{"ShoppingCatalogProduct"}, new Callable<List<ShoppingCatalogProduct>>() {
      @Override
      public List<ShoppingCatalogProduct> call() {
        // Row copying here is the same column-by-column mapping as in observeAll; only the SELECT
        // differs.
        final Cursor _cursor = c_2.b(database, _sql, false, null);
        try {
          final int _cursorIndexOfName = b_2.b(_cursor, "name");
          final int _cursorIndexOfNormalizedName = b_2.b(_cursor, "normalizedName");
          final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
          final int _cursorIndexOfCategoryNormalized = b_2.b(_cursor, "categoryNormalized");
          final int _cursorIndexOfImagePath = b_2.b(_cursor, "imagePath");
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
          final int _cursorIndexOfComments = b_2.b(_cursor, "comments");
          final int _cursorIndexOfLastUsedTimestamp = b_2.b(_cursor, "lastUsedTimestamp");
          final int _cursorIndexOfBrochureId = b_2.b(_cursor, "brochureId");
          final int _cursorIndexOfPage = b_2.b(_cursor, "page");
          final int _cursorIndexOfPrice = b_2.b(_cursor, "price");
          final int _cursorIndexOfUserCreated = b_2.b(_cursor, "userCreated");
          final int _cursorIndexOfPopularityRank = b_2.b(_cursor, "popularityRank");
          // Sized from the filtered row count, so it holds exactly the rows with flag 0.
          final List<ShoppingCatalogProduct> _result = new ArrayList<ShoppingCatalogProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCatalogProduct _item;
            _item = new ShoppingCatalogProduct();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            _item.setNormalizedName(_tmpNormalizedName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpCategoryNormalized;
            if (_cursor.isNull(_cursorIndexOfCategoryNormalized)) {
              _tmpCategoryNormalized = null;
            } else {
              _tmpCategoryNormalized = _cursor.getString(_cursorIndexOfCategoryNormalized);
            }
            _item.setCategoryNormalized(_tmpCategoryNormalized);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item.setImagePath(_tmpImagePath);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfComments);
            }
            _item.setComments(typeConverters.listFromString(_tmp));
            final long _tmpLastUsedTimestamp;
            _tmpLastUsedTimestamp = _cursor.getLong(_cursorIndexOfLastUsedTimestamp);
            _item.setLastUsedTimestamp(_tmpLastUsedTimestamp);
            final long _tmpBrochureId;
            _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
            _item.setBrochureId(_tmpBrochureId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _item.setPage(_tmpPage);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final boolean _tmpUserCreated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserCreated);
            _tmpUserCreated = _tmp_1 != 0;
            _item.setUserCreated(_tmpUserCreated);
            final int _tmpPopularityRank;
            _tmpPopularityRank = _cursor.getInt(_cursorIndexOfPopularityRank);
            _item.setPopularityRank(_tmpPopularityRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _sql.release();
      }
    });
  }

  /**
   * Emits rows with a positive lastUsedTimestamp, newest first, with ties broken by name. For
   * example, timestamps 300 for b, 100 for x and 300 for a give a, b, x, and a row at 0 is left
   * out.
   */
  @Override
  public Flowable<List<ShoppingCatalogProduct>> observeUnchecked() {
    // The filter drops rows at 0, the value reset writes, so after reset this list stays empty
    // until updateCount sets a positive timestamp again.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM ShoppingCatalogProduct WHERE lastUsedTimestamp > 0 ORDER BY lastUsedTimestamp DESC, name", 0);
    return RxRoom.createFlowable(database, false, new String[]{"ShoppingCatalogProduct"}, new Callable<List<ShoppingCatalogProduct>>() {
      @Override
      public List<ShoppingCatalogProduct> call() {
        // The cursor walks rows already sorted by the query, so the list keeps that order with no
        // sorting in Java.
        final Cursor _cursor = c_2.b(database, _sql, false, null);
        try {
          final int _cursorIndexOfName = b_2.b(_cursor, "name");
          final int _cursorIndexOfNormalizedName = b_2.b(_cursor, "normalizedName");
          final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
          final int _cursorIndexOfCategoryNormalized = b_2.b(_cursor, "categoryNormalized");
          final int _cursorIndexOfImagePath = b_2.b(_cursor, "imagePath");
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
          final int _cursorIndexOfComments = b_2.b(_cursor, "comments");
          final int _cursorIndexOfLastUsedTimestamp = b_2.b(_cursor, "lastUsedTimestamp");
          final int _cursorIndexOfBrochureId = b_2.b(_cursor, "brochureId");
          final int _cursorIndexOfPage = b_2.b(_cursor, "page");
          final int _cursorIndexOfPrice = b_2.b(_cursor, "price");
          final int _cursorIndexOfUserCreated = b_2.b(_cursor, "userCreated");
          final int _cursorIndexOfPopularityRank = b_2.b(_cursor, "popularityRank");
          final List<ShoppingCatalogProduct> _result = new ArrayList<ShoppingCatalogProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCatalogProduct _item;
            _item = new ShoppingCatalogProduct();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            _item.setNormalizedName(_tmpNormalizedName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpCategoryNormalized;
            if (_cursor.isNull(_cursorIndexOfCategoryNormalized)) {
              _tmpCategoryNormalized = null;
            } else {
              _tmpCategoryNormalized = _cursor.getString(_cursorIndexOfCategoryNormalized);
            }
            _item.setCategoryNormalized(_tmpCategoryNormalized);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item.setImagePath(_tmpImagePath);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfComments);
            }
            _item.setComments(typeConverters.listFromString(_tmp));
            final long _tmpLastUsedTimestamp;
            _tmpLastUsedTimestamp = _cursor.getLong(_cursorIndexOfLastUsedTimestamp);
            _item.setLastUsedTimestamp(_tmpLastUsedTimestamp);
            final long _tmpBrochureId;
            _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
            _item.setBrochureId(_tmpBrochureId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _item.setPage(_tmpPage);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final boolean _tmpUserCreated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserCreated);
            _tmpUserCreated = _tmp_1 != 0;
            _item.setUserCreated(_tmpUserCreated);
            final int _tmpPopularityRank;
            _tmpPopularityRank = _cursor.getInt(_cursorIndexOfPopularityRank);
            _item.setPopularityRank(_tmpPopularityRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _sql.release();
      }
    });
  }

  /**
   * Emits rows with a positive popularityRank, smallest rank first. Ranks 3, 0 and 1 give the
   * rank-1 row, then the rank-3 row; the rank-0 row is left out.
   */
  @Override
  public Flowable<List<ShoppingCatalogProduct>> observeFavorites() {
    // A rank of 0, which clearNames writes to every row, removes a product from this list;
    // insertName with a positive rank brings it back.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM ShoppingCatalogProduct WHERE popularityRank > 0 ORDER BY popularityRank ASC", 0);
    return RxRoom.createFlowable(database, false, new String[]{"ShoppingCatalogProduct"}, new Callable<List<ShoppingCatalogProduct>>() {
      @Override
      public List<ShoppingCatalogProduct> call() {
        // Mapping matches the other readers, so the rank read back here is the same value the
        // filter and sort used.
        final Cursor _cursor = c_2.b(database, _sql, false, null);
        try {
          final int _cursorIndexOfName = b_2.b(_cursor, "name");
          final int _cursorIndexOfNormalizedName = b_2.b(_cursor, "normalizedName");
          final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
          final int _cursorIndexOfCategoryNormalized = b_2.b(_cursor, "categoryNormalized");
          final int _cursorIndexOfImagePath = b_2.b(_cursor, "imagePath");
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
          final int _cursorIndexOfComments = b_2.b(_cursor, "comments");
          final int _cursorIndexOfLastUsedTimestamp = b_2.b(_cursor, "lastUsedTimestamp");
          final int _cursorIndexOfBrochureId = b_2.b(_cursor, "brochureId");
          final int _cursorIndexOfPage = b_2.b(_cursor, "page");
          final int _cursorIndexOfPrice = b_2.b(_cursor, "price");
          final int _cursorIndexOfUserCreated = b_2.b(_cursor, "userCreated");
          final int _cursorIndexOfPopularityRank = b_2.b(_cursor, "popularityRank");
          final List<ShoppingCatalogProduct> _result = new ArrayList<ShoppingCatalogProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCatalogProduct _item;
            _item = new ShoppingCatalogProduct();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            _item.setNormalizedName(_tmpNormalizedName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpCategoryNormalized;
            if (_cursor.isNull(_cursorIndexOfCategoryNormalized)) {
              _tmpCategoryNormalized = null;
            } else {
              _tmpCategoryNormalized = _cursor.getString(_cursorIndexOfCategoryNormalized);
            }
            _item.setCategoryNormalized(_tmpCategoryNormalized);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item.setImagePath(_tmpImagePath);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfComments);
            }
            _item.setComments(typeConverters.listFromString(_tmp));
            final long _tmpLastUsedTimestamp;
            _tmpLastUsedTimestamp = _cursor.getLong(_cursorIndexOfLastUsedTimestamp);
            _item.setLastUsedTimestamp(_tmpLastUsedTimestamp);
            final long _tmpBrochureId;
            _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
            _item.setBrochureId(_tmpBrochureId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _item.setPage(_tmpPage);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final boolean _tmpUserCreated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserCreated);
            _tmpUserCreated = _tmp_1 != 0;
            _item.setUserCreated(_tmpUserCreated);
            final int _tmpPopularityRank;
            _tmpPopularityRank = _cursor.getInt(_cursorIndexOfPopularityRank);
            _item.setPopularityRank(_tmpPopularityRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _sql.release();
      }
    });
  }

  /**
   * Reads synchronously on the calling thread and returns the first matching row as a product, or
   * null when no row matches. If several rows share the normalizedName, only the one the cursor
   * yields first is returned.
   */
  @Override
  public ShoppingCatalogProduct findProduct(final String normalizedName) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM ShoppingCatalogProduct WHERE normalizedName == ?", 1);
    int _argIndex = 1;
    // A null name is bound as NULL. Since normalizedName == NULL is never true in SQL, that case
    // always returns null.
    if (normalizedName == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, normalizedName);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(database, _sql, false, null);
    try {
      final int _cursorIndexOfName = b_2.b(_cursor, "name");
      final int _cursorIndexOfNormalizedName = b_2.b(_cursor, "normalizedName");
      final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
      final int _cursorIndexOfCategoryNormalized = b_2.b(_cursor, "categoryNormalized");
      final int _cursorIndexOfImagePath = b_2.b(_cursor, "imagePath");
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
      final int _cursorIndexOfComments = b_2.b(_cursor, "comments");
      final int _cursorIndexOfLastUsedTimestamp = b_2.b(_cursor, "lastUsedTimestamp");
      final int _cursorIndexOfBrochureId = b_2.b(_cursor, "brochureId");
      final int _cursorIndexOfPage = b_2.b(_cursor, "page");
      final int _cursorIndexOfPrice = b_2.b(_cursor, "price");
      final int _cursorIndexOfUserCreated = b_2.b(_cursor, "userCreated");
      final int _cursorIndexOfPopularityRank = b_2.b(_cursor, "popularityRank");
      final ShoppingCatalogProduct _result;
      // moveToFirst is false for an empty result, which sends control to the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new ShoppingCatalogProduct();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpNormalizedName;
        if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
          _tmpNormalizedName = null;
        } else {
          _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
        }
        _result.setNormalizedName(_tmpNormalizedName);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpCategoryNormalized;
        if (_cursor.isNull(_cursorIndexOfCategoryNormalized)) {
          _tmpCategoryNormalized = null;
        } else {
          _tmpCategoryNormalized = _cursor.getString(_cursorIndexOfCategoryNormalized);
        }
        _result.setCategoryNormalized(_tmpCategoryNormalized);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmpImagePath);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfComments);
        }
        _result.setComments(typeConverters.listFromString(_tmp));
        final long _tmpLastUsedTimestamp;
        _tmpLastUsedTimestamp = _cursor.getLong(_cursorIndexOfLastUsedTimestamp);
        _result.setLastUsedTimestamp(_tmpLastUsedTimestamp);
        final long _tmpBrochureId;
        _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
        _result.setBrochureId(_tmpBrochureId);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        _result.setPage(_tmpPage);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final boolean _tmpUserCreated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUserCreated);
        _tmpUserCreated = _tmp_1 != 0;
        _result.setUserCreated(_tmpUserCreated);
        final int _tmpPopularityRank;
        _tmpPopularityRank = _cursor.getInt(_cursorIndexOfPopularityRank);
        _result.setPopularityRank(_tmpPopularityRank);
      } else {
        // Reached when no row has the name, including the null-name case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used only once, so it goes back to the pool right here, after the cursor is
      // closed.
      _sql.release();
    }
  }

  /**
   * Emits the rows whose userCreated flag is stored as 1, sorted by name; loadCatalog empties this
   * list.
   */
  @Override
  public Flowable<List<ShoppingCatalogProduct>> observeNames() {
    // SQLite orders NULL before any text in ascending order, so products without a name come
    // first.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM ShoppingCatalogProduct WHERE userCreated == 1 ORDER BY name", 0);
    return RxRoom.createFlowable(database, false, new String[]{"ShoppingCatalogProduct"}, new Callable<List<ShoppingCatalogProduct>>() {
      @Override
      public List<ShoppingCatalogProduct> call() {
        // The cursor yields rows in name order, and the loop appends them in that order.
        final Cursor _cursor = c_2.b(database, _sql, false, null);
        try {
          final int _cursorIndexOfName = b_2.b(_cursor, "name");
          final int _cursorIndexOfNormalizedName = b_2.b(_cursor, "normalizedName");
          final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
          final int _cursorIndexOfCategoryNormalized = b_2.b(_cursor, "categoryNormalized");
          final int _cursorIndexOfImagePath = b_2.b(_cursor, "imagePath");
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
          final int _cursorIndexOfComments = b_2.b(_cursor, "comments");
          final int _cursorIndexOfLastUsedTimestamp = b_2.b(_cursor, "lastUsedTimestamp");
          final int _cursorIndexOfBrochureId = b_2.b(_cursor, "brochureId");
          final int _cursorIndexOfPage = b_2.b(_cursor, "page");
          final int _cursorIndexOfPrice = b_2.b(_cursor, "price");
          final int _cursorIndexOfUserCreated = b_2.b(_cursor, "userCreated");
          final int _cursorIndexOfPopularityRank = b_2.b(_cursor, "popularityRank");
          final List<ShoppingCatalogProduct> _result = new ArrayList<ShoppingCatalogProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingCatalogProduct _item;
            _item = new ShoppingCatalogProduct();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            _item.setNormalizedName(_tmpNormalizedName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpCategoryNormalized;
            if (_cursor.isNull(_cursorIndexOfCategoryNormalized)) {
              _tmpCategoryNormalized = null;
            } else {
              _tmpCategoryNormalized = _cursor.getString(_cursorIndexOfCategoryNormalized);
            }
            _item.setCategoryNormalized(_tmpCategoryNormalized);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item.setImagePath(_tmpImagePath);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfComments);
            }
            _item.setComments(typeConverters.listFromString(_tmp));
            final long _tmpLastUsedTimestamp;
            _tmpLastUsedTimestamp = _cursor.getLong(_cursorIndexOfLastUsedTimestamp);
            _item.setLastUsedTimestamp(_tmpLastUsedTimestamp);
            final long _tmpBrochureId;
            _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
            _item.setBrochureId(_tmpBrochureId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _item.setPage(_tmpPage);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final boolean _tmpUserCreated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserCreated);
            _tmpUserCreated = _tmp_1 != 0;
            _item.setUserCreated(_tmpUserCreated);
            final int _tmpPopularityRank;
            _tmpPopularityRank = _cursor.getInt(_cursorIndexOfPopularityRank);
            _item.setPopularityRank(_tmpPopularityRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _sql.release();
      }
    });
  }

  /**
   * Watches the rows with the given normalizedName and re-reads them on any change to the table,
   * not just to that row. call() returns null when no row matches.
   */
  @Override
  public Flowable<ShoppingCatalogProduct> observeProduct(final String normalizedName) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM ShoppingCatalogProduct WHERE normalizedName == ?", 1);
    int _argIndex = 1;
    // The name is bound once, when the Flowable is built, and the same bound query serves every
    // re-read.
    _sql.bindString(_argIndex, normalizedName);
    return RxRoom.createFlowable(database, false, new String[]{"ShoppingCatalogProduct"}, new Callable<ShoppingCatalogProduct>() {
      @Override
      public ShoppingCatalogProduct call() {
        final Cursor _cursor = c_2.b(database, _sql, false, null);
        try {
          final int _cursorIndexOfName = b_2.b(_cursor, "name");
          final int _cursorIndexOfNormalizedName = b_2.b(_cursor, "normalizedName");
          final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
          final int _cursorIndexOfCategoryNormalized = b_2.b(_cursor, "categoryNormalized");
          final int _cursorIndexOfImagePath = b_2.b(_cursor, "imagePath");
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
          final int _cursorIndexOfComments = b_2.b(_cursor, "comments");
          final int _cursorIndexOfLastUsedTimestamp = b_2.b(_cursor, "lastUsedTimestamp");
          final int _cursorIndexOfBrochureId = b_2.b(_cursor, "brochureId");
          final int _cursorIndexOfPage = b_2.b(_cursor, "page");
          final int _cursorIndexOfPrice = b_2.b(_cursor, "price");
          final int _cursorIndexOfUserCreated = b_2.b(_cursor, "userCreated");
          final int _cursorIndexOfPopularityRank = b_2.b(_cursor, "popularityRank");
          final ShoppingCatalogProduct _result;
          // Only the first matching row is copied; further rows with the same name are ignored.
          if (_cursor.moveToFirst()) {
            _result = new ShoppingCatalogProduct();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            _result.setNormalizedName(_tmpNormalizedName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _result.setCategory(_tmpCategory);
            final String _tmpCategoryNormalized;
            if (_cursor.isNull(_cursorIndexOfCategoryNormalized)) {
              _tmpCategoryNormalized = null;
            } else {
              _tmpCategoryNormalized = _cursor.getString(_cursorIndexOfCategoryNormalized);
            }
            _result.setCategoryNormalized(_tmpCategoryNormalized);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _result.setImagePath(_tmpImagePath);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _result.setCategoryId(_tmpCategoryId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfComments);
            }
            _result.setComments(typeConverters.listFromString(_tmp));
            final long _tmpLastUsedTimestamp;
            _tmpLastUsedTimestamp = _cursor.getLong(_cursorIndexOfLastUsedTimestamp);
            _result.setLastUsedTimestamp(_tmpLastUsedTimestamp);
            final long _tmpBrochureId;
            _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
            _result.setBrochureId(_tmpBrochureId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _result.setPage(_tmpPage);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            _result.setPrice(_tmpPrice);
            final boolean _tmpUserCreated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserCreated);
            _tmpUserCreated = _tmp_1 != 0;
            _result.setUserCreated(_tmpUserCreated);
            final int _tmpPopularityRank;
            _tmpPopularityRank = _cursor.getInt(_cursorIndexOfPopularityRank);
            _result.setPopularityRank(_tmpPopularityRank);
          } else {
            // No matching row yields null from call().
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as this callable and returns to the pool only when the
      // callable is finalized.
      @Override
      public void finalize() {
        _sql.release();
      }
    });
  }
}
