/*
 * Serves two steps in the list-sharing streams. As a Function it turns one list's meta info into a
 * Flowable that combines the list's sent invitations with its users, and it refetches the
 * invitations whenever sentInvitationUpdateProcessor publishes. As a BiFunction it fills derived
 * fields on each received invitation: quantity totals, and the companies behind its items looked
 * up in a CompanyIndex.
 */
package app.sharing;

import kotlin.collections.EmptyList;
import collection.ListUtils;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;

import app.company3.CompanyIndex;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mapper.ListUpdateMapper;

import merge.MergeFunction;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

import io.reactivex.schedulers.Schedulers;

import select.SelectSecondFunction;

import io.reactivex.internal.operators.flowable.FlowableFromCallable;

import app.tasks.BackgroundTask;

import app.shoppinglist.users.ShoppingUserSyncer;

public final class ShareInvitationMapper implements BiFunction, Function {
	public final SharingInteractor repository;

	@Override
	public Object apply(Object value) {
		SharingInteractor repository = this.repository;
		ShoppingListMetaInfo shoppingList = (ShoppingListMetaInfo) value;

		SharedListRepository sharedListRepository = repository.sharedListRepository;
		// Every publish on the processor refetches. Starting with an empty list and replacing
		// each failed fetch with one lets combineLatest emit before or without a server result.
		final ListUpdateMapper invitationFetch = new ListUpdateMapper(sharedListRepository, shoppingList);
		// switchMap drops a fetch still in flight when a newer update arrives, and the work is
		// subscribed on the io scheduler.
		Flowable sentInvitations = sharedListRepository.sentInvitationUpdateProcessor
				.switchMap(update -> Flowable.fromPublisher((Publisher) invitationFetch.apply(update))
						.onErrorReturnItem(EmptyList.INSTANCE))
				.startWith(EmptyList.INSTANCE)
				.onErrorReturnItem(EmptyList.INSTANCE)
				.subscribeOn(Schedulers.io());
		ShoppingUserSyncer shoppingUserSyncer = repository.shoppingUserRepository;
		BackgroundTask fetchTask = new BackgroundTask(shoppingUserSyncer, shoppingList);
		int bufferSize = Flowable.bufferSize();
		// Runs the user sync task once. startWith lets the database users through before the task
		// ends, and a failed sync still emits Unit so the stream goes on.
		Flowable apiSync =
				RxJavaPlugins.onAssembly(new FlowableFromCallable<>(fetchTask))
						.onErrorReturnItem(Unit.INSTANCE)
						.startWith(Unit.INSTANCE)
						.subscribeOn(Schedulers.io());
		// Only the users from the database are passed on
		Flowable listUsers = Flowable.combineLatest(apiSync,
				shoppingUserSyncer.userDao.observeForList(shoppingList.getId()),
				SelectSecondFunction.INSTANCE);
		// combineLatest waits until both sides have emitted once; the empty start item on the
		// invitations side lets the users alone produce the first result.
		return Flowable.combineLatest(sentInvitations,
				listUsers.switchMap(new ListUpdateMapper(repository, shoppingList)),
				MergeFunction.INSTANCE);
	}

	@Override
	public Object apply(Object invitationsValue, Object companiesValue) {
		SharingInteractor repository = this.repository;
		List<ShareInvitation> receivedInvitations = (List<ShareInvitation>) invitationsValue;
		CompanyIndex companies = (CompanyIndex) companiesValue;
		ArrayList result = new ArrayList<>();
		// Each invitation object is changed in place.
		for (ShareInvitation shareInvitation : receivedInvitations) {
			List<ShoppingItem> pendingItems;
			ShoppingListResponse shoppingList = shareInvitation.shoppingList;
			// pendingTotal sums the quantities of items not marked completed, and pendingCount
			// sums all items. A completed item of 2 and an open item of 3 give pendingTotal 3 and
			// pendingCount 5, and a missing list or item list gives 0 for both.
			if (shoppingList != null && (pendingItems = shoppingList.items) != null) {
				ArrayList uncompletedItems = new ArrayList();
				for (Object item : pendingItems) {
					if (!((ShoppingItem) item).getCompleted()) {
						uncompletedItems.add(item);
					}
				}
				pendingItems = uncompletedItems;
			} else {
				pendingItems = null;
			}
			int pendingTotal = 0;
			if (pendingItems == null) {
				pendingTotal = 0;
			} else {
				for (ShoppingItem shoppingItem : pendingItems) {
					pendingTotal += shoppingItem.getQuantity();
				}
			}
			shareInvitation.pendingTotal = pendingTotal;
			ShoppingListResponse shoppingList2 = shareInvitation.shoppingList;
			List<ShoppingItem> allItems = shoppingList2 == null ? null : shoppingList2.items;
			int totalCount = 0;
			if (allItems != null) {
				Iterator<ShoppingItem> iterator = allItems.iterator();
				while (iterator.hasNext()) {
					totalCount += iterator.next().getQuantity();
				}
			}
			shareInvitation.pendingCount = totalCount;
			ShoppingListResponse shoppingList3 = shareInvitation.shoppingList;
			Iterable publisherRefIds = null;
			// Publisher reference ids come from the items that have one and are collected with
			// ListUtils.toSet before lookup.
			if (!(shoppingList3 == null || (allItems = shoppingList3.items) == null)) {
				ArrayList refIds = new ArrayList();
				for (ShoppingItem shoppingItem2 : allItems) {
					Long publisherRefId = shoppingItem2.getPublisherRefId();
					if (publisherRefId != null) {
						refIds.add(publisherRefId);
					}
				}
				publisherRefIds = ListUtils.toSet(refIds);
			}
			List companyList = null;
			if (publisherRefIds != null) {
				ArrayList foundCompanies = new ArrayList();
				Iterator idIterator = publisherRefIds.iterator();
				while (idIterator.hasNext()) {
					long longValue = ((Number) idIterator.next()).longValue();
					// Positive ids resolve through the index, 0 maps to the shopping list
					// repository's default company and negative ids are skipped. A null lookup
					// result is dropped.
					Company company = longValue > 0 ? companies.findById(longValue) : (longValue == 0) ? repository.shoppingListRepository.getDefaultCompany() : null;
					if (company != null) {
						foundCompanies.add(company);
					}
				}
				companyList = foundCompanies;
			}
			// An invitation without a list or items gets an empty company list, never null.
			if (companyList == null) {
				companyList = EmptyList.INSTANCE;
			}
			shareInvitation.companies = companyList;
		}
		return ListUtils.concat(result, receivedInvitations);
	}

	public ShareInvitationMapper(SharingInteractor repository, int i) {
		this.repository = repository;
	}
}
