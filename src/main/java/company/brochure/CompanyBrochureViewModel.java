/*
 * Holds the brochure data LiveData for the company brochure tab, plus the media repository taken
 * from ServiceLocator. Each construction resets the repository's completed media ids and then
 * queues a DispatchRunnable on the repository's executor.
 */
package company.brochure;

import android.app.Application;

import app.brochure.data.BrochureData;
import app.dispatch.DispatchRunnable;
import app.di.ServiceLocator;
import app.media.MediaRepositoryExecutor;
import app.shoppinglist2.BaseViewModel;
import app.shoppinglist2.TrackedLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyBrochureViewModel extends BaseViewModel {
   private final TrackedLiveData<BrochureData> brochures;
   private final MediaRepositoryExecutor repository;
   public CompanyBrochureViewModel(Application app) {
      super(app);
      Intrinsics.checkNotNullParameter(app, "app");
      this.brochures = new TrackedLiveData<>();
      MediaRepositoryExecutor mediaRepository = ServiceLocator.INSTANCE.getMediaRepository();
      this.repository = mediaRepository;
      // The reset happens before the runnable is queued, once for each new view model instance.
      mediaRepository.resetCompletedMediaIds();
      mediaRepository.getExecutor().execute(new DispatchRunnable(mediaRepository));
   }
   public final TrackedLiveData<BrochureData> getBrochures() {
      return this.brochures;
   }
   public final MediaRepositoryExecutor getRepository() {
      return this.repository;
   }
}
