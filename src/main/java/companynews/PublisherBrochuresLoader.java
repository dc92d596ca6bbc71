/*
 * Subscribes to the NEWSLETTER brochures of one publisher and returns the subscription's
 * Disposable, so the view model that receives it can dispose it later. Each emission goes to a
 * SwitchConsumer bound to the view model, and a null publisher id is queried as 0.
 */
package companynews;

import app.brochure.db.SwitchConsumer;
import app.media.MediaRepositoryExecutor;

import com.sydara.sydara.v2.brochure.MediaItemType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PublisherBrochuresLoader extends Lambda implements Function0 {
    public final CompanyNewsViewModel viewModel;
    public final Long publisherId;

    public PublisherBrochuresLoader(CompanyNewsViewModel viewModel, Long publisherId) {
        super(0);
        this.viewModel = viewModel;
        this.publisherId = publisherId;
    }

    @Override
    public Object invoke() {
        MediaRepositoryExecutor repository = this.viewModel.repository;
        Long publisherId = this.publisherId;
        // RequestMax requests items without limit; with ON_ERROR_MISSING there is no error handler
        // here, so an error goes to RxJavaPlugins.onError.
        return repository.repository.observePublisherBrochures((publisherId == null ? 0L : publisherId.longValue()), MediaItemType.NEWSLETTER)
                .subscribe(new SwitchConsumer(this.viewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
    }
}
