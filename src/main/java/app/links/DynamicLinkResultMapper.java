package app.links;

import com.sydara.sydara.v2.app.DynamicLinkInfo;

import app.update.DynamicLinkInteractor;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Resolves the link info read from a dynamic link (share-token links need the user's details).
 */
public final class DynamicLinkResultMapper implements Function<DynamicLinkInfo, SingleSource<DynamicLinkInfo>> {
    public final DynamicLinkInteractor interactor;

    public DynamicLinkResultMapper(DynamicLinkInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public SingleSource<DynamicLinkInfo> apply(DynamicLinkInfo info) {
        return this.interactor.resolveLinkInfo(info);
    }
}
