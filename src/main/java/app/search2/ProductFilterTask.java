/*
 * Filters lists of shopping catalog products by name, or runs SQL on a database, depending on the
 * int given at construction; apply makes it usable as an RxJava Function. The String argument is
 * stored as mode in every case and serves as a name prefix, an exact name, a normalized name or
 * SQL text. Case 4 keeps products whose name starts with the query, ignoring case, and sorts them
 * with ProductNameComparator. Case 5 keeps exact case-insensitive matches, and case 6 keeps equal
 * normalized names. Any other value runs mode as SQL on an SQLiteDatabase and then prunes the
 * events table.
 */
package app.search2;

import android.database.sqlite.SQLiteDatabase;

import app.callback.ValueCallback2;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import app.shopping.search.ProductNameComparator;

public final class ProductFilterTask implements ValueCallback2, Function {
    /**
     * Selects the branch that apply takes. The values 4, 5 and 6 filter product lists; any other
     * value treats the input as an SQLiteDatabase.
     */
    public final int argument;
    public final String mode;

    public ProductFilterTask(String str, int i2) {
        this.argument = i2;
        // Every branch stores str in the same way, so the int only matters later in apply.
        switch (i2) {
            case 1:
                this.mode = str;
                return;
            case 2:
                this.mode = str;
                return;
            case 3:
                this.mode = str;
                return;
            case 4:
                this.mode = str;
                return;
            case 5:
                this.mode = str;
                return;
            case 6:
                this.mode = str;
                return;
            case 7:
                this.mode = str;
                return;
            default:
                this.mode = str;
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.argument) {
            case 4:
                String query = this.mode;
                List<ShoppingCatalogProduct> products = (List) obj;
                tf.b_2.h(query, "$query");
                tf.b_2.h(products, "products");
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : products) {
                    // Example: the query "mil" keeps "Milk" and "milk chocolate" but not "Soy
                    // milk", because the match is an ignore-case prefix test.
                    if (StringsKt.startsWith(((ShoppingCatalogProduct) obj2).getName(), query, true)) {
                        arrayList.add(obj2);
                    }
                }
                // Only the prefix branch sorts. Cases 5 and 6 return their matches in input order.
                return kotlin.collections.CollectionsKt.sortedWith(arrayList, new ProductNameComparator<>());
            case 5:
                String query2 = this.mode;
                List<ShoppingCatalogProduct> products2 = (List) obj;
                tf.b_2.h(query2, "$query");
                tf.b_2.h(products2, "products");
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : products2) {
                    // An exact match that ignores case: "MILK" matches the query "milk", but "Milk
                    // 1L" does not.
                    if (StringsKt.equals(((ShoppingCatalogProduct) obj3).getName(), query2, true)) {
                        arrayList2.add(obj3);
                    }
                }
                return arrayList2;
            case 6:
                String normalizedName = this.mode;
                List<ShoppingCatalogProduct> products3 = (List) obj;
                tf.b_2.h(normalizedName, "$normalizedName");
                tf.b_2.h(products3, "products");
                ArrayList arrayList3 = new ArrayList();
                for (Object obj4 : products3) {
                    // Unlike cases 4 and 5, this branch compares against the normalized name and
                    // passes no ignore-case flag.
                    if (tf.b_2.b(((ShoppingCatalogProduct) obj4).getNormalizedName(), normalizedName)) {
                        arrayList3.add(obj4);
                    }
                }
                return arrayList3;
            default:
                String sql = this.mode;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                // The statement in mode runs first, then every events row with num_attempts of 16
                // or more is deleted. If the first statement raises a row's count to 16, that row
                // is removed in the same call.
                db.compileStatement(sql).execute();
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                // This branch returns null; only the product branches return a list.
                return null;
        }
    }
}
