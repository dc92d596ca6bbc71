/*
 * Keeps the company news screen's newsletter brochure overviews in overviews and holds the media
 * repository executor that PublisherBrochuresLoader queries; CompanyNewsFragment obtains it from
 * the activity's ViewModelProvider.
 */
package companynews;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.di.ServiceLocator;
import app.media.MediaRepositoryExecutor;
import app.shoppinglist2.BaseViewModel;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.List;

public final class CompanyNewsViewModel extends BaseViewModel {
    public final MutableLiveData<List<BrochureOverview>> overviews = new MutableLiveData<>();

    public final MediaRepositoryExecutor repository;

    public CompanyNewsViewModel(Application app) {
        super(app);
        this.repository = ((MediaRepositoryExecutor)ServiceLocator.mediaRepositoryProvider.getValue());
    }
}
