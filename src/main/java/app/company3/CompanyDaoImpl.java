/*
 * Stores Company objects in a Room SQLite table and reads them back, either as one-off blocking
 * reads or as RxJava streams that emit again after the table changes. Writes go through one
 * insertion adapter that binds 31 columns and through two reusable UPDATE statements, and each
 * write runs in its own transaction. The row-reading methods get a cursor from c_2.b and call
 * b_2.b once per column name. They pass each returned int to the matching cursor getter and build
 * a new Company field by field. Three text columns pass through the shared converters on the way
 * in and out. The repository methods at the end reuse these reads, and two of them reorder the
 * emitted lists in memory.
 */
package app.company3;

import android.database.Cursor;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.db.RoomTypeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import u1.b_2;
import u1.c_2;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements CompanyRepository over a single RoomDatabase. An instance holds no row data, only the
 * statement holders and the converter built in the constructor, so every read goes back to the
 * table.
 */
public final class CompanyDaoImpl implements CompanyRepository {
	/**
	 * Each method runs its thread and transaction checks, cursors and transactions against this
	 * database, and the Flowable callables below reach it through the enclosing instance.
	 */
	public final RoomDatabase database;
	/**
	 * Built once and reused by insertAll. Its insert call runs bind for each Company, so the
	 * positions used in bind must stay in step with the column list in createQuery.
	 */
	public final EntityInsertionAdapter<Company> companyInsertionAdapter;
	/**
	 * Holder for the reusable statement behind updateOrder. acquire hands out the compiled
	 * statement, and release in that method's finally block returns it so later calls can use it
	 * again.
	 */
	public final SharedSQLiteStatement updateOrderStatement;
	/**
	 * Holder for the reusable statement behind setFollowed, acquired and released by that method
	 * in the same way updateOrder uses its own holder.
	 */
	public final SharedSQLiteStatement updateFollowedStatement;
	/**
	 * One converter instance serves both bind and every row read, so brandValueDict, category and
	 * companyColor are written and read back by matching methods of the same object.
	 */
	public final RoomTypeConverters converters = new RoomTypeConverters();

	/**
	 * Only wires the three statement holders to the database. No SQL runs here, and each query
	 * string is requested when its statement is first used.
	 */
	public CompanyDaoImpl(RoomDatabase database) {
		this.database = database;
		this.companyInsertionAdapter = new EntityInsertionAdapter<Company>(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Company company) {
				// A null id is bound as SQL NULL instead of a number. A non-null id is unboxed and
				// bound as a long.
				if (company.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindLong(1, company.getId());
				}
				// publisherId is a primitive and is always bound. findByPublisherId and both
				// UPDATE statements select rows by this column.
				statement.bindLong(2, company.getPublisherId());
				if (company.getBannerPath() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, company.getBannerPath());
				}
				statement.bindLong(4, company.getBrandValue());
				// The map is turned into text by the converter first. A null result is stored as
				// SQL NULL, and the read side passes a NULL column back to stringToStringIntMap as
				// null.
				final String brandValueDictToString = converters.stringIntMapToString(company.getBrandValueDict());
				if (brandValueDictToString == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, brandValueDictToString);
				}
				// companyTypeId is always stored as a number. The followers, category and name
				// streams keep only rows where it equals 1.
				statement.bindLong(6, company.getCompanyTypeId());
				if (company.getCountryCode() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, company.getCountryCode());
				}
				// Booleans are stored as 1 or 0. The read side treats any nonzero int as true, so
				// only 0 reads back as false.
				statement.bindLong(8, company.isActive() ? 1 : 0);
				statement.bindLong(9, company.getPriority());
				// isFollowed uses the same 1/0 encoding that setFollowed binds, so the followed
				// queries' isFollowed == 1 test matches rows written by either path.
				statement.bindLong(10, company.isFollowed() ? 1 : 0);
				// category is stored as the converter's text form, or SQL NULL when the converter
				// returns null. categoryInfoFromString turns it back on every read.
				final String categoryToString = converters.categoryInfoToString(company.getCategory());
				if (categoryToString == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, categoryToString);
				}
				// categoryId is bound as a number and never as NULL, which matters for the IS NOT
				// 0 filter in observeSortedByCategory.
				statement.bindLong(12, company.getCategoryId());
				if (company.getCategoryName() == null) {
					statement.bindNull(13);
				} else {
					statement.bindString(13, company.getCategoryName());
				}
				if (company.getLogoPath() == null) {
					statement.bindNull(14);
				} else {
					statement.bindString(14, company.getLogoPath());
				}
				// Counts are bound with bindLong even when the getter returns an int. The read
				// side uses getInt for these counts, so values outside the int range would not
				// read back unchanged.
				statement.bindLong(15, company.getPostCount());
				if (company.getName() == null) {
					statement.bindNull(16);
				} else {
					statement.bindString(16, company.getName());
				}
				if (company.getNameNormalized() == null) {
					statement.bindNull(17);
				} else {
					statement.bindString(17, company.getNameNormalized());
				}
				// rating is the only real-number column. It is bound with bindDouble and read with
				// getDouble.
				statement.bindDouble(18, company.getRating());
				statement.bindLong(19, company.getTotalFollowersCount());
				statement.bindLong(20, company.getTotalFollowingCount());
				statement.bindLong(21, company.getTotalLikingCount());
				statement.bindLong(22, company.getTotalLikedCount());
				if (company.getHomePage() == null) {
					statement.bindNull(23);
				} else {
					statement.bindString(23, company.getHomePage());
				}
				// companyColor goes through its own converter. A null string from it becomes SQL
				// NULL, and the read side hands a NULL column to companyColorFromString as null.
				final String companyColorToString = converters.companyColorToString(company.getCompanyColor());
				if (companyColorToString == null) {
					statement.bindNull(24);
				} else {
					statement.bindString(24, companyColorToString);
				}
				statement.bindLong(25, company.getHasBrochures() ? 1 : 0);
				// clickCount is bound and read as a long. observeMostClicked orders by this
				// column.
				statement.bindLong(26, company.getClickCount());
				statement.bindLong(27, company.getHasNewsletters() ? 1 : 0);
				// sortOrder is not used in any SQL here. getCompaniesInDefaultOrder sorts by it in
				// memory.
				statement.bindLong(28, company.getSortOrder());
				statement.bindLong(29, company.isSection() ? 1 : 0);
				// order holds the follow position. updateOrder writes a chosen value here,
				// setFollowed computes one, and the followed queries sort ascending by it.
				statement.bindLong(30, company.getOrder());
				statement.bindLong(31, company.getPromoted() ? 1 : 0);
			}

			@Override
			public String createQuery() {
				// INSERT OR REPLACE turns a clash with an existing key or unique value into a
				// replacement instead of an error. Within one insertAll list, a later item that
				// clashes with an earlier one wins. `order` is backquoted because ORDER is an SQL
				// keyword.
				return "INSERT OR REPLACE INTO `Company` (`id`,`publisherId`,`bannerPath`,`brandValue`,`brandValueDict`,`companyTypeId`,`countryCode`,`isActive`,`priority`,`isFollowed`,`category`,`categoryId`,`categoryName`,`logoPath`,`postCount`,`name`,`nameNormalized`,`rating`,`totalFollowersCount`,`totalFollowingCount`,`totalLikingCount`,`totalLikedCount`,`homePage`,`companyColor`,`hasBrochures`,`clickCount`,`hasNewsletters`,`sortOrder`,`isSection`,`order`,`promoted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}
		};
		// Statement holder for updateOrder. Placeholder 1 takes the new order value and
		// placeholder 2 the publisherId, and the method binds them in that sequence.
		this.updateOrderStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// Every row with the given publisherId gets the same order value. The backquotes
				// around order are required, or the statement fails to compile.
				final String query = "UPDATE Company SET `order` = ? WHERE publisherId = ?";
				return query;
			}
		};
		// Statement holder for setFollowed. Besides the flag, it gives the row a new position at
		// the end of the followed list.
		this.updateFollowedStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// The subquery takes the highest order among rows that are followed before this
				// update, and the row gets one more. Example: followed rows have order 1, 2 and 5,
				// so the row gets 6. With no followed rows, MAX yields NULL, IFNULL turns it into
				// 0, and the row gets 1. If the row itself is already followed, its own order
				// counts in the MAX. The order is recomputed whether the flag is set to true or
				// false.
				final String query = "UPDATE Company\n"
						+ "            SET isFollowed = ?,\n"
						+ "                `order` = IFNULL((SELECT MAX(`order`) FROM Company WHERE isFollowed = 1), 0) + 1\n"
						+ "            WHERE publisherId == ?";
				return query;
			}
		};
	}

	@Override
	public Company findById(long id) {
		final String _sql = "SELECT * FROM Company WHERE id == ?";
		// Takes a pooled RoomSQLiteQuery sized for one argument. The finally block must return it
		// with release after the cursor is closed, or the pooled entry stays taken.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// The id is bound at position 1, the only placeholder in the SQL above.
		_statement.bindLong(_argIndex, id);
		// Runs Room's check against suspending transactions before reading. Unlike the three write
		// methods, this read adds no main-thread assertion of its own.
		this.database.assertNotSuspendingTransaction();
		// The cursor comes from c_2.b with this query, false and null as its other arguments. The
		// try/finally that follows closes it even if copying a row throws.
		final Cursor _cursor = c_2.b(this.database, _statement, false, null);
		try {
			// Each b_2.b call takes a column name and returns the int that this method later
			// passes to the cursor getters for that column. Renaming a column means changing the
			// name here, in every other read method and in the insert SQL.
			final int _cursorIndexOfId = b_2.b(_cursor, "id");
			final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
			final int _cursorIndexOfBannerPath = b_2.b(_cursor, "bannerPath");
			final int _cursorIndexOfBrandValue = b_2.b(_cursor, "brandValue");
			final int _cursorIndexOfBrandValueDict = b_2.b(_cursor, "brandValueDict");
			final int _cursorIndexOfCompanyTypeId = b_2.b(_cursor, "companyTypeId");
			final int _cursorIndexOfCountryCode = b_2.b(_cursor, "countryCode");
			final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
			final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
			final int _cursorIndexOfIsFollowed = b_2.b(_cursor, "isFollowed");
			final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
			final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
			final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
			final int _cursorIndexOfLogoPath = b_2.b(_cursor, "logoPath");
			final int _cursorIndexOfPostCount = b_2.b(_cursor, "postCount");
			final int _cursorIndexOfName = b_2.b(_cursor, "name");
			final int _cursorIndexOfNameNormalized = b_2.b(_cursor, "nameNormalized");
			final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
			final int _cursorIndexOfTotalFollowersCount = b_2.b(_cursor, "totalFollowersCount");
			final int _cursorIndexOfTotalFollowingCount = b_2.b(_cursor, "totalFollowingCount");
			final int _cursorIndexOfTotalLikingCount = b_2.b(_cursor, "totalLikingCount");
			final int _cursorIndexOfTotalLikedCount = b_2.b(_cursor, "totalLikedCount");
			final int _cursorIndexOfHomePage = b_2.b(_cursor, "homePage");
			final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
			final int _cursorIndexOfHasBrochures = b_2.b(_cursor, "hasBrochures");
			final int _cursorIndexOfClickCount = b_2.b(_cursor, "clickCount");
			final int _cursorIndexOfHasNewsletters = b_2.b(_cursor, "hasNewsletters");
			final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
			final int _cursorIndexOfIsSection = b_2.b(_cursor, "isSection");
			final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
			final int _cursorIndexOfPromoted = b_2.b(_cursor, "promoted");
			final Company _result;
			// moveToFirst is false on an empty result. That is the only path on which this method
			// returns null.
			if (_cursor.moveToFirst()) {
				_result = new Company();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_result.setId(_tmpId);
				final long _tmpPublisherId;
				_tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
				_result.setPublisherId(_tmpPublisherId);
				final String _tmpBannerPath;
				// Text columns that may be NULL are tested with isNull first, so a NULL becomes a
				// Java null. The numeric columns below are read with no such test.
				if (_cursor.isNull(_cursorIndexOfBannerPath)) {
					_tmpBannerPath = null;
				} else {
					_tmpBannerPath = _cursor.getString(_cursorIndexOfBannerPath);
				}
				_result.setBannerPath(_tmpBannerPath);
				final int _tmpBrandValue;
				_tmpBrandValue = _cursor.getInt(_cursorIndexOfBrandValue);
				_result.setBrandValue(_tmpBrandValue);
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfBrandValueDict)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfBrandValueDict);
				}
				// The raw text, or null, goes to stringToStringIntMap. The Company receives
				// whatever map that converter builds from it.
				_result.setBrandValueDict(converters.stringToStringIntMap(_tmp));
				final int _tmpCompanyTypeId;
				_tmpCompanyTypeId = _cursor.getInt(_cursorIndexOfCompanyTypeId);
				_result.setCompanyTypeId(_tmpCompanyTypeId);
				final String _tmpCountryCode;
				if (_cursor.isNull(_cursorIndexOfCountryCode)) {
					_tmpCountryCode = null;
				} else {
					_tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
				}
				_result.setCountryCode(_tmpCountryCode);
				final boolean _tmpIsActive;
				final int _tmp_1;
				// The int is read and compared with 0 to rebuild the boolean, reversing the 1/0
				// encoding from bind.
				_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
				_tmpIsActive = _tmp_1 != 0;
				_result.setActive(_tmpIsActive);
				final int _tmpPriority;
				_tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
				_result.setPriority(_tmpPriority);
				final boolean _tmpIsFollowed;
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowed);
				_tmpIsFollowed = _tmp_2 != 0;
				_result.setFollowed(_tmpIsFollowed);
				final String _tmp_3;
				if (_cursor.isNull(_cursorIndexOfCategory)) {
					_tmp_3 = null;
				} else {
					_tmp_3 = _cursor.getString(_cursorIndexOfCategory);
				}
				// Text from the category column is decoded by categoryInfoFromString before it is
				// set. A NULL column reaches the converter as null.
				_result.setCategory(converters.categoryInfoFromString(_tmp_3));
				final int _tmpCategoryId;
				_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
				_result.setCategoryId(_tmpCategoryId);
				final String _tmpCategoryName;
				if (_cursor.isNull(_cursorIndexOfCategoryName)) {
					_tmpCategoryName = null;
				} else {
					_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
				}
				_result.setCategoryName(_tmpCategoryName);
				final String _tmpLogoPath;
				if (_cursor.isNull(_cursorIndexOfLogoPath)) {
					_tmpLogoPath = null;
				} else {
					_tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
				}
				_result.setLogoPath(_tmpLogoPath);
				final int _tmpPostCount;
				_tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
				_result.setPostCount(_tmpPostCount);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				_result.setName(_tmpName);
				final String _tmpNameNormalized;
				if (_cursor.isNull(_cursorIndexOfNameNormalized)) {
					_tmpNameNormalized = null;
				} else {
					_tmpNameNormalized = _cursor.getString(_cursorIndexOfNameNormalized);
				}
				_result.setNameNormalized(_tmpNameNormalized);
				final double _tmpRating;
				// rating comes back as a double with getDouble, matching bindDouble on the write
				// side.
				_tmpRating = _cursor.getDouble(_cursorIndexOfRating);
				_result.setRating(_tmpRating);
				final int _tmpTotalFollowersCount;
				_tmpTotalFollowersCount = _cursor.getInt(_cursorIndexOfTotalFollowersCount);
				_result.setTotalFollowersCount(_tmpTotalFollowersCount);
				final int _tmpTotalFollowingCount;
				_tmpTotalFollowingCount = _cursor.getInt(_cursorIndexOfTotalFollowingCount);
				_result.setTotalFollowingCount(_tmpTotalFollowingCount);
				final int _tmpTotalLikingCount;
				_tmpTotalLikingCount = _cursor.getInt(_cursorIndexOfTotalLikingCount);
				_result.setTotalLikingCount(_tmpTotalLikingCount);
				final int _tmpTotalLikedCount;
				_tmpTotalLikedCount = _cursor.getInt(_cursorIndexOfTotalLikedCount);
				_result.setTotalLikedCount(_tmpTotalLikedCount);
				final String _tmpHomePage;
				if (_cursor.isNull(_cursorIndexOfHomePage)) {
					_tmpHomePage = null;
				} else {
					_tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
				}
				_result.setHomePage(_tmpHomePage);
				final String _tmp_4;
				if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = _cursor.getString(_cursorIndexOfCompanyColor);
				}
				// companyColorFromString decodes the stored text. The Company gets whatever that
				// converter returns, including for a null input.
				_result.setCompanyColor(converters.companyColorFromString(_tmp_4));
				final boolean _tmpHasBrochures;
				final int _tmp_5;
				_tmp_5 = _cursor.getInt(_cursorIndexOfHasBrochures);
				_tmpHasBrochures = _tmp_5 != 0;
				_result.setHasBrochures(_tmpHasBrochures);
				final long _tmpClickCount;
				// clickCount is read with getLong, so its full long range survives the round trip.
				_tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
				_result.setClickCount(_tmpClickCount);
				final boolean _tmpHasNewsletters;
				final int _tmp_6;
				_tmp_6 = _cursor.getInt(_cursorIndexOfHasNewsletters);
				_tmpHasNewsletters = _tmp_6 != 0;
				_result.setHasNewsletters(_tmpHasNewsletters);
				final int _tmpSortOrder;
				_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
				_result.setSortOrder(_tmpSortOrder);
				final boolean _tmpIsSection;
				final int _tmp_7;
				_tmp_7 = _cursor.getInt(_cursorIndexOfIsSection);
				_tmpIsSection = _tmp_7 != 0;
				_result.setSection(_tmpIsSection);
				final int _tmpOrder;
				// order is the position that setFollowed and updateOrder write. It is copied
				// as-is, with no check on the value.
				_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
				_result.setOrder(_tmpOrder);
				final boolean _tmpPromoted;
				final int _tmp_8;
				_tmp_8 = _cursor.getInt(_cursorIndexOfPromoted);
				_tmpPromoted = _tmp_8 != 0;
				_result.setPromoted(_tmpPromoted);
			} else {
				// With no matching row the result is null, so callers of findById and getCompany
				// must handle a missing company.
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed before the query is released, so the pooled RoomSQLiteQuery
			// goes back only after nothing reads from it any more.
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public void updateOrder(long publisherId, int order) {
		// Performs the suspending-transaction check before the shared statement is taken, so a
		// failed check leaves the statement unacquired.
		this.database.assertNotSuspendingTransaction();
		// acquire returns the shared compiled statement when it is free, or a fresh one when
		// another call holds it.
		final SupportSQLiteStatement _stmt = this.updateOrderStatement.acquire();
		int _argIndex = 1;
		// Binding order follows the SQL: position 1 is the order value and position 2 the
		// publisherId. Swapping them would filter on the order value instead.
		_stmt.bindLong(_argIndex, order);
		_argIndex = 2;
		_stmt.bindLong(_argIndex, publisherId);
		// Throws when called on the main thread unless the database was built to allow it, so this
		// method must be called from a background thread.
		this.database.assertNotMainThread();
		// The update runs in its own transaction. If executeUpdateDelete throws,
		// setTransactionSuccessful is skipped and endTransaction rolls the change back. After a
		// committed write, Room's change tracking makes the Flowables below query the table again.
		this.database.beginTransaction();
		try {
			// The count of changed rows is dropped, so callers cannot tell whether any row
			// matched.
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			// hand the shared statement back so it can be reused
			this.updateOrderStatement.release(_stmt);
		}
	}

	@Override
	public void setFollowed(long publisherId, boolean isFollowed) {
		this.database.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = this.updateFollowedStatement.acquire();
		int _argIndex = 1;
		final int _tmp;
		// The flag is encoded as 1 or 0 before binding, the same encoding bind uses, so isFollowed
		// == 1 finds rows set here.
		_tmp = isFollowed ? 1 : 0;
		_stmt.bindLong(_argIndex, _tmp);
		_argIndex = 2;
		// publisherId goes to position 2, the WHERE clause. Position 1 is the new isFollowed
		// value.
		_stmt.bindLong(_argIndex, publisherId);
		this.database.assertNotMainThread();
		this.database.beginTransaction();
		try {
			// The UPDATE and its MAX subquery run as one statement inside this transaction, so the
			// computed order reflects the table as it stood when the statement ran.
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			// hand the shared statement back so it can be reused
			this.updateFollowedStatement.release(_stmt);
		}
	}

	@Override
	public void insertAll(List<Company> companies) {
		this.database.assertNotSuspendingTransaction();
		// Throws on the main thread unless the database allows it. A large list should be written
		// from a background thread.
		this.database.assertNotMainThread();
		this.database.beginTransaction();
		try {
			// The adapter runs bind and the INSERT OR REPLACE statement once for each Company in
			// list order. An empty list leaves the table unchanged and still commits an empty
			// transaction.
			this.companyInsertionAdapter.insert(companies);
			// Reached only if every insert succeeded. If any insert throws, endTransaction in the
			// finally block rolls back all rows written so far.
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public List<Company> getFollowed() {
		final String _sql = "SELECT * FROM Company WHERE isFollowed == 1 ORDER BY `order` ASC";
		// The query has no placeholders, so the pooled RoomSQLiteQuery is acquired with zero
		// arguments and nothing is bound.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		// Gets a cursor from c_2.b for the followed-rows SQL. The try/finally below closes it and
		// releases the query on every exit path.
		final Cursor _cursor = c_2.b(this.database, _statement, false, null);
		try {
			// Same column-name calls to b_2.b as findById. The ints they return are reused for
			// every row in the loop below, not looked up again per row.
			final int _cursorIndexOfId = b_2.b(_cursor, "id");
			final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
			final int _cursorIndexOfBannerPath = b_2.b(_cursor, "bannerPath");
			final int _cursorIndexOfBrandValue = b_2.b(_cursor, "brandValue");
			final int _cursorIndexOfBrandValueDict = b_2.b(_cursor, "brandValueDict");
			final int _cursorIndexOfCompanyTypeId = b_2.b(_cursor, "companyTypeId");
			final int _cursorIndexOfCountryCode = b_2.b(_cursor, "countryCode");
			final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
			final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
			final int _cursorIndexOfIsFollowed = b_2.b(_cursor, "isFollowed");
			final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
			final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
			final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
			final int _cursorIndexOfLogoPath = b_2.b(_cursor, "logoPath");
			final int _cursorIndexOfPostCount = b_2.b(_cursor, "postCount");
			final int _cursorIndexOfName = b_2.b(_cursor, "name");
			final int _cursorIndexOfNameNormalized = b_2.b(_cursor, "nameNormalized");
			final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
			final int _cursorIndexOfTotalFollowersCount = b_2.b(_cursor, "totalFollowersCount");
			final int _cursorIndexOfTotalFollowingCount = b_2.b(_cursor, "totalFollowingCount");
			final int _cursorIndexOfTotalLikingCount = b_2.b(_cursor, "totalLikingCount");
			final int _cursorIndexOfTotalLikedCount = b_2.b(_cursor, "totalLikedCount");
			final int _cursorIndexOfHomePage = b_2.b(_cursor, "homePage");
			final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
			final int _cursorIndexOfHasBrochures = b_2.b(_cursor, "hasBrochures");
			final int _cursorIndexOfClickCount = b_2.b(_cursor, "clickCount");
			final int _cursorIndexOfHasNewsletters = b_2.b(_cursor, "hasNewsletters");
			final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
			final int _cursorIndexOfIsSection = b_2.b(_cursor, "isSection");
			final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
			final int _cursorIndexOfPromoted = b_2.b(_cursor, "promoted");
			// The list is sized from the cursor's row count in advance. An empty result gives an
			// empty list, never null.
			final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
			// The cursor starts before the first row, so each moveToNext pass copies exactly one
			// row into a fresh Company. The loop ends when no row is left.
			while (_cursor.moveToNext()) {
				final Company _item;
				_item = new Company();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final long _tmpPublisherId;
				_tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
				_item.setPublisherId(_tmpPublisherId);
				final String _tmpBannerPath;
				if (_cursor.isNull(_cursorIndexOfBannerPath)) {
					_tmpBannerPath = null;
				} else {
					_tmpBannerPath = _cursor.getString(_cursorIndexOfBannerPath);
				}
				_item.setBannerPath(_tmpBannerPath);
				final int _tmpBrandValue;
				_tmpBrandValue = _cursor.getInt(_cursorIndexOfBrandValue);
				_item.setBrandValue(_tmpBrandValue);
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfBrandValueDict)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfBrandValueDict);
				}
				// brandValueDict is decoded per row. Each Company gets its own converter result
				// rather than a shared map.
				_item.setBrandValueDict(converters.stringToStringIntMap(_tmp));
				final int _tmpCompanyTypeId;
				_tmpCompanyTypeId = _cursor.getInt(_cursorIndexOfCompanyTypeId);
				_item.setCompanyTypeId(_tmpCompanyTypeId);
				final String _tmpCountryCode;
				if (_cursor.isNull(_cursorIndexOfCountryCode)) {
					_tmpCountryCode = null;
				} else {
					_tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
				}
				_item.setCountryCode(_tmpCountryCode);
				final boolean _tmpIsActive;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
				_tmpIsActive = _tmp_1 != 0;
				_item.setActive(_tmpIsActive);
				final int _tmpPriority;
				_tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
				_item.setPriority(_tmpPriority);
				final boolean _tmpIsFollowed;
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowed);
				// For every row here, isFollowed is 1 because of the WHERE clause, so this reads
				// true unless the table changed between query and read.
				_tmpIsFollowed = _tmp_2 != 0;
				_item.setFollowed(_tmpIsFollowed);
				final String _tmp_3;
				if (_cursor.isNull(_cursorIndexOfCategory)) {
					_tmp_3 = null;
				} else {
					_tmp_3 = _cursor.getString(_cursorIndexOfCategory);
				}
				_item.setCategory(converters.categoryInfoFromString(_tmp_3));
				final int _tmpCategoryId;
				_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
				_item.setCategoryId(_tmpCategoryId);
				final String _tmpCategoryName;
				if (_cursor.isNull(_cursorIndexOfCategoryName)) {
					_tmpCategoryName = null;
				} else {
					_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
				}
				_item.setCategoryName(_tmpCategoryName);
				final String _tmpLogoPath;
				if (_cursor.isNull(_cursorIndexOfLogoPath)) {
					_tmpLogoPath = null;
				} else {
					_tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
				}
				_item.setLogoPath(_tmpLogoPath);
				final int _tmpPostCount;
				_tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
				_item.setPostCount(_tmpPostCount);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				_item.setName(_tmpName);
				final String _tmpNameNormalized;
				if (_cursor.isNull(_cursorIndexOfNameNormalized)) {
					_tmpNameNormalized = null;
				} else {
					_tmpNameNormalized = _cursor.getString(_cursorIndexOfNameNormalized);
				}
				_item.setNameNormalized(_tmpNameNormalized);
				final double _tmpRating;
				_tmpRating = _cursor.getDouble(_cursorIndexOfRating);
				_item.setRating(_tmpRating);
				final int _tmpTotalFollowersCount;
				_tmpTotalFollowersCount = _cursor.getInt(_cursorIndexOfTotalFollowersCount);
				_item.setTotalFollowersCount(_tmpTotalFollowersCount);
				final int _tmpTotalFollowingCount;
				_tmpTotalFollowingCount = _cursor.getInt(_cursorIndexOfTotalFollowingCount);
				_item.setTotalFollowingCount(_tmpTotalFollowingCount);
				final int _tmpTotalLikingCount;
				_tmpTotalLikingCount = _cursor.getInt(_cursorIndexOfTotalLikingCount);
				_item.setTotalLikingCount(_tmpTotalLikingCount);
				final int _tmpTotalLikedCount;
				_tmpTotalLikedCount = _cursor.getInt(_cursorIndexOfTotalLikedCount);
				_item.setTotalLikedCount(_tmpTotalLikedCount);
				final String _tmpHomePage;
				if (_cursor.isNull(_cursorIndexOfHomePage)) {
					_tmpHomePage = null;
				} else {
					_tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
				}
				_item.setHomePage(_tmpHomePage);
				final String _tmp_4;
				if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = _cursor.getString(_cursorIndexOfCompanyColor);
				}
				// The color text, or null, is decoded by companyColorFromString for each followed
				// row.
				_item.setCompanyColor(converters.companyColorFromString(_tmp_4));
				final boolean _tmpHasBrochures;
				final int _tmp_5;
				_tmp_5 = _cursor.getInt(_cursorIndexOfHasBrochures);
				_tmpHasBrochures = _tmp_5 != 0;
				_item.setHasBrochures(_tmpHasBrochures);
				final long _tmpClickCount;
				_tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
				_item.setClickCount(_tmpClickCount);
				final boolean _tmpHasNewsletters;
				final int _tmp_6;
				_tmp_6 = _cursor.getInt(_cursorIndexOfHasNewsletters);
				_tmpHasNewsletters = _tmp_6 != 0;
				_item.setHasNewsletters(_tmpHasNewsletters);
				final int _tmpSortOrder;
				_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
				_item.setSortOrder(_tmpSortOrder);
				final boolean _tmpIsSection;
				final int _tmp_7;
				_tmp_7 = _cursor.getInt(_cursorIndexOfIsSection);
				_tmpIsSection = _tmp_7 != 0;
				_item.setSection(_tmpIsSection);
				final int _tmpOrder;
				_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
				_item.setOrder(_tmpOrder);
				final boolean _tmpPromoted;
				final int _tmp_8;
				_tmp_8 = _cursor.getInt(_cursorIndexOfPromoted);
				_tmpPromoted = _tmp_8 != 0;
				_item.setPromoted(_tmpPromoted);
				// Rows are added in cursor order, which is the ascending order requested in the
				// SQL.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<Company> getFollowedCompanies() {
		final String _sql = "SELECT * FROM Company WHERE isFollowed == 1 ORDER BY `order` ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		// Same cursor handling as getFollowed. The finally block below closes the cursor and
		// releases the query.
		final Cursor _cursor = c_2.b(this.database, _statement, false, null);
		try {
			final int _cursorIndexOfId = b_2.b(_cursor, "id");
			final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
			final int _cursorIndexOfBannerPath = b_2.b(_cursor, "bannerPath");
			final int _cursorIndexOfBrandValue = b_2.b(_cursor, "brandValue");
			final int _cursorIndexOfBrandValueDict = b_2.b(_cursor, "brandValueDict");
			final int _cursorIndexOfCompanyTypeId = b_2.b(_cursor, "companyTypeId");
			final int _cursorIndexOfCountryCode = b_2.b(_cursor, "countryCode");
			final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
			final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
			final int _cursorIndexOfIsFollowed = b_2.b(_cursor, "isFollowed");
			final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
			final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
			final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
			final int _cursorIndexOfLogoPath = b_2.b(_cursor, "logoPath");
			final int _cursorIndexOfPostCount = b_2.b(_cursor, "postCount");
			final int _cursorIndexOfName = b_2.b(_cursor, "name");
			final int _cursorIndexOfNameNormalized = b_2.b(_cursor, "nameNormalized");
			final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
			final int _cursorIndexOfTotalFollowersCount = b_2.b(_cursor, "totalFollowersCount");
			final int _cursorIndexOfTotalFollowingCount = b_2.b(_cursor, "totalFollowingCount");
			final int _cursorIndexOfTotalLikingCount = b_2.b(_cursor, "totalLikingCount");
			final int _cursorIndexOfTotalLikedCount = b_2.b(_cursor, "totalLikedCount");
			final int _cursorIndexOfHomePage = b_2.b(_cursor, "homePage");
			final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
			final int _cursorIndexOfHasBrochures = b_2.b(_cursor, "hasBrochures");
			final int _cursorIndexOfClickCount = b_2.b(_cursor, "clickCount");
			final int _cursorIndexOfHasNewsletters = b_2.b(_cursor, "hasNewsletters");
			final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
			final int _cursorIndexOfIsSection = b_2.b(_cursor, "isSection");
			final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
			final int _cursorIndexOfPromoted = b_2.b(_cursor, "promoted");
			// Starts empty when no company is followed, so callers get an empty list rather than
			// null.
			final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Company _item;
				_item = new Company();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				final long _tmpPublisherId;
				_tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
				_item.setPublisherId(_tmpPublisherId);
				final String _tmpBannerPath;
				if (_cursor.isNull(_cursorIndexOfBannerPath)) {
					_tmpBannerPath = null;
				} else {
					_tmpBannerPath = _cursor.getString(_cursorIndexOfBannerPath);
				}
				_item.setBannerPath(_tmpBannerPath);
				final int _tmpBrandValue;
				_tmpBrandValue = _cursor.getInt(_cursorIndexOfBrandValue);
				_item.setBrandValue(_tmpBrandValue);
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfBrandValueDict)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfBrandValueDict);
				}
				_item.setBrandValueDict(converters.stringToStringIntMap(_tmp));
				final int _tmpCompanyTypeId;
				_tmpCompanyTypeId = _cursor.getInt(_cursorIndexOfCompanyTypeId);
				_item.setCompanyTypeId(_tmpCompanyTypeId);
				final String _tmpCountryCode;
				if (_cursor.isNull(_cursorIndexOfCountryCode)) {
					_tmpCountryCode = null;
				} else {
					_tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
				}
				_item.setCountryCode(_tmpCountryCode);
				final boolean _tmpIsActive;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
				_tmpIsActive = _tmp_1 != 0;
				_item.setActive(_tmpIsActive);
				final int _tmpPriority;
				_tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
				_item.setPriority(_tmpPriority);
				final boolean _tmpIsFollowed;
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowed);
				_tmpIsFollowed = _tmp_2 != 0;
				// The copied isFollowed reflects the stored int. Any nonzero value counts as true,
				// matching the == 1 filter for rows written through this class.
				_item.setFollowed(_tmpIsFollowed);
				final String _tmp_3;
				if (_cursor.isNull(_cursorIndexOfCategory)) {
					_tmp_3 = null;
				} else {
					_tmp_3 = _cursor.getString(_cursorIndexOfCategory);
				}
				_item.setCategory(converters.categoryInfoFromString(_tmp_3));
				final int _tmpCategoryId;
				_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
				_item.setCategoryId(_tmpCategoryId);
				final String _tmpCategoryName;
				if (_cursor.isNull(_cursorIndexOfCategoryName)) {
					_tmpCategoryName = null;
				} else {
					_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
				}
				_item.setCategoryName(_tmpCategoryName);
				final String _tmpLogoPath;
				if (_cursor.isNull(_cursorIndexOfLogoPath)) {
					_tmpLogoPath = null;
				} else {
					_tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
				}
				_item.setLogoPath(_tmpLogoPath);
				final int _tmpPostCount;
				_tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
				_item.setPostCount(_tmpPostCount);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				_item.setName(_tmpName);
				final String _tmpNameNormalized;
				if (_cursor.isNull(_cursorIndexOfNameNormalized)) {
					_tmpNameNormalized = null;
				} else {
					_tmpNameNormalized = _cursor.getString(_cursorIndexOfNameNormalized);
				}
				_item.setNameNormalized(_tmpNameNormalized);
				final double _tmpRating;
				_tmpRating = _cursor.getDouble(_cursorIndexOfRating);
				_item.setRating(_tmpRating);
				final int _tmpTotalFollowersCount;
				_tmpTotalFollowersCount = _cursor.getInt(_cursorIndexOfTotalFollowersCount);
				_item.setTotalFollowersCount(_tmpTotalFollowersCount);
				final int _tmpTotalFollowingCount;
				_tmpTotalFollowingCount = _cursor.getInt(_cursorIndexOfTotalFollowingCount);
				_item.setTotalFollowingCount(_tmpTotalFollowingCount);
				final int _tmpTotalLikingCount;
				_tmpTotalLikingCount = _cursor.getInt(_cursorIndexOfTotalLikingCount);
				_item.setTotalLikingCount(_tmpTotalLikingCount);
				final int _tmpTotalLikedCount;
				_tmpTotalLikedCount = _cursor.getInt(_cursorIndexOfTotalLikedCount);
				_item.setTotalLikedCount(_tmpTotalLikedCount);
				final String _tmpHomePage;
				if (_cursor.isNull(_cursorIndexOfHomePage)) {
					_tmpHomePage = null;
				} else {
					_tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
				}
				_item.setHomePage(_tmpHomePage);
				final String _tmp_4;
				if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = _cursor.getString(_cursorIndexOfCompanyColor);
				}
				_item.setCompanyColor(converters.companyColorFromString(_tmp_4));
				final boolean _tmpHasBrochures;
				final int _tmp_5;
				_tmp_5 = _cursor.getInt(_cursorIndexOfHasBrochures);
				_tmpHasBrochures = _tmp_5 != 0;
				_item.setHasBrochures(_tmpHasBrochures);
				final long _tmpClickCount;
				_tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
				_item.setClickCount(_tmpClickCount);
				final boolean _tmpHasNewsletters;
				final int _tmp_6;
				_tmp_6 = _cursor.getInt(_cursorIndexOfHasNewsletters);
				_tmpHasNewsletters = _tmp_6 != 0;
				_item.setHasNewsletters(_tmpHasNewsletters);
				final int _tmpSortOrder;
				_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
				_item.setSortOrder(_tmpSortOrder);
				final boolean _tmpIsSection;
				final int _tmp_7;
				_tmp_7 = _cursor.getInt(_cursorIndexOfIsSection);
				_tmpIsSection = _tmp_7 != 0;
				_item.setSection(_tmpIsSection);
				final int _tmpOrder;
				_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
				_item.setOrder(_tmpOrder);
				final boolean _tmpPromoted;
				final int _tmp_8;
				_tmp_8 = _cursor.getInt(_cursorIndexOfPromoted);
				_tmpPromoted = _tmp_8 != 0;
				_item.setPromoted(_tmpPromoted);
				// Each Company is appended in ascending order, so a caller showing the list in
				// index order keeps the follow sequence.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public int getCount() {
		final String _sql = "SELECT COUNT(id) FROM Company";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		// The count query also runs on the calling thread, with no main-thread check in this
		// method.
		final Cursor _cursor = c_2.b(this.database, _statement, false, null);
		try {
			final int _result;
			// An aggregate with no GROUP BY always yields exactly one row, so moveToFirst
			// succeeds. The 0 branch only covers a cursor that comes back empty anyway.
			if (_cursor.moveToFirst()) {
				// Column 0 is the single COUNT value. No b_2.b call is needed because the result
				// has no named Company columns.
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public Company findByPublisherId(long publisherId) {
		final String _sql = "SELECT * FROM Company WHERE publisherId == ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// publisherId is bound at the only placeholder. It is the same value the two UPDATE
		// statements filter on.
		_statement.bindLong(_argIndex, publisherId);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = c_2.b(this.database, _statement, false, null);
		try {
			final int _cursorIndexOfId = b_2.b(_cursor, "id");
			final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
			final int _cursorIndexOfBannerPath = b_2.b(_cursor, "bannerPath");
			final int _cursorIndexOfBrandValue = b_2.b(_cursor, "brandValue");
			final int _cursorIndexOfBrandValueDict = b_2.b(_cursor, "brandValueDict");
			final int _cursorIndexOfCompanyTypeId = b_2.b(_cursor, "companyTypeId");
			final int _cursorIndexOfCountryCode = b_2.b(_cursor, "countryCode");
			final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
			final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
			final int _cursorIndexOfIsFollowed = b_2.b(_cursor, "isFollowed");
			final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
			final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
			final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
			final int _cursorIndexOfLogoPath = b_2.b(_cursor, "logoPath");
			final int _cursorIndexOfPostCount = b_2.b(_cursor, "postCount");
			final int _cursorIndexOfName = b_2.b(_cursor, "name");
			final int _cursorIndexOfNameNormalized = b_2.b(_cursor, "nameNormalized");
			final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
			final int _cursorIndexOfTotalFollowersCount = b_2.b(_cursor, "totalFollowersCount");
			final int _cursorIndexOfTotalFollowingCount = b_2.b(_cursor, "totalFollowingCount");
			final int _cursorIndexOfTotalLikingCount = b_2.b(_cursor, "totalLikingCount");
			final int _cursorIndexOfTotalLikedCount = b_2.b(_cursor, "totalLikedCount");
			final int _cursorIndexOfHomePage = b_2.b(_cursor, "homePage");
			final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
			final int _cursorIndexOfHasBrochures = b_2.b(_cursor, "hasBrochures");
			final int _cursorIndexOfClickCount = b_2.b(_cursor, "clickCount");
			final int _cursorIndexOfHasNewsletters = b_2.b(_cursor, "hasNewsletters");
			final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
			final int _cursorIndexOfIsSection = b_2.b(_cursor, "isSection");
			final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
			final int _cursorIndexOfPromoted = b_2.b(_cursor, "promoted");
			final Company _result;
			// An empty result leads to the else branch, so an unknown publisherId gives null, just
			// as findById does for an unknown id.
			if (_cursor.moveToFirst()) {
				_result = new Company();
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_result.setId(_tmpId);
				final long _tmpPublisherId;
				_tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
				_result.setPublisherId(_tmpPublisherId);
				final String _tmpBannerPath;
				if (_cursor.isNull(_cursorIndexOfBannerPath)) {
					_tmpBannerPath = null;
				} else {
					_tmpBannerPath = _cursor.getString(_cursorIndexOfBannerPath);
				}
				_result.setBannerPath(_tmpBannerPath);
				final int _tmpBrandValue;
				_tmpBrandValue = _cursor.getInt(_cursorIndexOfBrandValue);
				_result.setBrandValue(_tmpBrandValue);
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfBrandValueDict)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfBrandValueDict);
				}
				_result.setBrandValueDict(converters.stringToStringIntMap(_tmp));
				final int _tmpCompanyTypeId;
				_tmpCompanyTypeId = _cursor.getInt(_cursorIndexOfCompanyTypeId);
				_result.setCompanyTypeId(_tmpCompanyTypeId);
				final String _tmpCountryCode;
				if (_cursor.isNull(_cursorIndexOfCountryCode)) {
					_tmpCountryCode = null;
				} else {
					_tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
				}
				_result.setCountryCode(_tmpCountryCode);
				final boolean _tmpIsActive;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
				_tmpIsActive = _tmp_1 != 0;
				_result.setActive(_tmpIsActive);
				final int _tmpPriority;
				_tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
				_result.setPriority(_tmpPriority);
				final boolean _tmpIsFollowed;
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowed);
				_tmpIsFollowed = _tmp_2 != 0;
				// isFollowed is copied from the stored flag, so a Company read here shows the
				// state last written by setFollowed or insertAll.
				_result.setFollowed(_tmpIsFollowed);
				final String _tmp_3;
				if (_cursor.isNull(_cursorIndexOfCategory)) {
					_tmp_3 = null;
				} else {
					_tmp_3 = _cursor.getString(_cursorIndexOfCategory);
				}
				_result.setCategory(converters.categoryInfoFromString(_tmp_3));
				final int _tmpCategoryId;
				_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
				_result.setCategoryId(_tmpCategoryId);
				final String _tmpCategoryName;
				if (_cursor.isNull(_cursorIndexOfCategoryName)) {
					_tmpCategoryName = null;
				} else {
					_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
				}
				_result.setCategoryName(_tmpCategoryName);
				final String _tmpLogoPath;
				if (_cursor.isNull(_cursorIndexOfLogoPath)) {
					_tmpLogoPath = null;
				} else {
					_tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
				}
				_result.setLogoPath(_tmpLogoPath);
				final int _tmpPostCount;
				_tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
				_result.setPostCount(_tmpPostCount);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				_result.setName(_tmpName);
				final String _tmpNameNormalized;
				if (_cursor.isNull(_cursorIndexOfNameNormalized)) {
					_tmpNameNormalized = null;
				} else {
					_tmpNameNormalized = _cursor.getString(_cursorIndexOfNameNormalized);
				}
				_result.setNameNormalized(_tmpNameNormalized);
				final double _tmpRating;
				_tmpRating = _cursor.getDouble(_cursorIndexOfRating);
				_result.setRating(_tmpRating);
				final int _tmpTotalFollowersCount;
				_tmpTotalFollowersCount = _cursor.getInt(_cursorIndexOfTotalFollowersCount);
				_result.setTotalFollowersCount(_tmpTotalFollowersCount);
				final int _tmpTotalFollowingCount;
				_tmpTotalFollowingCount = _cursor.getInt(_cursorIndexOfTotalFollowingCount);
				_result.setTotalFollowingCount(_tmpTotalFollowingCount);
				final int _tmpTotalLikingCount;
				_tmpTotalLikingCount = _cursor.getInt(_cursorIndexOfTotalLikingCount);
				_result.setTotalLikingCount(_tmpTotalLikingCount);
				final int _tmpTotalLikedCount;
				_tmpTotalLikedCount = _cursor.getInt(_cursorIndexOfTotalLikedCount);
				_result.setTotalLikedCount(_tmpTotalLikedCount);
				final String _tmpHomePage;
				if (_cursor.isNull(_cursorIndexOfHomePage)) {
					_tmpHomePage = null;
				} else {
					_tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
				}
				_result.setHomePage(_tmpHomePage);
				final String _tmp_4;
				if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = _cursor.getString(_cursorIndexOfCompanyColor);
				}
				_result.setCompanyColor(converters.companyColorFromString(_tmp_4));
				final boolean _tmpHasBrochures;
				final int _tmp_5;
				_tmp_5 = _cursor.getInt(_cursorIndexOfHasBrochures);
				_tmpHasBrochures = _tmp_5 != 0;
				_result.setHasBrochures(_tmpHasBrochures);
				final long _tmpClickCount;
				_tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
				_result.setClickCount(_tmpClickCount);
				final boolean _tmpHasNewsletters;
				final int _tmp_6;
				_tmp_6 = _cursor.getInt(_cursorIndexOfHasNewsletters);
				_tmpHasNewsletters = _tmp_6 != 0;
				_result.setHasNewsletters(_tmpHasNewsletters);
				final int _tmpSortOrder;
				_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
				_result.setSortOrder(_tmpSortOrder);
				final boolean _tmpIsSection;
				final int _tmp_7;
				_tmp_7 = _cursor.getInt(_cursorIndexOfIsSection);
				_tmpIsSection = _tmp_7 != 0;
				_result.setSection(_tmpIsSection);
				final int _tmpOrder;
				_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
				// order is copied as stored. After setFollowed it holds the position that
				// setFollowed computed.
				_result.setOrder(_tmpOrder);
				final boolean _tmpPromoted;
				final int _tmp_8;
				_tmp_8 = _cursor.getInt(_cursorIndexOfPromoted);
				_tmpPromoted = _tmp_8 != 0;
				_result.setPromoted(_tmpPromoted);
			} else {
				// No row for this publisherId: callers of getCompanyByPublisherId receive null.
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public Flowable<List<Company>> observeAll() {
		final String _sql = "SELECT * FROM Company";
		// The query is acquired once per observeAll call, not once per emission, because call may
		// run many times. Only finalize releases it.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// false means each read is not wrapped in a transaction. The table array names what to
		// watch, so only writes to Company cause a new emission.
		return RxRoom.createFlowable(this.database, false, new String[] {"Company"}, new Callable<List<Company>>() {
			// Holding the query in a field ties its lifetime to this callable object, which
			// outlives any single call.
			private RoomSQLiteQuery query = _statement;

			@Override
			public List<Company> call() {
				// database is the enclosing instance's field. No thread assertion runs inside
				// call, because RxRoom decides which thread runs it.
				final Cursor _cursor = c_2.b(database, query, false, null);
				try {
					// Columns are looked up by name again on each emission, since every call gets
					// a new cursor.
					final int _cursorIndexOfId = b_2.b(_cursor, "id");
					final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
					final int _cursorIndexOfBannerPath = b_2.b(_cursor, "bannerPath");
					final int _cursorIndexOfBrandValue = b_2.b(_cursor, "brandValue");
					final int _cursorIndexOfBrandValueDict = b_2.b(_cursor, "brandValueDict");
					final int _cursorIndexOfCompanyTypeId = b_2.b(_cursor, "companyTypeId");
					final int _cursorIndexOfCountryCode = b_2.b(_cursor, "countryCode");
					final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
					final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
					final int _cursorIndexOfIsFollowed = b_2.b(_cursor, "isFollowed");
					final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
					final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
					final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
					final int _cursorIndexOfLogoPath = b_2.b(_cursor, "logoPath");
					final int _cursorIndexOfPostCount = b_2.b(_cursor, "postCount");
					final int _cursorIndexOfName = b_2.b(_cursor, "name");
					final int _cursorIndexOfNameNormalized = b_2.b(_cursor, "nameNormalized");
					final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
					final int _cursorIndexOfTotalFollowersCount = b_2.b(_cursor, "totalFollowersCount");
					final int _cursorIndexOfTotalFollowingCount = b_2.b(_cursor, "totalFollowingCount");
					final int _cursorIndexOfTotalLikingCount = b_2.b(_cursor, "totalLikingCount");
					final int _cursorIndexOfTotalLikedCount = b_2.b(_cursor, "totalLikedCount");
					final int _cursorIndexOfHomePage = b_2.b(_cursor, "homePage");
					final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
					final int _cursorIndexOfHasBrochures = b_2.b(_cursor, "hasBrochures");
					final int _cursorIndexOfClickCount = b_2.b(_cursor, "clickCount");
					final int _cursorIndexOfHasNewsletters = b_2.b(_cursor, "hasNewsletters");
					final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
					final int _cursorIndexOfIsSection = b_2.b(_cursor, "isSection");
					final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
					final int _cursorIndexOfPromoted = b_2.b(_cursor, "promoted");
					// Each emission builds a brand-new list and new Company objects, so changing
					// an emitted item does not change later emissions.
					final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
					// Rows come in whatever order SQLite returns for a SELECT without ORDER BY.
					// Callers that need an order sort the list themselves, as
					// getCompaniesInDefaultOrder does.
					while (_cursor.moveToNext()) {
						final Company _item;
						_item = new Company();
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						_item.setId(_tmpId);
						final long _tmpPublisherId;
						_tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
						_item.setPublisherId(_tmpPublisherId);
						final String _tmpBannerPath;
						if (_cursor.isNull(_cursorIndexOfBannerPath)) {
							_tmpBannerPath = null;
						} else {
							_tmpBannerPath = _cursor.getString(_cursorIndexOfBannerPath);
						}
						_item.setBannerPath(_tmpBannerPath);
						final int _tmpBrandValue;
						_tmpBrandValue = _cursor.getInt(_cursorIndexOfBrandValue);
						_item.setBrandValue(_tmpBrandValue);
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfBrandValueDict)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfBrandValueDict);
						}
						// The brandValueDict text is converted for every row on every emission, so
						// large tables pay this cost each time the table changes.
						_item.setBrandValueDict(converters.stringToStringIntMap(_tmp));
						final int _tmpCompanyTypeId;
						_tmpCompanyTypeId = _cursor.getInt(_cursorIndexOfCompanyTypeId);
						_item.setCompanyTypeId(_tmpCompanyTypeId);
						final String _tmpCountryCode;
						if (_cursor.isNull(_cursorIndexOfCountryCode)) {
							_tmpCountryCode = null;
						} else {
							_tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
						}
						_item.setCountryCode(_tmpCountryCode);
						final boolean _tmpIsActive;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
						_tmpIsActive = _tmp_1 != 0;
						_item.setActive(_tmpIsActive);
						final int _tmpPriority;
						_tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
						_item.setPriority(_tmpPriority);
						final boolean _tmpIsFollowed;
						final int _tmp_2;
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowed);
						_tmpIsFollowed = _tmp_2 != 0;
						_item.setFollowed(_tmpIsFollowed);
						final String _tmp_3;
						if (_cursor.isNull(_cursorIndexOfCategory)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getString(_cursorIndexOfCategory);
						}
						_item.setCategory(converters.categoryInfoFromString(_tmp_3));
						final int _tmpCategoryId;
						_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
						_item.setCategoryId(_tmpCategoryId);
						final String _tmpCategoryName;
						if (_cursor.isNull(_cursorIndexOfCategoryName)) {
							_tmpCategoryName = null;
						} else {
							_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
						}
						_item.setCategoryName(_tmpCategoryName);
						final String _tmpLogoPath;
						if (_cursor.isNull(_cursorIndexOfLogoPath)) {
							_tmpLogoPath = null;
						} else {
							_tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
						}
						_item.setLogoPath(_tmpLogoPath);
						final int _tmpPostCount;
						_tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
						_item.setPostCount(_tmpPostCount);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						_item.setName(_tmpName);
						final String _tmpNameNormalized;
						if (_cursor.isNull(_cursorIndexOfNameNormalized)) {
							_tmpNameNormalized = null;
						} else {
							_tmpNameNormalized = _cursor.getString(_cursorIndexOfNameNormalized);
						}
						_item.setNameNormalized(_tmpNameNormalized);
						final double _tmpRating;
						_tmpRating = _cursor.getDouble(_cursorIndexOfRating);
						_item.setRating(_tmpRating);
						final int _tmpTotalFollowersCount;
						_tmpTotalFollowersCount = _cursor.getInt(_cursorIndexOfTotalFollowersCount);
						_item.setTotalFollowersCount(_tmpTotalFollowersCount);
						final int _tmpTotalFollowingCount;
						_tmpTotalFollowingCount = _cursor.getInt(_cursorIndexOfTotalFollowingCount);
						_item.setTotalFollowingCount(_tmpTotalFollowingCount);
						final int _tmpTotalLikingCount;
						_tmpTotalLikingCount = _cursor.getInt(_cursorIndexOfTotalLikingCount);
						_item.setTotalLikingCount(_tmpTotalLikingCount);
						final int _tmpTotalLikedCount;
						_tmpTotalLikedCount = _cursor.getInt(_cursorIndexOfTotalLikedCount);
						_item.setTotalLikedCount(_tmpTotalLikedCount);
						final String _tmpHomePage;
						if (_cursor.isNull(_cursorIndexOfHomePage)) {
							_tmpHomePage = null;
						} else {
							_tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
						}
						_item.setHomePage(_tmpHomePage);
						final String _tmp_4;
						if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getString(_cursorIndexOfCompanyColor);
						}
						_item.setCompanyColor(converters.companyColorFromString(_tmp_4));
						final boolean _tmpHasBrochures;
						final int _tmp_5;
						_tmp_5 = _cursor.getInt(_cursorIndexOfHasBrochures);
						_tmpHasBrochures = _tmp_5 != 0;
						_item.setHasBrochures(_tmpHasBrochures);
						final long _tmpClickCount;
						_tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
						_item.setClickCount(_tmpClickCount);
						final boolean _tmpHasNewsletters;
						final int _tmp_6;
						_tmp_6 = _cursor.getInt(_cursorIndexOfHasNewsletters);
						_tmpHasNewsletters = _tmp_6 != 0;
						_item.setHasNewsletters(_tmpHasNewsletters);
						final int _tmpSortOrder;
						_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
						_item.setSortOrder(_tmpSortOrder);
						final boolean _tmpIsSection;
						final int _tmp_7;
						_tmp_7 = _cursor.getInt(_cursorIndexOfIsSection);
						_tmpIsSection = _tmp_7 != 0;
						_item.setSection(_tmpIsSection);
						final int _tmpOrder;
						_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
						_item.setOrder(_tmpOrder);
						final boolean _tmpPromoted;
						final int _tmp_8;
						_tmp_8 = _cursor.getInt(_cursorIndexOfPromoted);
						_tmpPromoted = _tmp_8 != 0;
						_item.setPromoted(_tmpPromoted);
						_result.add(_item);
					}
					// The finished list is what the Flowable emits for this change. An empty table
					// emits an empty list.
					return _result;
				} finally {
					// Only the cursor is closed per call. The query must stay acquired, because
					// call can run again after the next table change.
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				// Runs when the garbage collector reclaims the callable and returns the query to
				// Room's pool. Until then, the pooled entry stays taken.
				query.release();
			}
		});
	}

	@Override
	public Flowable<List<Company>> observeSortedByFollowers() {
		// Example: type-1 rows with 40, 900 and 120 followers emit as 900, 120, 40. A row with
		// companyTypeId 2 never appears, however many followers it has.
		final String _sql = "SELECT * FROM Company WHERE companyTypeId == 1 ORDER BY `totalFollowersCount` DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Watches the Company table, so any write re-runs the whole sorted query, even one that
		// changes no type-1 row.
		return RxRoom.createFlowable(this.database, false, new String[] {"Company"}, new Callable<List<Company>>() {
			private RoomSQLiteQuery query = _statement;

			@Override
			public List<Company> call() {
				final Cursor _cursor = c_2.b(database, query, false, null);
				try {
					final int _cursorIndexOfId = b_2.b(_cursor, "id");
					final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
					final int _cursorIndexOfBannerPath = b_2.b(_cursor, "bannerPath");
					final int _cursorIndexOfBrandValue = b_2.b(_cursor, "brandValue");
					final int _cursorIndexOfBrandValueDict = b_2.b(_cursor, "brandValueDict");
					final int _cursorIndexOfCompanyTypeId = b_2.b(_cursor, "companyTypeId");
					final int _cursorIndexOfCountryCode = b_2.b(_cursor, "countryCode");
					final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
					final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
					final int _cursorIndexOfIsFollowed = b_2.b(_cursor, "isFollowed");
					final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
					final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
					final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
					final int _cursorIndexOfLogoPath = b_2.b(_cursor, "logoPath");
					final int _cursorIndexOfPostCount = b_2.b(_cursor, "postCount");
					final int _cursorIndexOfName = b_2.b(_cursor, "name");
					final int _cursorIndexOfNameNormalized = b_2.b(_cursor, "nameNormalized");
					final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
					final int _cursorIndexOfTotalFollowersCount = b_2.b(_cursor, "totalFollowersCount");
					final int _cursorIndexOfTotalFollowingCount = b_2.b(_cursor, "totalFollowingCount");
					final int _cursorIndexOfTotalLikingCount = b_2.b(_cursor, "totalLikingCount");
					final int _cursorIndexOfTotalLikedCount = b_2.b(_cursor, "totalLikedCount");
					final int _cursorIndexOfHomePage = b_2.b(_cursor, "homePage");
					final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
					final int _cursorIndexOfHasBrochures = b_2.b(_cursor, "hasBrochures");
					final int _cursorIndexOfClickCount = b_2.b(_cursor, "clickCount");
					final int _cursorIndexOfHasNewsletters = b_2.b(_cursor, "hasNewsletters");
					final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
					final int _cursorIndexOfIsSection = b_2.b(_cursor, "isSection");
					final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
					final int _cursorIndexOfPromoted = b_2.b(_cursor, "promoted");
					// The emitted list holds only type-1 rows, already in descending follower
					// order, so getCompaniesSortedByPopularity can pass it through unchanged.
					final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Company _item;
						_item = new Company();
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						_item.setId(_tmpId);
						final long _tmpPublisherId;
						_tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
						_item.setPublisherId(_tmpPublisherId);
						final String _tmpBannerPath;
						if (_cursor.isNull(_cursorIndexOfBannerPath)) {
							_tmpBannerPath = null;
						} else {
							_tmpBannerPath = _cursor.getString(_cursorIndexOfBannerPath);
						}
						_item.setBannerPath(_tmpBannerPath);
						final int _tmpBrandValue;
						_tmpBrandValue = _cursor.getInt(_cursorIndexOfBrandValue);
						_item.setBrandValue(_tmpBrandValue);
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfBrandValueDict)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfBrandValueDict);
						}
						_item.setBrandValueDict(converters.stringToStringIntMap(_tmp));
						final int _tmpCompanyTypeId;
						_tmpCompanyTypeId = _cursor.getInt(_cursorIndexOfCompanyTypeId);
						_item.setCompanyTypeId(_tmpCompanyTypeId);
						final String _tmpCountryCode;
						if (_cursor.isNull(_cursorIndexOfCountryCode)) {
							_tmpCountryCode = null;
						} else {
							_tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
						}
						_item.setCountryCode(_tmpCountryCode);
						final boolean _tmpIsActive;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
						_tmpIsActive = _tmp_1 != 0;
						_item.setActive(_tmpIsActive);
						final int _tmpPriority;
						_tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
						_item.setPriority(_tmpPriority);
						final boolean _tmpIsFollowed;
						final int _tmp_2;
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowed);
						_tmpIsFollowed = _tmp_2 != 0;
						_item.setFollowed(_tmpIsFollowed);
						final String _tmp_3;
						if (_cursor.isNull(_cursorIndexOfCategory)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getString(_cursorIndexOfCategory);
						}
						_item.setCategory(converters.categoryInfoFromString(_tmp_3));
						final int _tmpCategoryId;
						_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
						_item.setCategoryId(_tmpCategoryId);
						final String _tmpCategoryName;
						if (_cursor.isNull(_cursorIndexOfCategoryName)) {
							_tmpCategoryName = null;
						} else {
							_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
						}
						_item.setCategoryName(_tmpCategoryName);
						final String _tmpLogoPath;
						if (_cursor.isNull(_cursorIndexOfLogoPath)) {
							_tmpLogoPath = null;
						} else {
							_tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
						}
						_item.setLogoPath(_tmpLogoPath);
						final int _tmpPostCount;
						_tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
						_item.setPostCount(_tmpPostCount);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						_item.setName(_tmpName);
						final String _tmpNameNormalized;
						if (_cursor.isNull(_cursorIndexOfNameNormalized)) {
							_tmpNameNormalized = null;
						} else {
							_tmpNameNormalized = _cursor.getString(_cursorIndexOfNameNormalized);
						}
						_item.setNameNormalized(_tmpNameNormalized);
						final double _tmpRating;
						_tmpRating = _cursor.getDouble(_cursorIndexOfRating);
						_item.setRating(_tmpRating);
						final int _tmpTotalFollowersCount;
						_tmpTotalFollowersCount = _cursor.getInt(_cursorIndexOfTotalFollowersCount);
						// totalFollowersCount is read with getInt. It is the value this stream
						// sorts by, so the emitted order follows these numbers.
						_item.setTotalFollowersCount(_tmpTotalFollowersCount);
						final int _tmpTotalFollowingCount;
						_tmpTotalFollowingCount = _cursor.getInt(_cursorIndexOfTotalFollowingCount);
						_item.setTotalFollowingCount(_tmpTotalFollowingCount);
						final int _tmpTotalLikingCount;
						_tmpTotalLikingCount = _cursor.getInt(_cursorIndexOfTotalLikingCount);
						_item.setTotalLikingCount(_tmpTotalLikingCount);
						final int _tmpTotalLikedCount;
						_tmpTotalLikedCount = _cursor.getInt(_cursorIndexOfTotalLikedCount);
						_item.setTotalLikedCount(_tmpTotalLikedCount);
						final String _tmpHomePage;
						if (_cursor.isNull(_cursorIndexOfHomePage)) {
							_tmpHomePage = null;
						} else {
							_tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
						}
						_item.setHomePage(_tmpHomePage);
						final String _tmp_4;
						if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getString(_cursorIndexOfCompanyColor);
						}
						_item.setCompanyColor(converters.companyColorFromString(_tmp_4));
						final boolean _tmpHasBrochures;
						final int _tmp_5;
						_tmp_5 = _cursor.getInt(_cursorIndexOfHasBrochures);
						_tmpHasBrochures = _tmp_5 != 0;
						_item.setHasBrochures(_tmpHasBrochures);
						final long _tmpClickCount;
						_tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
						_item.setClickCount(_tmpClickCount);
						final boolean _tmpHasNewsletters;
						final int _tmp_6;
						_tmp_6 = _cursor.getInt(_cursorIndexOfHasNewsletters);
						_tmpHasNewsletters = _tmp_6 != 0;
						_item.setHasNewsletters(_tmpHasNewsletters);
						final int _tmpSortOrder;
						_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
						_item.setSortOrder(_tmpSortOrder);
						final boolean _tmpIsSection;
						final int _tmp_7;
						_tmp_7 = _cursor.getInt(_cursorIndexOfIsSection);
						_tmpIsSection = _tmp_7 != 0;
						_item.setSection(_tmpIsSection);
						final int _tmpOrder;
						_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
						_item.setOrder(_tmpOrder);
						final boolean _tmpPromoted;
						final int _tmp_8;
						_tmp_8 = _cursor.getInt(_cursorIndexOfPromoted);
						_tmpPromoted = _tmp_8 != 0;
						_item.setPromoted(_tmpPromoted);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				query.release();
			}
		});
	}

	@Override
	public Flowable<List<Company>> observeMostClicked() {
		// LIMIT 100 caps each emission: a table of 30 rows emits 30 and one of 250 emits only the
		// top 100. Ties at the cut-off are decided by SQLite.
		final String _sql = "SELECT * FROM Company ORDER BY `clickCount` DESC LIMIT 100";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Because the whole table is watched, a change to a row outside the top 100 still causes a
		// new emission, possibly identical to the last.
		return RxRoom.createFlowable(this.database, false, new String[] {"Company"}, new Callable<List<Company>>() {
			private RoomSQLiteQuery query = _statement;

			@Override
			public List<Company> call() {
				final Cursor _cursor = c_2.b(database, query, false, null);
				try {
					final int _cursorIndexOfId = b_2.b(_cursor, "id");
					final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
					final int _cursorIndexOfBannerPath = b_2.b(_cursor, "bannerPath");
					final int _cursorIndexOfBrandValue = b_2.b(_cursor, "brandValue");
					final int _cursorIndexOfBrandValueDict = b_2.b(_cursor, "brandValueDict");
					final int _cursorIndexOfCompanyTypeId = b_2.b(_cursor, "companyTypeId");
					final int _cursorIndexOfCountryCode = b_2.b(_cursor, "countryCode");
					final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
					final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
					final int _cursorIndexOfIsFollowed = b_2.b(_cursor, "isFollowed");
					final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
					final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
					final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
					final int _cursorIndexOfLogoPath = b_2.b(_cursor, "logoPath");
					final int _cursorIndexOfPostCount = b_2.b(_cursor, "postCount");
					final int _cursorIndexOfName = b_2.b(_cursor, "name");
					final int _cursorIndexOfNameNormalized = b_2.b(_cursor, "nameNormalized");
					final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
					final int _cursorIndexOfTotalFollowersCount = b_2.b(_cursor, "totalFollowersCount");
					final int _cursorIndexOfTotalFollowingCount = b_2.b(_cursor, "totalFollowingCount");
					final int _cursorIndexOfTotalLikingCount = b_2.b(_cursor, "totalLikingCount");
					final int _cursorIndexOfTotalLikedCount = b_2.b(_cursor, "totalLikedCount");
					final int _cursorIndexOfHomePage = b_2.b(_cursor, "homePage");
					final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
					final int _cursorIndexOfHasBrochures = b_2.b(_cursor, "hasBrochures");
					final int _cursorIndexOfClickCount = b_2.b(_cursor, "clickCount");
					final int _cursorIndexOfHasNewsletters = b_2.b(_cursor, "hasNewsletters");
					final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
					final int _cursorIndexOfIsSection = b_2.b(_cursor, "isSection");
					final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
					final int _cursorIndexOfPromoted = b_2.b(_cursor, "promoted");
					// The list holds at most 100 Company objects. It is sized from the cursor
					// count, which the LIMIT already applies.
					final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Company _item;
						_item = new Company();
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						_item.setId(_tmpId);
						final long _tmpPublisherId;
						_tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
						_item.setPublisherId(_tmpPublisherId);
						final String _tmpBannerPath;
						if (_cursor.isNull(_cursorIndexOfBannerPath)) {
							_tmpBannerPath = null;
						} else {
							_tmpBannerPath = _cursor.getString(_cursorIndexOfBannerPath);
						}
						_item.setBannerPath(_tmpBannerPath);
						final int _tmpBrandValue;
						_tmpBrandValue = _cursor.getInt(_cursorIndexOfBrandValue);
						_item.setBrandValue(_tmpBrandValue);
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfBrandValueDict)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfBrandValueDict);
						}
						_item.setBrandValueDict(converters.stringToStringIntMap(_tmp));
						final int _tmpCompanyTypeId;
						_tmpCompanyTypeId = _cursor.getInt(_cursorIndexOfCompanyTypeId);
						_item.setCompanyTypeId(_tmpCompanyTypeId);
						final String _tmpCountryCode;
						if (_cursor.isNull(_cursorIndexOfCountryCode)) {
							_tmpCountryCode = null;
						} else {
							_tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
						}
						_item.setCountryCode(_tmpCountryCode);
						final boolean _tmpIsActive;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
						_tmpIsActive = _tmp_1 != 0;
						_item.setActive(_tmpIsActive);
						final int _tmpPriority;
						_tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
						_item.setPriority(_tmpPriority);
						final boolean _tmpIsFollowed;
						final int _tmp_2;
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowed);
						_tmpIsFollowed = _tmp_2 != 0;
						_item.setFollowed(_tmpIsFollowed);
						final String _tmp_3;
						if (_cursor.isNull(_cursorIndexOfCategory)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getString(_cursorIndexOfCategory);
						}
						_item.setCategory(converters.categoryInfoFromString(_tmp_3));
						final int _tmpCategoryId;
						_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
						_item.setCategoryId(_tmpCategoryId);
						final String _tmpCategoryName;
						if (_cursor.isNull(_cursorIndexOfCategoryName)) {
							_tmpCategoryName = null;
						} else {
							_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
						}
						_item.setCategoryName(_tmpCategoryName);
						final String _tmpLogoPath;
						if (_cursor.isNull(_cursorIndexOfLogoPath)) {
							_tmpLogoPath = null;
						} else {
							_tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
						}
						_item.setLogoPath(_tmpLogoPath);
						final int _tmpPostCount;
						_tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
						_item.setPostCount(_tmpPostCount);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						_item.setName(_tmpName);
						final String _tmpNameNormalized;
						if (_cursor.isNull(_cursorIndexOfNameNormalized)) {
							_tmpNameNormalized = null;
						} else {
							_tmpNameNormalized = _cursor.getString(_cursorIndexOfNameNormalized);
						}
						_item.setNameNormalized(_tmpNameNormalized);
						final double _tmpRating;
						_tmpRating = _cursor.getDouble(_cursorIndexOfRating);
						_item.setRating(_tmpRating);
						final int _tmpTotalFollowersCount;
						_tmpTotalFollowersCount = _cursor.getInt(_cursorIndexOfTotalFollowersCount);
						_item.setTotalFollowersCount(_tmpTotalFollowersCount);
						final int _tmpTotalFollowingCount;
						_tmpTotalFollowingCount = _cursor.getInt(_cursorIndexOfTotalFollowingCount);
						_item.setTotalFollowingCount(_tmpTotalFollowingCount);
						final int _tmpTotalLikingCount;
						_tmpTotalLikingCount = _cursor.getInt(_cursorIndexOfTotalLikingCount);
						_item.setTotalLikingCount(_tmpTotalLikingCount);
						final int _tmpTotalLikedCount;
						_tmpTotalLikedCount = _cursor.getInt(_cursorIndexOfTotalLikedCount);
						_item.setTotalLikedCount(_tmpTotalLikedCount);
						final String _tmpHomePage;
						if (_cursor.isNull(_cursorIndexOfHomePage)) {
							_tmpHomePage = null;
						} else {
							_tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
						}
						_item.setHomePage(_tmpHomePage);
						final String _tmp_4;
						if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getString(_cursorIndexOfCompanyColor);
						}
						_item.setCompanyColor(converters.companyColorFromString(_tmp_4));
						final boolean _tmpHasBrochures;
						final int _tmp_5;
						_tmp_5 = _cursor.getInt(_cursorIndexOfHasBrochures);
						_tmpHasBrochures = _tmp_5 != 0;
						_item.setHasBrochures(_tmpHasBrochures);
						final long _tmpClickCount;
						_tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
						// clickCount is the sort key of this stream and is read as a long,
						// matching how bind stores it.
						_item.setClickCount(_tmpClickCount);
						final boolean _tmpHasNewsletters;
						final int _tmp_6;
						_tmp_6 = _cursor.getInt(_cursorIndexOfHasNewsletters);
						_tmpHasNewsletters = _tmp_6 != 0;
						_item.setHasNewsletters(_tmpHasNewsletters);
						final int _tmpSortOrder;
						_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
						_item.setSortOrder(_tmpSortOrder);
						final boolean _tmpIsSection;
						final int _tmp_7;
						_tmp_7 = _cursor.getInt(_cursorIndexOfIsSection);
						_tmpIsSection = _tmp_7 != 0;
						_item.setSection(_tmpIsSection);
						final int _tmpOrder;
						_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
						_item.setOrder(_tmpOrder);
						final boolean _tmpPromoted;
						final int _tmp_8;
						_tmp_8 = _cursor.getInt(_cursorIndexOfPromoted);
						_tmpPromoted = _tmp_8 != 0;
						_item.setPromoted(_tmpPromoted);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				query.release();
			}
		});
	}

	@Override
	public Flowable<List<Company>> observeFollowed() {
		// Same SQL as getFollowed and getFollowedCompanies, so the first emission equals what
		// those methods would return at that moment.
		final String _sql = "SELECT * FROM Company WHERE isFollowed == 1 ORDER BY `order` ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return RxRoom.createFlowable(this.database, false, new String[] {"Company"}, new Callable<List<Company>>() {
			private RoomSQLiteQuery query = _statement;

			@Override
			public List<Company> call() {
				final Cursor _cursor = c_2.b(database, query, false, null);
				try {
					final int _cursorIndexOfId = b_2.b(_cursor, "id");
					final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
					final int _cursorIndexOfBannerPath = b_2.b(_cursor, "bannerPath");
					final int _cursorIndexOfBrandValue = b_2.b(_cursor, "brandValue");
					final int _cursorIndexOfBrandValueDict = b_2.b(_cursor, "brandValueDict");
					final int _cursorIndexOfCompanyTypeId = b_2.b(_cursor, "companyTypeId");
					final int _cursorIndexOfCountryCode = b_2.b(_cursor, "countryCode");
					final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
					final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
					final int _cursorIndexOfIsFollowed = b_2.b(_cursor, "isFollowed");
					final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
					final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
					final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
					final int _cursorIndexOfLogoPath = b_2.b(_cursor, "logoPath");
					final int _cursorIndexOfPostCount = b_2.b(_cursor, "postCount");
					final int _cursorIndexOfName = b_2.b(_cursor, "name");
					final int _cursorIndexOfNameNormalized = b_2.b(_cursor, "nameNormalized");
					final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
					final int _cursorIndexOfTotalFollowersCount = b_2.b(_cursor, "totalFollowersCount");
					final int _cursorIndexOfTotalFollowingCount = b_2.b(_cursor, "totalFollowingCount");
					final int _cursorIndexOfTotalLikingCount = b_2.b(_cursor, "totalLikingCount");
					final int _cursorIndexOfTotalLikedCount = b_2.b(_cursor, "totalLikedCount");
					final int _cursorIndexOfHomePage = b_2.b(_cursor, "homePage");
					final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
					final int _cursorIndexOfHasBrochures = b_2.b(_cursor, "hasBrochures");
					final int _cursorIndexOfClickCount = b_2.b(_cursor, "clickCount");
					final int _cursorIndexOfHasNewsletters = b_2.b(_cursor, "hasNewsletters");
					final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
					final int _cursorIndexOfIsSection = b_2.b(_cursor, "isSection");
					final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
					final int _cursorIndexOfPromoted = b_2.b(_cursor, "promoted");
					// An empty list is emitted when nothing is followed, for example right after
					// the last company is unfollowed.
					final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Company _item;
						_item = new Company();
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						_item.setId(_tmpId);
						final long _tmpPublisherId;
						_tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
						_item.setPublisherId(_tmpPublisherId);
						final String _tmpBannerPath;
						if (_cursor.isNull(_cursorIndexOfBannerPath)) {
							_tmpBannerPath = null;
						} else {
							_tmpBannerPath = _cursor.getString(_cursorIndexOfBannerPath);
						}
						_item.setBannerPath(_tmpBannerPath);
						final int _tmpBrandValue;
						_tmpBrandValue = _cursor.getInt(_cursorIndexOfBrandValue);
						_item.setBrandValue(_tmpBrandValue);
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfBrandValueDict)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfBrandValueDict);
						}
						_item.setBrandValueDict(converters.stringToStringIntMap(_tmp));
						final int _tmpCompanyTypeId;
						_tmpCompanyTypeId = _cursor.getInt(_cursorIndexOfCompanyTypeId);
						_item.setCompanyTypeId(_tmpCompanyTypeId);
						final String _tmpCountryCode;
						if (_cursor.isNull(_cursorIndexOfCountryCode)) {
							_tmpCountryCode = null;
						} else {
							_tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
						}
						_item.setCountryCode(_tmpCountryCode);
						final boolean _tmpIsActive;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
						_tmpIsActive = _tmp_1 != 0;
						_item.setActive(_tmpIsActive);
						final int _tmpPriority;
						_tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
						_item.setPriority(_tmpPriority);
						final boolean _tmpIsFollowed;
						final int _tmp_2;
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowed);
						_tmpIsFollowed = _tmp_2 != 0;
						_item.setFollowed(_tmpIsFollowed);
						final String _tmp_3;
						if (_cursor.isNull(_cursorIndexOfCategory)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getString(_cursorIndexOfCategory);
						}
						_item.setCategory(converters.categoryInfoFromString(_tmp_3));
						final int _tmpCategoryId;
						_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
						_item.setCategoryId(_tmpCategoryId);
						final String _tmpCategoryName;
						if (_cursor.isNull(_cursorIndexOfCategoryName)) {
							_tmpCategoryName = null;
						} else {
							_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
						}
						_item.setCategoryName(_tmpCategoryName);
						final String _tmpLogoPath;
						if (_cursor.isNull(_cursorIndexOfLogoPath)) {
							_tmpLogoPath = null;
						} else {
							_tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
						}
						_item.setLogoPath(_tmpLogoPath);
						final int _tmpPostCount;
						_tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
						_item.setPostCount(_tmpPostCount);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						_item.setName(_tmpName);
						final String _tmpNameNormalized;
						if (_cursor.isNull(_cursorIndexOfNameNormalized)) {
							_tmpNameNormalized = null;
						} else {
							_tmpNameNormalized = _cursor.getString(_cursorIndexOfNameNormalized);
						}
						_item.setNameNormalized(_tmpNameNormalized);
						final double _tmpRating;
						_tmpRating = _cursor.getDouble(_cursorIndexOfRating);
						_item.setRating(_tmpRating);
						final int _tmpTotalFollowersCount;
						_tmpTotalFollowersCount = _cursor.getInt(_cursorIndexOfTotalFollowersCount);
						_item.setTotalFollowersCount(_tmpTotalFollowersCount);
						final int _tmpTotalFollowingCount;
						_tmpTotalFollowingCount = _cursor.getInt(_cursorIndexOfTotalFollowingCount);
						_item.setTotalFollowingCount(_tmpTotalFollowingCount);
						final int _tmpTotalLikingCount;
						_tmpTotalLikingCount = _cursor.getInt(_cursorIndexOfTotalLikingCount);
						_item.setTotalLikingCount(_tmpTotalLikingCount);
						final int _tmpTotalLikedCount;
						_tmpTotalLikedCount = _cursor.getInt(_cursorIndexOfTotalLikedCount);
						_item.setTotalLikedCount(_tmpTotalLikedCount);
						final String _tmpHomePage;
						if (_cursor.isNull(_cursorIndexOfHomePage)) {
							_tmpHomePage = null;
						} else {
							_tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
						}
						_item.setHomePage(_tmpHomePage);
						final String _tmp_4;
						if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getString(_cursorIndexOfCompanyColor);
						}
						_item.setCompanyColor(converters.companyColorFromString(_tmp_4));
						final boolean _tmpHasBrochures;
						final int _tmp_5;
						_tmp_5 = _cursor.getInt(_cursorIndexOfHasBrochures);
						_tmpHasBrochures = _tmp_5 != 0;
						_item.setHasBrochures(_tmpHasBrochures);
						final long _tmpClickCount;
						_tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
						_item.setClickCount(_tmpClickCount);
						final boolean _tmpHasNewsletters;
						final int _tmp_6;
						_tmp_6 = _cursor.getInt(_cursorIndexOfHasNewsletters);
						_tmpHasNewsletters = _tmp_6 != 0;
						_item.setHasNewsletters(_tmpHasNewsletters);
						final int _tmpSortOrder;
						_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
						_item.setSortOrder(_tmpSortOrder);
						final boolean _tmpIsSection;
						final int _tmp_7;
						_tmp_7 = _cursor.getInt(_cursorIndexOfIsSection);
						_tmpIsSection = _tmp_7 != 0;
						_item.setSection(_tmpIsSection);
						final int _tmpOrder;
						_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
						// order is the sort key here. A company followed most recently carries the
						// highest value and sits at the end of the list.
						_item.setOrder(_tmpOrder);
						final boolean _tmpPromoted;
						final int _tmp_8;
						_tmp_8 = _cursor.getInt(_cursorIndexOfPromoted);
						_tmpPromoted = _tmp_8 != 0;
						_item.setPromoted(_tmpPromoted);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				query.release();
			}
		});
	}

	@Override
	public Flowable<List<Company>> observeSortedByCategory() {
		// name IS NOT NULL drops unnamed rows, and categoryId IS NOT 0 drops category 0. IS NOT
		// treats NULL as a value, so a NULL categoryId would pass, though bind always stores a
		// number. Example: rows with categoryId 3, 0 and 1 emit 1 then 3.
		final String _sql = "SELECT * FROM Company WHERE name IS NOT NULL AND categoryId IS NOT 0 AND companyTypeId == 1 ORDER BY `categoryId` ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return RxRoom.createFlowable(this.database, false, new String[] {"Company"}, new Callable<List<Company>>() {
			private RoomSQLiteQuery query = _statement;

			@Override
			public List<Company> call() {
				final Cursor _cursor = c_2.b(database, query, false, null);
				try {
					final int _cursorIndexOfId = b_2.b(_cursor, "id");
					final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
					final int _cursorIndexOfBannerPath = b_2.b(_cursor, "bannerPath");
					final int _cursorIndexOfBrandValue = b_2.b(_cursor, "brandValue");
					final int _cursorIndexOfBrandValueDict = b_2.b(_cursor, "brandValueDict");
					final int _cursorIndexOfCompanyTypeId = b_2.b(_cursor, "companyTypeId");
					final int _cursorIndexOfCountryCode = b_2.b(_cursor, "countryCode");
					final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
					final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
					final int _cursorIndexOfIsFollowed = b_2.b(_cursor, "isFollowed");
					final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
					final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
					final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
					final int _cursorIndexOfLogoPath = b_2.b(_cursor, "logoPath");
					final int _cursorIndexOfPostCount = b_2.b(_cursor, "postCount");
					final int _cursorIndexOfName = b_2.b(_cursor, "name");
					final int _cursorIndexOfNameNormalized = b_2.b(_cursor, "nameNormalized");
					final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
					final int _cursorIndexOfTotalFollowersCount = b_2.b(_cursor, "totalFollowersCount");
					final int _cursorIndexOfTotalFollowingCount = b_2.b(_cursor, "totalFollowingCount");
					final int _cursorIndexOfTotalLikingCount = b_2.b(_cursor, "totalLikingCount");
					final int _cursorIndexOfTotalLikedCount = b_2.b(_cursor, "totalLikedCount");
					final int _cursorIndexOfHomePage = b_2.b(_cursor, "homePage");
					final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
					final int _cursorIndexOfHasBrochures = b_2.b(_cursor, "hasBrochures");
					final int _cursorIndexOfClickCount = b_2.b(_cursor, "clickCount");
					final int _cursorIndexOfHasNewsletters = b_2.b(_cursor, "hasNewsletters");
					final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
					final int _cursorIndexOfIsSection = b_2.b(_cursor, "isSection");
					final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
					final int _cursorIndexOfPromoted = b_2.b(_cursor, "promoted");
					// Within one categoryId, rows come in whatever order SQLite returns, because
					// the SQL sorts on categoryId alone.
					final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Company _item;
						_item = new Company();
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						_item.setId(_tmpId);
						final long _tmpPublisherId;
						_tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
						_item.setPublisherId(_tmpPublisherId);
						final String _tmpBannerPath;
						if (_cursor.isNull(_cursorIndexOfBannerPath)) {
							_tmpBannerPath = null;
						} else {
							_tmpBannerPath = _cursor.getString(_cursorIndexOfBannerPath);
						}
						_item.setBannerPath(_tmpBannerPath);
						final int _tmpBrandValue;
						_tmpBrandValue = _cursor.getInt(_cursorIndexOfBrandValue);
						_item.setBrandValue(_tmpBrandValue);
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfBrandValueDict)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfBrandValueDict);
						}
						_item.setBrandValueDict(converters.stringToStringIntMap(_tmp));
						final int _tmpCompanyTypeId;
						_tmpCompanyTypeId = _cursor.getInt(_cursorIndexOfCompanyTypeId);
						_item.setCompanyTypeId(_tmpCompanyTypeId);
						final String _tmpCountryCode;
						if (_cursor.isNull(_cursorIndexOfCountryCode)) {
							_tmpCountryCode = null;
						} else {
							_tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
						}
						_item.setCountryCode(_tmpCountryCode);
						final boolean _tmpIsActive;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
						_tmpIsActive = _tmp_1 != 0;
						_item.setActive(_tmpIsActive);
						final int _tmpPriority;
						_tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
						_item.setPriority(_tmpPriority);
						final boolean _tmpIsFollowed;
						final int _tmp_2;
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowed);
						_tmpIsFollowed = _tmp_2 != 0;
						_item.setFollowed(_tmpIsFollowed);
						final String _tmp_3;
						if (_cursor.isNull(_cursorIndexOfCategory)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getString(_cursorIndexOfCategory);
						}
						_item.setCategory(converters.categoryInfoFromString(_tmp_3));
						final int _tmpCategoryId;
						_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
						// categoryId is copied as stored. In this stream it is never 0, because of
						// the filter in the SQL.
						_item.setCategoryId(_tmpCategoryId);
						final String _tmpCategoryName;
						if (_cursor.isNull(_cursorIndexOfCategoryName)) {
							_tmpCategoryName = null;
						} else {
							_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
						}
						_item.setCategoryName(_tmpCategoryName);
						final String _tmpLogoPath;
						if (_cursor.isNull(_cursorIndexOfLogoPath)) {
							_tmpLogoPath = null;
						} else {
							_tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
						}
						_item.setLogoPath(_tmpLogoPath);
						final int _tmpPostCount;
						_tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
						_item.setPostCount(_tmpPostCount);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						// name is never null in this stream, because the SQL keeps only named
						// rows, but the isNull test is still applied.
						_item.setName(_tmpName);
						final String _tmpNameNormalized;
						if (_cursor.isNull(_cursorIndexOfNameNormalized)) {
							_tmpNameNormalized = null;
						} else {
							_tmpNameNormalized = _cursor.getString(_cursorIndexOfNameNormalized);
						}
						_item.setNameNormalized(_tmpNameNormalized);
						final double _tmpRating;
						_tmpRating = _cursor.getDouble(_cursorIndexOfRating);
						_item.setRating(_tmpRating);
						final int _tmpTotalFollowersCount;
						_tmpTotalFollowersCount = _cursor.getInt(_cursorIndexOfTotalFollowersCount);
						_item.setTotalFollowersCount(_tmpTotalFollowersCount);
						final int _tmpTotalFollowingCount;
						_tmpTotalFollowingCount = _cursor.getInt(_cursorIndexOfTotalFollowingCount);
						_item.setTotalFollowingCount(_tmpTotalFollowingCount);
						final int _tmpTotalLikingCount;
						_tmpTotalLikingCount = _cursor.getInt(_cursorIndexOfTotalLikingCount);
						_item.setTotalLikingCount(_tmpTotalLikingCount);
						final int _tmpTotalLikedCount;
						_tmpTotalLikedCount = _cursor.getInt(_cursorIndexOfTotalLikedCount);
						_item.setTotalLikedCount(_tmpTotalLikedCount);
						final String _tmpHomePage;
						if (_cursor.isNull(_cursorIndexOfHomePage)) {
							_tmpHomePage = null;
						} else {
							_tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
						}
						_item.setHomePage(_tmpHomePage);
						final String _tmp_4;
						if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getString(_cursorIndexOfCompanyColor);
						}
						_item.setCompanyColor(converters.companyColorFromString(_tmp_4));
						final boolean _tmpHasBrochures;
						final int _tmp_5;
						_tmp_5 = _cursor.getInt(_cursorIndexOfHasBrochures);
						_tmpHasBrochures = _tmp_5 != 0;
						_item.setHasBrochures(_tmpHasBrochures);
						final long _tmpClickCount;
						_tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
						_item.setClickCount(_tmpClickCount);
						final boolean _tmpHasNewsletters;
						final int _tmp_6;
						_tmp_6 = _cursor.getInt(_cursorIndexOfHasNewsletters);
						_tmpHasNewsletters = _tmp_6 != 0;
						_item.setHasNewsletters(_tmpHasNewsletters);
						final int _tmpSortOrder;
						_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
						_item.setSortOrder(_tmpSortOrder);
						final boolean _tmpIsSection;
						final int _tmp_7;
						_tmp_7 = _cursor.getInt(_cursorIndexOfIsSection);
						_tmpIsSection = _tmp_7 != 0;
						_item.setSection(_tmpIsSection);
						final int _tmpOrder;
						_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
						_item.setOrder(_tmpOrder);
						final boolean _tmpPromoted;
						final int _tmp_8;
						_tmp_8 = _cursor.getInt(_cursorIndexOfPromoted);
						_tmpPromoted = _tmp_8 != 0;
						_item.setPromoted(_tmpPromoted);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				query.release();
			}
		});
	}

	@Override
	public Flowable<List<Company>> observeSortedByName() {
		// COLLATE NOCASE folds only ASCII letters, so "apple" sorts before "Banana". SQLite puts
		// NULL names before all text in ascending order, and accented letters keep their
		// exact-byte order.
		final String _sql = "SELECT * FROM Company WHERE companyTypeId == 1 ORDER BY `name` COLLATE NOCASE ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return RxRoom.createFlowable(this.database, false, new String[] {"Company"}, new Callable<List<Company>>() {
			private RoomSQLiteQuery query = _statement;

			@Override
			public List<Company> call() {
				final Cursor _cursor = c_2.b(database, query, false, null);
				try {
					final int _cursorIndexOfId = b_2.b(_cursor, "id");
					final int _cursorIndexOfPublisherId = b_2.b(_cursor, "publisherId");
					final int _cursorIndexOfBannerPath = b_2.b(_cursor, "bannerPath");
					final int _cursorIndexOfBrandValue = b_2.b(_cursor, "brandValue");
					final int _cursorIndexOfBrandValueDict = b_2.b(_cursor, "brandValueDict");
					final int _cursorIndexOfCompanyTypeId = b_2.b(_cursor, "companyTypeId");
					final int _cursorIndexOfCountryCode = b_2.b(_cursor, "countryCode");
					final int _cursorIndexOfIsActive = b_2.b(_cursor, "isActive");
					final int _cursorIndexOfPriority = b_2.b(_cursor, "priority");
					final int _cursorIndexOfIsFollowed = b_2.b(_cursor, "isFollowed");
					final int _cursorIndexOfCategory = b_2.b(_cursor, "category");
					final int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
					final int _cursorIndexOfCategoryName = b_2.b(_cursor, "categoryName");
					final int _cursorIndexOfLogoPath = b_2.b(_cursor, "logoPath");
					final int _cursorIndexOfPostCount = b_2.b(_cursor, "postCount");
					final int _cursorIndexOfName = b_2.b(_cursor, "name");
					final int _cursorIndexOfNameNormalized = b_2.b(_cursor, "nameNormalized");
					final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
					final int _cursorIndexOfTotalFollowersCount = b_2.b(_cursor, "totalFollowersCount");
					final int _cursorIndexOfTotalFollowingCount = b_2.b(_cursor, "totalFollowingCount");
					final int _cursorIndexOfTotalLikingCount = b_2.b(_cursor, "totalLikingCount");
					final int _cursorIndexOfTotalLikedCount = b_2.b(_cursor, "totalLikedCount");
					final int _cursorIndexOfHomePage = b_2.b(_cursor, "homePage");
					final int _cursorIndexOfCompanyColor = b_2.b(_cursor, "companyColor");
					final int _cursorIndexOfHasBrochures = b_2.b(_cursor, "hasBrochures");
					final int _cursorIndexOfClickCount = b_2.b(_cursor, "clickCount");
					final int _cursorIndexOfHasNewsletters = b_2.b(_cursor, "hasNewsletters");
					final int _cursorIndexOfSortOrder = b_2.b(_cursor, "sortOrder");
					final int _cursorIndexOfIsSection = b_2.b(_cursor, "isSection");
					final int _cursorIndexOfOrder = b_2.b(_cursor, "order");
					final int _cursorIndexOfPromoted = b_2.b(_cursor, "promoted");
					// The list keeps the SQL order. getCompaniesSortedByNameDescending reverses a
					// copy of it instead of running a second query.
					final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Company _item;
						_item = new Company();
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						_item.setId(_tmpId);
						final long _tmpPublisherId;
						_tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
						_item.setPublisherId(_tmpPublisherId);
						final String _tmpBannerPath;
						if (_cursor.isNull(_cursorIndexOfBannerPath)) {
							_tmpBannerPath = null;
						} else {
							_tmpBannerPath = _cursor.getString(_cursorIndexOfBannerPath);
						}
						_item.setBannerPath(_tmpBannerPath);
						final int _tmpBrandValue;
						_tmpBrandValue = _cursor.getInt(_cursorIndexOfBrandValue);
						_item.setBrandValue(_tmpBrandValue);
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfBrandValueDict)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfBrandValueDict);
						}
						_item.setBrandValueDict(converters.stringToStringIntMap(_tmp));
						final int _tmpCompanyTypeId;
						_tmpCompanyTypeId = _cursor.getInt(_cursorIndexOfCompanyTypeId);
						_item.setCompanyTypeId(_tmpCompanyTypeId);
						final String _tmpCountryCode;
						if (_cursor.isNull(_cursorIndexOfCountryCode)) {
							_tmpCountryCode = null;
						} else {
							_tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
						}
						_item.setCountryCode(_tmpCountryCode);
						final boolean _tmpIsActive;
						final int _tmp_1;
						_tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
						_tmpIsActive = _tmp_1 != 0;
						_item.setActive(_tmpIsActive);
						final int _tmpPriority;
						_tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
						_item.setPriority(_tmpPriority);
						final boolean _tmpIsFollowed;
						final int _tmp_2;
						_tmp_2 = _cursor.getInt(_cursorIndexOfIsFollowed);
						_tmpIsFollowed = _tmp_2 != 0;
						_item.setFollowed(_tmpIsFollowed);
						final String _tmp_3;
						if (_cursor.isNull(_cursorIndexOfCategory)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getString(_cursorIndexOfCategory);
						}
						_item.setCategory(converters.categoryInfoFromString(_tmp_3));
						final int _tmpCategoryId;
						_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
						_item.setCategoryId(_tmpCategoryId);
						final String _tmpCategoryName;
						if (_cursor.isNull(_cursorIndexOfCategoryName)) {
							_tmpCategoryName = null;
						} else {
							_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
						}
						_item.setCategoryName(_tmpCategoryName);
						final String _tmpLogoPath;
						if (_cursor.isNull(_cursorIndexOfLogoPath)) {
							_tmpLogoPath = null;
						} else {
							_tmpLogoPath = _cursor.getString(_cursorIndexOfLogoPath);
						}
						_item.setLogoPath(_tmpLogoPath);
						final int _tmpPostCount;
						_tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
						_item.setPostCount(_tmpPostCount);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						// name may be null here, since this query has no name filter, and such
						// rows come first in the emitted list.
						_item.setName(_tmpName);
						final String _tmpNameNormalized;
						if (_cursor.isNull(_cursorIndexOfNameNormalized)) {
							_tmpNameNormalized = null;
						} else {
							_tmpNameNormalized = _cursor.getString(_cursorIndexOfNameNormalized);
						}
						_item.setNameNormalized(_tmpNameNormalized);
						final double _tmpRating;
						_tmpRating = _cursor.getDouble(_cursorIndexOfRating);
						_item.setRating(_tmpRating);
						final int _tmpTotalFollowersCount;
						_tmpTotalFollowersCount = _cursor.getInt(_cursorIndexOfTotalFollowersCount);
						_item.setTotalFollowersCount(_tmpTotalFollowersCount);
						final int _tmpTotalFollowingCount;
						_tmpTotalFollowingCount = _cursor.getInt(_cursorIndexOfTotalFollowingCount);
						_item.setTotalFollowingCount(_tmpTotalFollowingCount);
						final int _tmpTotalLikingCount;
						_tmpTotalLikingCount = _cursor.getInt(_cursorIndexOfTotalLikingCount);
						_item.setTotalLikingCount(_tmpTotalLikingCount);
						final int _tmpTotalLikedCount;
						_tmpTotalLikedCount = _cursor.getInt(_cursorIndexOfTotalLikedCount);
						_item.setTotalLikedCount(_tmpTotalLikedCount);
						final String _tmpHomePage;
						if (_cursor.isNull(_cursorIndexOfHomePage)) {
							_tmpHomePage = null;
						} else {
							_tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
						}
						_item.setHomePage(_tmpHomePage);
						final String _tmp_4;
						if (_cursor.isNull(_cursorIndexOfCompanyColor)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getString(_cursorIndexOfCompanyColor);
						}
						_item.setCompanyColor(converters.companyColorFromString(_tmp_4));
						final boolean _tmpHasBrochures;
						final int _tmp_5;
						_tmp_5 = _cursor.getInt(_cursorIndexOfHasBrochures);
						_tmpHasBrochures = _tmp_5 != 0;
						_item.setHasBrochures(_tmpHasBrochures);
						final long _tmpClickCount;
						_tmpClickCount = _cursor.getLong(_cursorIndexOfClickCount);
						_item.setClickCount(_tmpClickCount);
						final boolean _tmpHasNewsletters;
						final int _tmp_6;
						_tmp_6 = _cursor.getInt(_cursorIndexOfHasNewsletters);
						_tmpHasNewsletters = _tmp_6 != 0;
						_item.setHasNewsletters(_tmpHasNewsletters);
						final int _tmpSortOrder;
						_tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
						_item.setSortOrder(_tmpSortOrder);
						final boolean _tmpIsSection;
						final int _tmp_7;
						_tmp_7 = _cursor.getInt(_cursorIndexOfIsSection);
						_tmpIsSection = _tmp_7 != 0;
						_item.setSection(_tmpIsSection);
						final int _tmpOrder;
						_tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
						_item.setOrder(_tmpOrder);
						final boolean _tmpPromoted;
						final int _tmp_8;
						_tmp_8 = _cursor.getInt(_cursorIndexOfPromoted);
						_tmpPromoted = _tmp_8 != 0;
						_item.setPromoted(_tmpPromoted);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				query.release();
			}
		});
	}

	// The store methods that CompanyViewModel (app.company3) reads, built on the Room queries above.

	@Override
	public Company getCompany(long id) {
		// Delegates to findById, so it blocks the calling thread and returns null for an unknown
		// id.
		return findById(id);
	}

	@Override
	public Company getCompanyByPublisherId(long publisherId) {
		// Delegates to findByPublisherId: it blocks the calling thread, returns null when nothing
		// matches, and returns only the first row when several match.
		return findByPublisherId(publisherId);
	}

	/** Blocks until Room has read the table once; call it off the main thread. */
	@Override
	public List<Company> getAllCompanies() {
		// Each call builds a new Flowable, waits for its first list and then cancels it, so later
		// table changes are not seen by the returned list.
		return observeAll().blockingFirst();
	}

	@Override
	public io.reactivex.Observable<List<Company>> getAllCompaniesFlowable() {
		// Converts the live stream without changing its contents. Subscribers keep getting a new
		// full list after every write to Company.
		return observeAll().toObservable();
	}

	@Override
	public io.reactivex.Observable<List<Company>> getCompaniesSortedByName() {
		// Emits the ascending case-insensitive list unchanged, one new list per change to the
		// table.
		return observeSortedByName().toObservable();
	}

	@Override
	public io.reactivex.Observable<List<Company>> getCompaniesSortedByNameDescending() {
		// Reverses each ascending emission in memory. Example: [null, "apple", "Banana"] becomes
		// ["Banana", "apple", null], so unnamed rows end up last. Reversing a copy leaves the list
		// built by call untouched.
		return observeSortedByName().map(companies -> {
			List<Company> reversed = new ArrayList<>(companies);
			java.util.Collections.reverse(reversed);
			return reversed;
		}).toObservable();
	}

	@Override
	public io.reactivex.Observable<List<Company>> getCompaniesSortedByCategory() {
		// Passes the category-grouped stream through unchanged, including its filters on name,
		// categoryId and companyTypeId.
		return observeSortedByCategory().toObservable();
	}

	/** All companies by their sortOrder (a stable sort, so equal values keep the table order). */
	@Override
	public io.reactivex.Observable<List<Company>> getCompaniesInDefaultOrder() {
		// Sorts a copy of every emission from observeAll by sortOrder. Integer.compare avoids the
		// overflow that subtracting two ints can hit. Example: rows A, B and C with sortOrder 3, 1
		// and 3 come out as B, A, C.
		return observeAll().map(companies -> {
			List<Company> sorted = new ArrayList<>(companies);
			java.util.Collections.sort(sorted, (first, second) -> Integer.compare(first.getSortOrder(), second.getSortOrder()));
			return sorted;
		}).toObservable();
	}

	@Override
	public io.reactivex.Observable<List<Company>> getCompaniesSortedByPopularity() {
		// Popularity here means totalFollowersCount descending, and only companyTypeId 1 rows are
		// included, as set by the SQL in observeSortedByFollowers.
		return observeSortedByFollowers().toObservable();
	}
}
