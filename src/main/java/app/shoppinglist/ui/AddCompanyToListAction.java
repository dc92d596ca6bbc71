/*
 * A deferred action that, when invoked, asks the list builder for the meta info of a list named
 * after the company in COMPANY mode, maps that stream through StreamOperators.META_INFO_OPERATOR,
 * and passes it with an AddCompanyToListBlock to fk.a_2.h, returning that call's result.
 */
package app.shoppinglist.ui;


import app.rx.StreamOperators;
import app.shoppinglist3.ShoppingListBuilder;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddCompanyToListAction extends Lambda implements Function0 {

    public final ShoppingListViewModel2 viewModel;

    public final Company company;

    public AddCompanyToListAction(ShoppingListViewModel2 shoppingListViewModel2, Company company) {
        super(0);
        this.viewModel = shoppingListViewModel2;
        this.company = company;
    }

    @Override
    public Object invoke() {
        ShoppingListBuilder listBuilder = this.viewModel.listBuilder;
        Company company = this.company;
        // A NullPointerException is thrown here if the view model has no list builder, before any
        // lookup starts.
        Objects.requireNonNull(listBuilder);
        Intrinsics.checkNotNullParameter(company, "company");
        return fk.a_2.h(listBuilder.observeMetaInfo(CompanyMode.COMPANY, company.getName()).map(StreamOperators.META_INFO_OPERATOR), null, new AddCompanyToListBlock(this.viewModel, this.company), 1);
    }
}
