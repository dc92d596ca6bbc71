package app.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

import okhttp3.HttpUrl;

/**
 * Glide's loader of http(s) images while the setting sydara.backend names the stand-in backend (stubs/backend):
 * an image on one of the app's *.example hosts is loaded from the stand-in, the way ServiceLocator.createService
 * points the API base URLs at it; any other image is loaded as given.
 */
public final class BackendImageLoader implements ModelLoader<GlideUrl, InputStream> {
    private static Glide installedOn;
    private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

    /** Puts this loader in place of Glide's own http loader, once for each Glide. */
    public static synchronized void install(Context context) {
        Glide glide = Glide.get(context);
        if (glide != installedOn) {
            installedOn = glide;
            glide.getRegistry().replace(GlideUrl.class, InputStream.class, new Factory());
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        HttpUrl url = HttpUrl.parse(model.toStringUrl());
        String backend = System.getProperty("sydara.backend");
        if (backend != null && url != null && url.host().endsWith(".example")) {
            model = new GlideUrl(backend + url.encodedPath() + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery()));
        }
        return http.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(GlideUrl model) {
        return true;
    }

    static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new BackendImageLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
