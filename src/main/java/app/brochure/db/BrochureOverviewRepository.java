/*
 * Keeps the user API, a brochure-overview DAO, the Android context and a volatile cached overview
 * list, and fills in each overview's validity label from its begin and end date strings through
 * the stored context.
 */
package app.brochure.db;

import android.content.Context;

import app.api.UserApi;
import app.common.ContextUtilsKt;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrochureOverviewRepository {
    public final UserApi api;
    public final Context context;
    /**
     * Volatile so that a list stored by one thread is seen at once by readers on other threads.
     */
    public volatile List<BrochureOverview> cachedOverviews;
    public final BrochureOverviewDao dao;

    public BrochureOverviewRepository(Context context, UserApi api, BrochureOverviewDao dao) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.context = context;
        this.api = api;
        this.dao = dao;
    }

    /**
     * A null list is ignored. Otherwise each overview is changed in place, so every holder of the
     * same list sees the new labels.
     */
    public final void updateValidityTexts(List<BrochureOverview> list) {
        if (list == null) {
            return;
        }
        for (BrochureOverview brochureOverview : list) {
            brochureOverview.setValidityText(ContextUtilsKt.validityLabelForDates(this.context, brochureOverview.getBeginDateString(), brochureOverview.getEndDateString()));
        }
    }
}
