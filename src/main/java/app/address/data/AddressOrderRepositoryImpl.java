/*
 * Room-backed store for UserAddressOrder rows, each an addressId with an order value. saveOrder
 * writes a whole list in one transaction through an insert adapter. getOrder returns a Flowable
 * that re-reads the full table whenever Room reports that the UserAddressOrder table changed.
 */
package app.address.data;

import android.database.Cursor;

import com.sydara.sydara.v2.user.address.UserAddressOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

public final class AddressOrderRepositoryImpl implements AddressOrderRepository {
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<UserAddressOrder> orderInsertAdapter;

    public AddressOrderRepositoryImpl(RoomDatabase sqlDatabase) {
        this.database = sqlDatabase;
        this.orderInsertAdapter = new androidx.room.EntityInsertionAdapter(sqlDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a key replace the old row instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `UserAddressOrder` (`addressId`,`order`) VALUES (?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object o) {
                UserAddressOrder userAddressOrder = (UserAddressOrder) o;
                sqlStatement.bindLong(1, userAddressOrder.getAddressId());
                // Bind positions 1 and 2 match the addressId and order placeholders, and the int
                // order is widened to long.
                sqlStatement.bindLong(2, (long) userAddressOrder.getOrder());
            }
        };
    }

    @Override
    public void saveOrder(List<UserAddressOrder> list) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        // Room throws IllegalStateException here when called on the main thread, unless
        // main-thread queries are allowed for the database.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.orderInsertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction in finally rolls back when setTransactionSuccessful was not reached,
            // so a failing insert leaves no part of the list written.
            this.database.endTransaction();
        }
    }

    @Override
    public io.reactivex.Flowable<List<UserAddressOrder>> getOrder() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM UserAddressOrder", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"UserAddressOrder"}, new Callable<List<UserAddressOrder>>() {
            @Override
            public List<UserAddressOrder> call() {
                Cursor query = u1.c_2.b(AddressOrderRepositoryImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = u1.b_2.b(query, "addressId");
                    int columnIndex2 = u1.b_2.b(query, "order");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // An empty table yields an empty list rather than null, and the cursor is
                        // closed in finally even when reading fails.
                        arrayList.add(new UserAddressOrder(query.getLong(columnIndex), query.getInt(columnIndex2)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // The shared query is released only when this callable is finalized, because the
                // Flowable re-runs the callable on every table change.
                acquire.release();
            }
        });
    }
}
