package app.shoppinglist.db;

/* Action bound to the catalog store; mode 0 resets it, any other mode loads it. */
public final class CatalogRunnable implements io.reactivex.functions.Action {

    public final int mode;

    public final ShoppingCatalogInteractor interactor;

    public CatalogRunnable( ShoppingCatalogInteractor interactor, int mode ) {
        this.mode = mode;
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        // Only mode 0 resets the store; every other value, negatives included, loads the catalog.
        switch( this.mode ) {
            case 0:
                this.interactor.repository.catalogDao.reset();
                return;
            default:
                this.interactor.repository.catalogDao.loadCatalog();
                return;
        }
    }
}
