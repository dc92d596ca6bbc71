/*
 * Holds a current multi-class key slot, a map from such keys to Glide load paths, and one shared
 * LoadPath that the static initializer builds from Object types.
 */
package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import androidx.collection.ArrayMap;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public class TypeRegistry{
    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cacheContent = new ArrayMap<>();
    public static final LoadPath<?, ?, ?> defaultDescriptor;

	static {
		List entary = Collections.emptyList();
		Class imgtask = Object.class;
        Class xcodetsk = Object.class;
        Class objectType = Object.class;

		// Object serves as data, resource and transcode type, with no decoders and a unit
		// transcoder; the load path below wraps this as its only decode path.
		DecodePath defaultSetup = new DecodePath<>(objectType, xcodetsk, imgtask, entary, new UnitTranscoder<>(), null);

		defaultDescriptor = new LoadPath<>(objectType, xcodetsk, imgtask, Collections.singletonList(defaultSetup), null);
	}

}
