package app.registry;

import a3.j_2;
import a3.s_2;
import h0.a_2;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import app.image2.d_2;
import u3.i_2;

/**
 * Holds a shared default descriptor. The constructor of each instance adds nothing to it.
 */
public class TypeRegistry{
    public final AtomicReference<i_2> currentKey = new AtomicReference<>();
    public final a_2<i_2, s_2<?, ?, ?>> cacheContent = new a_2<>();
    public static final s_2<?, ?, ?> defaultDescriptor;

	static {
		List entary = Collections.emptyList();
		Class imgtask = Object.class;
        Class xcodetsk = Object.class;
        Class objectType = Object.class;

		j_2 defaultSetup = new j_2<>(objectType, xcodetsk, imgtask, entary, new d_2<>(), null);

		// Built once when the class loads, with Object.class in all three type slots and an empty
		// list, so it never depends on any instance.
		defaultDescriptor = new s_2<>(objectType, xcodetsk, imgtask, Collections.singletonList(defaultSetup), null);
	}

}
