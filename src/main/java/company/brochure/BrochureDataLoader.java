/*
 * A zero-argument Kotlin function object. When invoked, it asks the view model's media repository
 * for the company's brochure overview data of type API_BROCHURE. It subscribes a SwitchConsumer
 * bound to the same view model and returns whatever the subscribe call returns.
 */
package company.brochure;

import com.sydara.sydara.v2.brochure.MediaItemType;

import app.brochure.db.SwitchConsumer;
import app.media.MediaRepositoryExecutor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BrochureDataLoader extends Lambda implements Function0 {
    private final CompanyBrochureViewModel viewModel;
    private final Long companyId;
    public BrochureDataLoader(CompanyBrochureViewModel viewModel, Long companyId) {
        super(0);
        this.viewModel = viewModel;
        this.companyId = companyId;
    }
    @Override
    public Object invoke() {
        MediaRepositoryExecutor mediaRepository = this.viewModel.getRepository();
        // A null company id falls back to 0, so the request is still made instead of failing on
        // unboxing.
        long id = 0L;
        if(this.companyId != null) {
            id = this.companyId;
        }
        MediaItemType mediaItemType = MediaItemType.API_BROCHURE;
        return mediaRepository.getOverviewDataForCompany(id, mediaItemType).subscribe(new SwitchConsumer(this.viewModel));
    }
}
