/*
 * Room data-access implementation that stores shopping item comments in the ShoppingItemComment
 * table. Three statements are built once in the constructor: a full-row insert, a delete by list,
 * and an update of crossed state and position by remote id. Each write runs in its own
 * transaction. replaceAll opens an outer transaction around deleteByListId and insertAll, so their
 * inner transactions join it and the list's comments are swapped as one unit.
 */
package app.shopping.comments;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sydara.sydara.v2.db.RoomTypeConverters;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;

import java.util.List;

public final class CommentDaoImpl implements CommentDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ShoppingItemComment> insertionAdapter;

  /**
   * Turns the user info object into the string stored in its column.
   */
  public final RoomTypeConverters converters = new RoomTypeConverters();

  public final SharedSQLiteStatement deleteAdapter;

  public final SharedSQLiteStatement updateAdapter;

  public CommentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ShoppingItemComment>(database) {
      @Override
      public String createQuery() {
        // Through nullif, a comment whose id is 0 is written with a NULL id rather than 0; INSERT
        // OR ABORT fails the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `ShoppingItemComment` (`id`,`remoteId`,`remoteShoppingListId`,`remoteShoppingItemId`,`creationDateString`,`title`,`position`,`userInfo`,`isCrossed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShoppingItemComment entity) {
        // Indices 1 to 9 follow the column order of the query, and the nullable text fields are
        // bound as SQL NULL when absent.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        statement.bindLong(3, entity.getRemoteShoppingListId());
        statement.bindLong(4, entity.getRemoteShoppingItemId());
        if (entity.getCreationDateString() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCreationDateString());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        statement.bindLong(7, entity.getPosition());
        final String _tmp = converters.shoppingUserInfoToString(entity.getUserInfo());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        // The crossed flag is stored as 1 or 0.
        final int _tmp_1 = entity.isCrossed() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShoppingItemComment WHERE remoteShoppingListId == ?";
        return _query;
      }
    };
    this.updateAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ShoppingItemComment\n        SET isCrossed = ?, position = ?\n        WHERE remoteId == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ShoppingItemComment comment) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(comment);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteByListId(final long listId) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, with the list id bound fresh each time;
    // releasing it in finally returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, listId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAdapter.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final long listId, final List<ShoppingItemComment> comments) {
    // A failure in either the delete or the insert rolls both back, so the list is never left with
    // its old comments deleted and the new ones unwritten. With an empty list, the list's comments
    // are simply deleted.
    this.database.beginTransaction();
    try {
      deleteByListId(listId);
      insertAll(comments);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Inserts every comment in one transaction: an empty list commits with no rows written, and one
   * failing row aborts the whole batch.
   */
  public void insertAll(final List<ShoppingItemComment> comments) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(comments);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateCrossedAndPosition(final long remoteId, final boolean crossed, final int position) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateAdapter.acquire();
    int _argIndex = 1;
    final int _tmp = crossed ? 1 : 0;
    // Binding follows the placeholder order: isCrossed as 1 or 0, then position, then remoteId.
    // Every row with that remoteId is updated, and if none has it nothing changes and no error is
    // raised.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, remoteId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateAdapter.release(_stmt);
    }
  }
}
