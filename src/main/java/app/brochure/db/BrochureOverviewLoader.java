package app.brochure.db;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import tf.Intrinsics;

public final class BrochureOverviewLoader implements jj.u_2, nj.g_2 {
    public final BrochureOverviewSource owner;
    public final long brochureId;

    public BrochureOverviewLoader(BrochureOverviewSource owner, long brochureId, int kind) {
        this.owner = owner;
        this.brochureId = brochureId;
    }

    @Override
    public final void a(jj.s_2 completionSink) throws Exception {
        BrochureOverviewSource owner = this.owner;
        long id = this.brochureId;
        Intrinsics.h(owner, "this$0");
        BrochureOverview overviewInDb = owner.overviewDao.getOverview(id);
        if (overviewInDb != null) {
            ((xj.a_2.a_3) completionSink).b(overviewInDb);
            return;
        }
        Brochure brochureFromApi = (Brochure) owner.api.getBrochure(id).d().b;
        if (brochureFromApi != null) {
            BrochureOverview overview = brochureFromApi.toOverview();
            ((xj.a_2.a_3) completionSink).b(overview);
            owner.overviewDao.insertOverview(brochureFromApi.toOverview());
        }
    }

    @Override
    public Object apply(Object alreadyLoaded) {
        final BrochureOverviewSource owner = this.owner;
        final long brochureId = this.brochureId;
        Boolean loaded = (Boolean) alreadyLoaded;
        Intrinsics.h(owner, "this$0");
        Intrinsics.h(loaded, "alreadyLoaded");
        // Fetches the overviews only when they were not loaded before
        jj.b_2 result;
        if (loaded) {
            result = sj.d_2.a;
        } else {
            result = new sj.e_2(new BrochureOverviewTask(owner, brochureId)).e().h(gk.a_2.c);
        }
        return result;
    }
}
