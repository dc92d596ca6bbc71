/*
 * Opens the company picker from the given fragment under the result key "edit_suggested_company"
 * and routes the picked company to SuggestedCompanyPickedCallback, which works on the catalog
 * search view model.
 */
package app.shoppinglist.ui;

import androidx.fragment.app.Fragment;

import app.sharing.dialogs.CompanyPickerDialog;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditSuggestedCompanyLambda extends Lambda<Unit> implements Function0<Unit> {
    public final Fragment fragment;
    public final ShoppingCatalogSearchViewModel catalogViewModel;

    public EditSuggestedCompanyLambda(Fragment fragment, ShoppingCatalogSearchViewModel catalogViewModel) {
        super(0);
        this.fragment = fragment;
        this.catalogViewModel = catalogViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // Nothing comes back to the caller here; the chosen company arrives later through the
        // callback.
        CompanyPickerDialog.Companion.showForResult(this.fragment, new CompanyPickerDialog.ActionType.ReturnResultAction("edit_suggested_company", true, false),
                new SuggestedCompanyPickedCallback(this.catalogViewModel));
        return Unit.INSTANCE;
    }
}
