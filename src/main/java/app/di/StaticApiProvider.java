/*
 * Creates an ImageUploadApi service for the static host through createService$default. It passes
 * null where IdentityApiProvider2 supplies an OkHttpClient, and the cast assumes the helper
 * returns that interface.
 */
package app.di;

import app.api.ImageUploadApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StaticApiProvider extends Lambda<ImageUploadApi> implements Function0<ImageUploadApi> {
    public static final StaticApiProvider INSTANCE = new StaticApiProvider();

    public StaticApiProvider() {
        super(0);
    }

    @Override
    public ImageUploadApi invoke() {
        return (ImageUploadApi)ServiceLocator.createService$default(ServiceLocator.INSTANCE, "https://static.app-host.example/Api/", ImageUploadApi.class, null, 4);
    }
}
