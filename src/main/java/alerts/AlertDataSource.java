/*
 * Turns pages of UserAlert rows, which Room's LimitOffsetDataSource fetches by limit and offset
 * over the query from AlertDaoImpl.getAlertsFactory, into UserAlert objects. convertRows resolves
 * each column index once, then walks the cursor: nullable text columns become null, integer flags
 * become booleans, and the source text goes through the owning DAO's converters. Each column must
 * be decoded the way AlertDaoImpl's insertion adapter encoded it, or the stored alerts read back
 * wrong.
 */
package alerts;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetDataSource;

import com.sydara.sydara.v2.alert.media.UserAlert;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import app.database.CursorColumnHelper;

public class AlertDataSource extends LimitOffsetDataSource<UserAlert> {
    /**
     * Arguments go to the superclass unchanged; alertDao is stored afterwards and dereferenced in
     * convertRows for every row, so it must not be null.
     */
    public AlertDataSource(AlertDaoImpl alertDao, RoomDatabase sqLiteOpenHelper, RoomSQLiteQuery query, boolean containsTypeAdapters, boolean inTransaction, String... tableNames) {
        super(sqLiteOpenHelper, query, containsTypeAdapters, inTransaction, tableNames);
        this.alertDao = alertDao;
    }

    /** Owning DAO; its type converters decode the {@code source} column. */
    public final AlertDaoImpl alertDao;

    @Override
    public List<UserAlert> convertRows(Cursor cursor) {
        // Indexes are looked up by column name once per page, before the loop, so every row reuses
        // them.
        int _cursorIndexOfId = CursorColumnHelper.b(cursor, "id");
        int _cursorIndexOfInsertDate = CursorColumnHelper.b(cursor, "insertDate");
        int _cursorIndexOfUserId = CursorColumnHelper.b(cursor, "userId");
        int _cursorIndexOfSourceId = CursorColumnHelper.b(cursor, "sourceId");
        int _cursorIndexOfType = CursorColumnHelper.b(cursor, "type");
        int _cursorIndexOfSeen = CursorColumnHelper.b(cursor, "seen");
        int _cursorIndexOfActive = CursorColumnHelper.b(cursor, "active");
        int _cursorIndexOfSource = CursorColumnHelper.b(cursor, "source");
        int _cursorIndexOfPublisherId = CursorColumnHelper.b(cursor, "publisherId");
        int _cursorIndexOfOrder = CursorColumnHelper.b(cursor, "order");
        int _cursorIndexOfTimeAgo = CursorColumnHelper.b(cursor, "timeAgo");
        int _cursorIndexOfValidityText = CursorColumnHelper.b(cursor, "validityText");
        // The list is sized to the page's row count, so it is not resized as rows are added.
        List<UserAlert> _result = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            long _tmpId = cursor.getLong(_cursorIndexOfId);
            // Text columns are checked with isNull first, so a NULL in the table becomes a null
            // field.
            String _tmpInsertDate = cursor.isNull(_cursorIndexOfInsertDate) ? null : cursor.getString(_cursorIndexOfInsertDate);
            long _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
            long _tmpSourceId = cursor.getLong(_cursorIndexOfSourceId);
            int _tmpType = cursor.getInt(_cursorIndexOfType);
            // seen and active were written as 1 or 0; any non-zero value reads as true.
            boolean _tmpSeen = cursor.getInt(_cursorIndexOfSeen) != 0;
            boolean _tmpActive = cursor.getInt(_cursorIndexOfActive) != 0;
            String _tmp = cursor.isNull(_cursorIndexOfSource) ? null : cursor.getString(_cursorIndexOfSource);
            // Uses the same converter instance that encoded the field on insert, and passes null
            // through when the column is NULL.
            NewsMessage _tmpSource = alertDao.__roomTypeConverters.newsMessageFromString(_tmp);
            long _tmpPublisherId = cursor.getLong(_cursorIndexOfPublisherId);
            int _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
            String _tmpTimeAgo = cursor.isNull(_cursorIndexOfTimeAgo) ? null : cursor.getString(_cursorIndexOfTimeAgo);
            String _tmpValidityText = cursor.isNull(_cursorIndexOfValidityText) ? null : cursor.getString(_cursorIndexOfValidityText);
            // Constructor arguments follow the column order of the insert query, from id through
            // validityText.
            _result.add(new UserAlert(_tmpId, _tmpInsertDate, _tmpUserId, _tmpSourceId, _tmpType, _tmpSeen, _tmpActive, _tmpSource, _tmpPublisherId, _tmpOrder, _tmpTimeAgo, _tmpValidityText));
        }
        return _result;
    }
}
