/*
 * Stores the members of shopping lists in the ShoppingUserInfo table with Room. Each write method
 * binds its arguments to a prepared statement, runs it in a transaction and then releases the
 * statement, while getUsers returns a Flowable that re-reads a list's members whenever that table
 * changes. replaceUsers nests a delete and two inserts inside one outer transaction, so a list's
 * member set is swapped as a whole. Every write checks that it is not on the main thread. Roles
 * and permissions are turned into text and integers when written and converted back when read.
 */
package app.shoppinglist.users;

import android.database.Cursor;

import com.sydara.sydara.v2.db.RoomTypeConverters;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.sydara.sydara.v2.user.UserRole;

import u1.b_2;
import u1.c_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

// Every write runs inside its own database transaction.
public final class ShoppingUserDaoImpl implements ShoppingUserDao {
  /**
   * Shared by every statement and by the Flowable; all transactions here begin and end on it.
   */
  public final RoomDatabase __db;

  /**
   * Builds an INSERT OR REPLACE row from a ShoppingUserInfo and serves both the single insert and
   * the list insert.
   */
  public final EntityInsertionAdapter<ShoppingUserInfo> __insertionAdapterOfShoppingUserInfo;

  /**
   * Converts permission values to and from the integer kept in the permission column, in both
   * directions.
   */
  public final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  /**
   * Each SharedSQLiteStatement lends out a reusable compiled statement through acquire, and every
   * acquire here is paired with a release in finally so the statement can be lent again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllForList;

  public final SharedSQLiteStatement __preparedStmtOfDeleteNonOwners;

  public final SharedSQLiteStatement __preparedStmtOfUpdatePermission;

  public final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public ShoppingUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingUserInfo = new EntityInsertionAdapter<ShoppingUserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row on a key overwrite that
        // row instead of failing, so insertUser can also refresh a member already stored.
        return "INSERT OR REPLACE INTO `ShoppingUserInfo` (`userId`,`shoppingListId`,`isOwner`,`userName`,`name`,`surname`,`profileImagePath`,`bannerImagePath`,`permission`,`acceptedAt`,`userRole`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingUserInfo entity) {
        // Binding positions follow the column order of the query: 1 is userId and 11 is userRole.
        // Shifting one would write values into the wrong columns.
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getShoppingListId());
        final int _tmp;
        // SQLite has no boolean type, so ownership is stored as 1 or 0.
        _tmp = entity.isOwner() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Nullable text fields bind SQL NULL rather than a string, so the isNull checks in
        // getUsers give null back.
        if (entity.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getUserName());
        }
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
        if (entity.getSurname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSurname());
        }
        if (entity.getProfileImagePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getProfileImagePath());
        }
        if (entity.getBannerImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getBannerImagePath());
        }
        final int _tmp_1;
        _tmp_1 = __roomTypeConverters.shoppingListPermissionToInt(entity.getPermission());
        stmt.bindLong(9, _tmp_1);
        if (entity.getAcceptedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getAcceptedAt());
        }
        if (entity.getUserRole() == null) {
          stmt.bindNull(11);
        } else {
          // The role is stored as its constant name, e.g. UserRole.ADMIN becomes "ADMIN", which
          // __UserRole_stringToEnum reverses on read.
          stmt.bindString(11, __UserRole_enumToString(entity.getUserRole()));
        }
      }
    };
    this.__preparedStmtOfDeleteAllForList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShoppingUserInfo WHERE shoppingListId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNonOwners = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Owner rows stay, so a list keeps its owner while its shared members are cleared.
        final String _query = "DELETE FROM ShoppingUserInfo WHERE isOwner = 0 AND shoppingListId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePermission = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered in text order, so the new permission is argument 1 and the
        // list and user ids follow as 2 and 3.
        final String _query = "UPDATE ShoppingUserInfo\n"
                + "            SET permission = ?\n"
                + "            WHERE shoppingListId = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShoppingUserInfo WHERE shoppingListId = ? AND userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final ShoppingUserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    // Room throws here on the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows go in under one transaction, so a failure part-way through leaves none of them
   * stored.
   */
  public void insertUsers(final List<ShoppingUserInfo> userInfos) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingUserInfo.insert(userInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceUsers(final long listId, final ShoppingUserInfo owner,
      final List<ShoppingUserInfo> users) {
    __db.assertNotMainThread();
    // The outer transaction makes the nested ones in deleteAllForList, insertUser and insertUsers
    // part of one unit. They commit only once setTransactionSuccessful below runs, and if any step
    // throws, endTransaction rolls back the delete too, so the list is never left emptied but not
    // refilled.
    __db.beginTransaction();
    try {
      // The delete comes first so that members missing from the new users list lose their rows;
      // the owner and users are then written fresh.
      deleteAllForList(listId);
      insertUser(owner);
      insertUsers(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteAllForList(final long shoppingListId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens and released in finally
    // after it ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForList.acquire();
    _stmt.bindLong(1, shoppingListId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The count of removed rows is ignored, so clearing a list with no stored users is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForList.release(_stmt);
    }
  }

  @Override
  public void deleteNonOwners(final long listId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonOwners.acquire();
    _stmt.bindLong(1, listId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNonOwners.release(_stmt);
    }
  }

  @Override
  public void deleteUser(final long listId, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    _stmt.bindLong(1, listId);
    _stmt.bindLong(2, userId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Deleting a member that has no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public void updatePermission(final long listId, final long userId, final int permission) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePermission.acquire();
    // Example: updatePermission(5, 9, 2) runs SET permission = 2 WHERE shoppingListId = 5 AND
    // userId = 9. The raw int is stored as given, so callers pass the same integer that
    // shoppingListPermissionToInt would produce.
    _stmt.bindLong(1, permission);
    _stmt.bindLong(2, listId);
    _stmt.bindLong(3, userId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePermission.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ShoppingUserInfo>> getUsers(final long shoppingListId) {
    final String _sql = "SELECT * FROM ShoppingUserInfo WHERE shoppingListId = ?";
    // acquire takes the SQL and the number of its arguments, here one, which is bound once and
    // reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shoppingListId);
    // RxRoom runs the Callable below and runs it again when the ShoppingUserInfo table named in
    // the array changes, emitting a fresh list each time. false means the read is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"ShoppingUserInfo"}, new Callable<List<ShoppingUserInfo>>() {
      @Override
      public List<ShoppingUserInfo> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = b_2.b(_cursor, "userId");
          final int _cursorIndexOfShoppingListId = b_2.b(_cursor, "shoppingListId");
          final int _cursorIndexOfIsOwner = b_2.b(_cursor, "isOwner");
          final int _cursorIndexOfUserName = b_2.b(_cursor, "userName");
          final int _cursorIndexOfName = b_2.b(_cursor, "name");
          final int _cursorIndexOfSurname = b_2.b(_cursor, "surname");
          final int _cursorIndexOfProfileImagePath = b_2.b(_cursor, "profileImagePath");
          final int _cursorIndexOfBannerImagePath = b_2.b(_cursor, "bannerImagePath");
          final int _cursorIndexOfPermission = b_2.b(_cursor, "permission");
          final int _cursorIndexOfAcceptedAt = b_2.b(_cursor, "acceptedAt");
          final int _cursorIndexOfUserRole = b_2.b(_cursor, "userRole");
          // Sized to the row count up front; a list with no stored members yields an empty list,
          // not null.
          final List<ShoppingUserInfo> _result = new ArrayList<ShoppingUserInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShoppingUserInfo _item;
            _item = new ShoppingUserInfo();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpShoppingListId;
            _tmpShoppingListId = _cursor.getLong(_cursorIndexOfShoppingListId);
            _item.setShoppingListId(_tmpShoppingListId);
            final boolean _tmpIsOwner;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
            // Any nonzero value reads as owner, matching the 1 or 0 written on insert.
            _tmpIsOwner = _tmp != 0;
            _item.setOwner(_tmpIsOwner);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpSurname;
            if (_cursor.isNull(_cursorIndexOfSurname)) {
              _tmpSurname = null;
            } else {
              _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            }
            _item.setSurname(_tmpSurname);
            final String _tmpProfileImagePath;
            if (_cursor.isNull(_cursorIndexOfProfileImagePath)) {
              _tmpProfileImagePath = null;
            } else {
              _tmpProfileImagePath = _cursor.getString(_cursorIndexOfProfileImagePath);
            }
            _item.setProfileImagePath(_tmpProfileImagePath);
            final String _tmpBannerImagePath;
            if (_cursor.isNull(_cursorIndexOfBannerImagePath)) {
              _tmpBannerImagePath = null;
            } else {
              _tmpBannerImagePath = _cursor.getString(_cursorIndexOfBannerImagePath);
            }
            _item.setBannerImagePath(_tmpBannerImagePath);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPermission);
            // Turns the stored integer back into a permission through the same converter used when
            // writing.
            _item.setPermission(__roomTypeConverters.shoppingListPermissionFromInt(_tmp_1));
            final String _tmpAcceptedAt;
            if (_cursor.isNull(_cursorIndexOfAcceptedAt)) {
              _tmpAcceptedAt = null;
            } else {
              _tmpAcceptedAt = _cursor.getString(_cursorIndexOfAcceptedAt);
            }
            _item.setAcceptedAt(_tmpAcceptedAt);
            final UserRole _tmpUserRole;
            final String _tmp_2;
            // userRole is read without an isNull check; a NULL column gives a null string, which
            // __UserRole_stringToEnum maps back to null.
            _tmp_2 = _cursor.getString(_cursorIndexOfUserRole);
            // A stored name that is not recognised makes the converter throw, which ends this read
            // with an exception.
            _tmpUserRole = __UserRole_stringToEnum(ShoppingUserDaoImpl.this, _tmp_2);
            _item.setUserRole(_tmpUserRole);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a row fails to convert.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Matching is exact and case-sensitive: "ADMIN" gives UserRole.ADMIN, while "admin" or any name
   * not listed throws IllegalArgumentException.
   */
  public static UserRole __UserRole_stringToEnum(ShoppingUserDaoImpl dao, String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "UNKNOWN":
        return UserRole.UNKNOWN;
      case "TEMPORARY":
        return UserRole.TEMPORARY;
      case "ADMIN":
        return UserRole.ADMIN;
      case "BASIC":
        return UserRole.BASIC;
      case "AUTHENTICATED":
        return UserRole.AUTHENTICATED;
      case "COMPANY":
        return UserRole.COMPANY;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Mirror of __UserRole_stringToEnum: each listed constant maps to its own name and null stays
   * null, so a round trip through both gives back the same role.
   */
  private static String __UserRole_enumToString(UserRole _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case UNKNOWN:
        return "UNKNOWN";
      case TEMPORARY:
        return "TEMPORARY";
      case ADMIN:
        return "ADMIN";
      case BASIC:
        return "BASIC";
      case AUTHENTICATED:
        return "AUTHENTICATED";
      case COMPANY:
        return "COMPANY";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
