/*
 * Runs when a brochure loaded by id arrives. If the preview view holds a bitmap, the bitmap is
 * cached in BrochureRepository under the brochure's id. A BrochurePreviewItem is then pushed into
 * the view model's previewSubject, which the view model throttles before it becomes
 * openBrochureEvent. The open is logged with the tracker. For an unread brochure, the id is added
 * to the source's excludedIds and a MarkReadTask is queued on the source's executor.
 */
package app.brochure.overview;

import android.graphics.Bitmap;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;

import java.util.Objects;

import app.brochure.db.BrochureOverviewSource;
import app.brochure.loader.BrochureRepository;
import app.tracking.BrochureOpenTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tasks.MarkReadTask;

public final class BrochureOpenHandler extends Lambda<Unit> implements Function1<BrochureOverview, Unit> {

   public BrochureOpenHandler(BrochurePreviewImgView previewView, BrochureOverviewViewModel viewModel) {
      super(1);
      this.previewView = previewView;
      this.viewModel = viewModel;
   }

   @Override
   public Unit invoke(BrochureOverview overview) {
      Bitmap bitmap = null;
      Intrinsics.checkNotNullParameter(overview, "overview");
      BrochurePreviewImgView view = this.previewView;
      // A null preview view, or a view without a bitmap, skips the cache, but the open still goes
      // ahead with whatever view was given, possibly null.
      if (view != null) {
         bitmap = view.getBitmap();
      }

      if (bitmap != null) {
         BrochureRepository repository = this.viewModel.bitmapCache;
         long id = overview.getId();
         Objects.requireNonNull(repository);
         Intrinsics.checkNotNullParameter(bitmap, "preview");
         repository.bitmapCache.put(id, bitmap);
      }

      this.viewModel.previewSubject.onNext(new BrochurePreviewItem(overview, this.previewView));
      BrochureOpenTracker tracker = this.viewModel.brochureTracker;
      Objects.requireNonNull(tracker);
      Intrinsics.checkNotNullParameter(overview, "overview");
      tracker.trackBrochureOpen(overview.getTypeId(), overview.getId(), overview.getPublisherId(), overview.getPublisherNameNormalized());
      BrochureOverviewSource source = this.viewModel.overviewRepository;
      Objects.requireNonNull(source);
      Intrinsics.checkNotNullParameter(overview, "item");
      // Brochures already marked read are only tracked; no id is excluded and no task is queued.
      if (overview.getUnread()) {
         source.excludedIds.add(overview.getId());
         source.executor.execute(new MarkReadTask(source, overview));
      }

      return Unit.INSTANCE;
   }

   public final BrochurePreviewImgView previewView;
   public final BrochureOverviewViewModel viewModel;
}
