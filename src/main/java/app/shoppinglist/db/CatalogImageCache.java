/*
 * Bitmap file cache with string keys, given a catalog path and a PNG file-name pattern.
 */
package app.shoppinglist.db;

import android.content.Context;

import app.bitmapcache.BitmapFileCache;

public final class CatalogImageCache extends BitmapFileCache<String>
{
	public CatalogImageCache( Context context )
	{
		super( context, "shopping/catalog", "shopping_catalog_%s.png" );
	}
}
