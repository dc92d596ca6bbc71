/*
 * Performs one blocking server request for a company's media, through execute, and converts the
 * response body with CompanyViewModel.toBrochureOverviews. CompanyMediaRepository.fetchOverviews
 * and MediaRepositoryExecutor both call it in mode 0. Each mode sends the media type as its
 * display name read from the app's string resources, and mode 0 also sends the display name of the
 * LATEST filter.
 */
package app.media;

import com.sydara.sydara.v2.brochure.MediaFilterType;
import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import app.api.UserApi;

import app.company3.CompanyViewModel;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the media of a company: mode 0 loads the latest entries of the given type,
 * any other mode loads the first page of 20 entries.
 */
public final class MediaFetchCallable implements Callable<List<BrochureOverview>> {

    /**
     * 0 selects the latest-media request; any other value takes the default branch.
     */
    public final int mode;
    public final CompanyMediaRepository repository;
    public final long companyId;
    public final MediaItemType mediaItemType;

    public MediaFetchCallable(CompanyMediaRepository repository, long companyId, MediaItemType mediaItemType, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.companyId = companyId;
        this.mediaItemType = mediaItemType;
    }

    @Override
    public final List<BrochureOverview> call() throws Exception {
        switch (mode) {
            case 0:
                {
                    CompanyMediaRepository repository = this.repository;
                    long companyId = this.companyId;
                    MediaItemType mediaItemType = this.mediaItemType;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullParameter(mediaItemType, "$mediaItemType");
                    CompanyViewModel companyRepository = repository.companyRepository;
                    MediaFilterType filterType = MediaFilterType.LATEST;
                    Intrinsics.checkNotNullParameter(filterType, "mediaFilterType");
                    UserApi api = companyRepository.api;
                    // Type and filter go out as resource strings, so the values sent follow the
                    // app's strings for its current configuration.
                    String typeName = companyRepository.app.getString(mediaItemType.getDisplayNameRes());
                    Intrinsics.checkNotNullExpressionValue(typeName, "app.getString(mediaItemType.displayNameRes)");
                    String filterName = companyRepository.app.getString(filterType.getDisplayNameRes());
                    Intrinsics.checkNotNullExpressionValue(filterName, "app.getString(mediaFilterType.displayNameRes)");
                    // body() is passed on as is, so an error response, whose body is null, reaches
                    // toBrochureOverviews as null.
                    return companyRepository.toBrochureOverviews(
                            (List) api.getFilteredMedia(companyId, typeName, filterName).execute().body());
                }
            default:
                {
                    CompanyMediaRepository repository = this.repository;
                    long companyId = this.companyId;
                    MediaItemType mediaItemType = this.mediaItemType;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullParameter(mediaItemType, "$mediaItemType");
                    CompanyViewModel companyRepository = repository.companyRepository;
                    UserApi api = companyRepository.api;
                    String typeName = companyRepository.app.getString(mediaItemType.getDisplayNameRes());
                    Intrinsics.checkNotNullExpressionValue(typeName, "app.getString(mediaItemType.displayNameRes)");
                    // Page 0 with size 20, so at most the first 20 entries are loaded and no
                    // further page is requested here.
                    return companyRepository.toBrochureOverviews(
                            (List) api.getMedia(companyId, typeName, 0, 20).execute().body());
                }
        }
    }
}
