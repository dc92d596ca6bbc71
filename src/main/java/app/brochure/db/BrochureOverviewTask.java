/*
 * Runs one of two blocking network jobs as an RxJava Action, chosen by which constructor built it.
 * The brochure job fetches the brochure list for an id, labels each item's validity and sorts the
 * list. It then replaces the rows previously stored for that id and records the id as cached. The
 * address job deletes a user address remotely and hands a refresh action to runIfSuccessful with
 * the response.
 */
package app.brochure.db;

import app.address.data.AddressLocationService;
import app.address.data.AddressRepository;
import app.address.data.RefreshAddressesAction;
import app.brochure.loader.BrochureOverviewComparator;
import app.common.ContextUtilsKt;
import app.imaging.CoreUtils;
import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.List;

import kotlin.Unit;
import tf.Intrinsics;

public final class BrochureOverviewTask implements io.reactivex.functions.Action {

    public final int kind;
    /**
     * Its runtime type always matches kind, because each constructor pairs one target type with
     * one kind; the casts in run depend on this.
     */
    public final Object target;
    public final long id;

    public BrochureOverviewTask(BrochureOverviewSource target, long id) { this.kind = TASK_SYNC_BROCHURES; this.target = target; this.id = id; }

    public BrochureOverviewTask(AddressLocationService target, long id) { this.kind = TASK_DELETE_ADDRESS; this.target = target; this.id = id; }

    private static final int TASK_SYNC_BROCHURES = 0;
    private static final int TASK_DELETE_ADDRESS = 1;

    @Override
    public final void run() throws Exception {
        final int kind = this.kind;
        final Object target = this.target;
        final long id = this.id;
        switch(kind)
        { case TASK_SYNC_BROCHURES : {
                BrochureOverviewSource owner = (BrochureOverviewSource)target;
                Intrinsics.h(owner, "this$0");
                retrofit2.Response<List<BrochureOverview>> response = owner.api
                        .listMediaItems(MediaItemType.BROCHURE.getId(), null, id, null, null)
                        .execute();
                Intrinsics.g(response, "api\n                    \u2026               .execute()");
                Iterable list = CoreUtils.unwrapResponseBody(response);
                for (Object it : list) {
                    BrochureOverview brochure = (BrochureOverview) it;
                    brochure.setValidityText(ContextUtilsKt.validityLabelForDates(owner.context,
                            brochure.getBeginDateString(), brochure.getEndDateString()));
                    // Sort order -1 tags every row written by this sync, and the delete below uses
                    // the same tag to find and replace the previous batch.
                    brochure.setSortOrder(-1);
                }

                List sorted = kotlin.collections.CollectionsKt.sortedWith(list, new BrochureOverviewComparator());

                // Deleting before inserting means a repeated sync for the same id replaces its
                // rows instead of adding duplicates.
                owner.overviewDao.deleteBySortOrder(-1, id);
                owner.overviewDao.insertOverviews(sorted);
                // The id is recorded only after the insert, so a failed fetch or write leaves it
                // uncached.
                owner.cachedIds.add(id);
                break;
            }
            default: {
                AddressLocationService service = (AddressLocationService)target;
                Intrinsics.h(service, "this$0");
                AddressRepository repository = service.userAddressRepository;
                retrofit2.Response<Unit> response = repository.api.deleteUserAddress(id).execute();
                Intrinsics.g(response, "remoteApi.deleteUserAddress(id).execute()");
                CoreUtils.runIfSuccessful(response, new RefreshAddressesAction(repository));
            }
        }
    }
}
