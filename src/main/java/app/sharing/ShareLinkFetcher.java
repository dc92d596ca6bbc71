/*
 * Creates a share link for one list with the chosen permission and returns the server's
 * ShareLinkResponse.
 */
package app.sharing;

import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.shoppinglist.shared.ShareLinkBody;
import com.sydara.sydara.v2.shoppinglist.shared.ShareLinkResponse;

import java.util.concurrent.Callable;

import app.shoppinglist3.ShoppingList;

public final class ShareLinkFetcher implements Callable {
	public final SharingInteractor repository;
	public final ShoppingList shoppingList;
	public final int permission;

	public ShareLinkFetcher(SharingInteractor sharingInteractor, ShoppingList shoppingList, int permission) {
		this.repository = sharingInteractor;
		this.shoppingList = shoppingList;
		this.permission = permission;
	}

	@Override
	public final Object call() throws Exception {
		SharingInteractor repository = this.repository;
		ShoppingList shoppingList = this.shoppingList;
		int permission = this.permission;

		// execute() runs the request synchronously and can throw IOException, which call() passes
		// on to its caller.
		DataResponse dataResponse = (DataResponse) repository.sharedListRepository.apiClient.api.createShareLink(
				new ShareLinkBody(shoppingList.getRemoteId(),
						"required comment", permission, false)).execute().body();
		// A null body, as an unsuccessful response gives, or null data yields an empty
		// ShareLinkResponse, so callers never receive null.
		ShareLinkResponse shareLinkResponse =
				dataResponse == null ? null : (ShareLinkResponse) dataResponse.getData();
		return shareLinkResponse == null ? new ShareLinkResponse() : shareLinkResponse;
	}
}
