package app.sharing;

import app.shoppinglist3.ShoppingListSyncManager;

/**
 * Holds the share API client and the two change streams for shared lists and permissions.
 */
public final class SharedListRepository {
    public final ShareApiClient apiClient;
    public final kk.c_2<ShoppingListSyncManager> shoppingListRepositoryLazy;
    public final kk.c_2 shoppingListRepository$delegate;
    public final ek.a_2<kk.l_2> sharedListChanges;
    public final ek.a_2<kk.l_2> permissionChanges;

    public SharedListRepository(ShareApiClient shareApiClient, kk.c_2<ShoppingListSyncManager> shoppingListRepositoryLazy) {
        tf.b_2.h(shareApiClient, "apiClient");
        tf.b_2.h(shoppingListRepositoryLazy, "shoppingListRepositoryLazy");
        this.apiClient = shareApiClient;
        this.shoppingListRepositoryLazy = shoppingListRepositoryLazy;
        // The provider calls shoppingListRepositoryLazy.getValue only when its a() runs, not while
        // this constructor runs.
        final class ShoppingListProvider extends vk.i_2 implements uk.a_2 {
            @Override
            public Object a() {
                return (ShoppingListSyncManager) SharedListRepository.this.shoppingListRepositoryLazy.getValue();
            }

            public ShoppingListProvider() {
                super(0);
            }
        }
        // Both subjects get their first value before being stored in final fields, so a reader of
        // either field finds that value already set.
        this.shoppingListRepository$delegate = ia.b0_2.r(new ShoppingListProvider());
        kk.l_2 unit = kk.l_2.a;
        Object[] emptyArray = ek.a_2.u;
        // Subjects start out holding Unit
        ek.a_2<kk.l_2> sharedListSubject = new ek.a_2<>();
        sharedListSubject.r.lazySet(unit);
        this.sharedListChanges = sharedListSubject;
        ek.a_2<kk.l_2> permissionSubject = new ek.a_2<>();
        permissionSubject.r.lazySet(unit);
        this.permissionChanges = permissionSubject;
    }
}
