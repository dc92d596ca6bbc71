package resources

/**
 * The colour resources of the catalog search rows. ShoppingCatalogSearchAdapter touches the object where it
 * tints a row's price button, so that it is set up before use; no member of it is read there.
 */
object ColorResources
