/*
 * One Rx Function class serving two flows, with kind set by the constructor that was used. Kind 0
 * turns a loaded shopping list into a Single that first fetches user details and then builds the
 * overview through OverviewUserMapper. Kind 1 turns an emitted id into a product search
 * Observable. The type field is reused: it holds a CompanyMode for kind 0 and the search query
 * string for kind 1.
 */
package app.shoppinglist;

import app.account.AccountViewModel;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;
import io.reactivex.Single;
import app.shoppinglist3.ShoppingList;

/**
 * Rx mapping function shared by two call sites; {@code kind} selects which one it serves.
 */
public final class OverviewMapper implements io.reactivex.functions.Function {
    /**
     * 0 for the overview flow, 1 for the catalog search; apply treats any value other than 0 as
     * the search.
     */
    public final int kind;
    public final Object owner;
    public final String overviewName;
    public final boolean enabled;
    /**
     * Its runtime type depends on kind, so the casts in apply are only valid for the matching
     * constructor.
     */
    public final Object type;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ShoppingListOverviewInteractor owner = (ShoppingListOverviewInteractor) this.owner;
                    String overviewName = this.overviewName;
                    boolean enabled = this.enabled;
                    CompanyMode type = (CompanyMode) this.type;
                    ShoppingList list = (ShoppingList) obj;
                    tf.b_2.h(owner, "this$0");
                    tf.b_2.h(overviewName, "$overviewName");
                    tf.b_2.h(type, "$type");
                    tf.b_2.h(list, "list");
                    AccountViewModel userDetailsInteractor = owner.userDetailsInteractor;
                    Single userDetails = userDetailsInteractor.getUserDetails();
                    OverviewUserMapper mapper = new OverviewUserMapper(owner, overviewName, enabled, list, type);
                    // The list is mapped only after the user details Single succeeds; a failure
                    // there ends this Single without building an overview.
                    return new io.reactivex.internal.operators.single.SingleFlatMap<>(userDetails, mapper);
                }
            default:
                {
                    ShoppingCatalogSearchViewModel owner = (ShoppingCatalogSearchViewModel) this.owner;
                    String overviewName = this.overviewName;
                    String query = (String) this.type;
                    boolean enabled = this.enabled;
                    Long id = (Long) obj;
                    tf.b_2.h(owner, "this$0");
                    tf.b_2.h(query, "$query");
                    tf.b_2.h(id, "id");
                    // The search Single is converted to an Observable so that this function can be
                    // used where an Observable is expected per id.
                    return owner.settings.searchProducts(overviewName, query, id, owner.mode, enabled).toObservable();
                }
        }
    }

    public OverviewMapper(ShoppingListOverviewInteractor owner, String overviewName, boolean enabled, CompanyMode type) {
        this.kind = 0;
        this.owner = owner;
        this.overviewName = overviewName;
        this.enabled = enabled;
        this.type = type;
    }

    public OverviewMapper(ShoppingCatalogSearchViewModel owner, String overviewName, String type, boolean enabled) {
        this.kind = 1;
        this.owner = owner;
        this.overviewName = overviewName;
        this.type = type;
        this.enabled = enabled;
    }
}
