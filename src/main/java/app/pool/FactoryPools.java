/*
 * Object pool built on androidx SimplePool that never returns null from acquire. When the pool is
 * empty, the factory makes a new instance. For Poolable objects it flips a released flag on their
 * state verifier: off on acquire, on on release. Each released instance is passed to the resetter
 * before it goes back to the underlying pool.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class FactoryPools {
    public interface Factory<T> {
        T createInstance();
    }

    public interface Resetter<T> {
        void reset(T instance);
    }

    public interface Poolable {
        StateVerifier getPoolState();
    }

    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object instance) {
        }
    };

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pool<T> create(int maxSize, Factory<T> factory) {
        // The cast works because noOpResetter never uses its argument, so one shared instance
        // serves every element type.
        return new FactoryPool<>(new SimplePool<T>(maxSize), factory, (Resetter<T>) (Resetter<?>) noOpResetter);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> delegate;

        public FactoryPool(Pool<T> delegate, Factory<T> factory,
                Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = this.delegate.acquire();
            // An empty pool falls back to the factory, and creation is only logged when verbose
            // logging is enabled for the tag.
            if (result == null) {
                result = this.factory.createInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools",
                            "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                Poolable poolable = (Poolable) result;
                // Assumes getPoolState returns a DefaultStateVerifier; any other implementation
                // makes this cast throw ClassCastException.
                StateVerifier.DefaultStateVerifier state = (StateVerifier.DefaultStateVerifier) poolable.getPoolState();
                state.isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                Poolable poolable = (Poolable) instance;
                StateVerifier.DefaultStateVerifier state = (StateVerifier.DefaultStateVerifier) poolable.getPoolState();
                // The flag is set before reset and before the delegate decides, so an instance
                // that a full pool rejects (release returns false) still stays marked released.
                state.isReleased = true;
            }
            this.resetter.reset(instance);
            return this.delegate.release(instance);
        }
    }
}
