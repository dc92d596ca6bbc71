package tasks;

import app.brochure.db.BrochureOverviewSource;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

/** Marks an opened brochure as read in the stored overview, on the source's executor. */
public final class MarkReadTask implements Runnable {

    public final BrochureOverviewSource source;
    public final BrochureOverview overview;

    public MarkReadTask(BrochureOverviewSource source, BrochureOverview overview) {
        this.source = source;
        this.overview = overview;
    }

    @Override
    public void run() {
        this.source.overviewDao.markAsRead(this.overview.getId());
    }
}
