/*
 * Deferred action that shares a shopping list with a set of users. It chains two Completables from
 * the view model's sharing interactor: shareIfLocalOnly for the list, then a whenTrue Completable
 * built around ShareListInvitation with the sort index and user ids. It passes the chain to
 * fk.a_2.f with a SignalListChanged callback.
 */
package app.shoppinglist.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.shoppinglist3.ShoppingList;

import app.sharing.ShareListInvitation;
import app.sharing.SharingInteractor;

public final class ShareShoppingList extends Lambda implements Function0 {

    public final ShoppingListViewModel controller;

    public final ShoppingList list;

    public final int sortIndex;

    public final List<Long> sharedUserIds;

    public ShareShoppingList(ShoppingListViewModel viewModel, ShoppingList shoppingList,
                             int sortIndex, List<Long> sharedUserIds) {
        super(0);
        this.controller = viewModel;
        this.list = shoppingList;
        this.sortIndex = sortIndex;
        this.sharedUserIds = sharedUserIds;
    }

    @Override
    public Object invoke() {
        SharingInteractor shoppingListApi = this.controller.repository;
        ShoppingList shoppingList = this.list;
        int sortIndex = this.sortIndex;
        List<Long> sharedUserIds = this.sharedUserIds;
        io.reactivex.Completable updateTokenRequest = shoppingListApi.shareIfLocalOnly(shoppingList);
        io.reactivex.Completable shareRequest = shoppingListApi.whenTrue(
                new ShareListInvitation(shoppingListApi, shoppingList, sortIndex, sharedUserIds));
        // CompletableAndThenCompletable subscribes to the share request only after the first
        // Completable completes, so an error in that first step skips the sharing step.
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableAndThenCompletable(updateTokenRequest, shareRequest), null, new SignalListChanged(this.controller), 1);
    }
}
