package app.address.data;

import android.database.Cursor;

import com.sydara.sydara.v2.user.address.UserAddressOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.coroutine.r_2;
import app.coroutine.v_2;
import app.coroutine.z_2;

public final class AddressOrderRepositoryImpl implements AddressOrderRepository {
    public final r_2 database;
    public final s1.j_2<UserAddressOrder> orderInsertAdapter;

    public AddressOrderRepositoryImpl(r_2 sqlDatabase) {
        this.database = sqlDatabase;
        // Rows that clash with an existing row on a unique key are replaced rather than rejected.
        this.orderInsertAdapter = new s1.j_2(sqlDatabase) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `UserAddressOrder` (`addressId`,`order`) VALUES (?,?)";
            }

            @Override
            public void d(v1.e_2 sqlStatement, Object o) {
                UserAddressOrder userAddressOrder = (UserAddressOrder) o;
                // Bind indexes are 1-based and match the two placeholders. The int order is
                // widened to long.
                sqlStatement.i0(1, userAddressOrder.getAddressId());
                sqlStatement.i0(2, (long) userAddressOrder.getOrder());
            }
        };
    }

    @Override
    public void saveOrder(List<UserAddressOrder> list) {
        // o() is only reached if every insert succeeded. i() runs in finally whether or not they
        // did.
        this.database.b();
        r_2 db = this.database;
        db.a();
        db.h();
        try {
            this.orderInsertAdapter.e(list);
            this.database.o();
        } finally {
            this.database.i();
        }
    }

    @Override
    public jj.g_2<List<UserAddressOrder>> getOrder() {
        // The query has no bind arguments, hence the 0.
        final v_2 acquire = v_2.d("SELECT * FROM UserAddressOrder", 0);
        return z_2.a(this.database, false, new String[]{"UserAddressOrder"}, new Callable<List<UserAddressOrder>>() {
            @Override
            public List<UserAddressOrder> call() {
                Cursor query = u1.c_2.b(AddressOrderRepositoryImpl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter.
                    int columnIndex = u1.b_2.b(query, "addressId");
                    int columnIndex2 = u1.b_2.b(query, "order");
                    // Sized to the row count; an empty table gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new UserAddressOrder(query.getLong(columnIndex), query.getInt(columnIndex2)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.G();
            }
        });
    }
}
