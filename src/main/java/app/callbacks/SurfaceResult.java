/*
 * Holds an immutable pair of a result code and a non-null Surface as a SurfaceRequest.Result, with
 * value equality, hashing and a readable string built from both fields.
 */
package app.callbacks;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceResult extends SurfaceRequest.Result {
    private final int resultCode;
    private final Surface surface;

    /**
     * Any result code is accepted, but a null surface fails here, so the getters and hashCode can
     * rely on a non-null surface.
     */
    public SurfaceResult(final int resultCode, final Surface surface) {
        this.resultCode = resultCode;
        if (surface != null) {
            this.surface = surface;
            return;
        }
        throw new NullPointerException("Null surface");
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any SurfaceRequest.Result implementation can be equal to this one, because the
        // comparison goes through the other object's getters rather than its fields.
        if (o instanceof SurfaceRequest.Result) {
            final SurfaceRequest.Result other = (SurfaceRequest.Result)o;
            if (this.resultCode != other.getResultCode() || !this.surface.equals(other.getSurface())) {
                return false;
            }
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public Surface getSurface() {
        return this.surface;
    }

    public int hashCode() {
        // 0xF4243 equals 1000003, the same multiplier, and the arithmetic wraps in int; for
        // resultCode 0 the value is 1000003 * 1000003 (wrapped) XOR the surface hash.
        return (this.resultCode ^ 0xF4243) * 1000003 ^ this.surface.hashCode();
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Result{resultCode=");
        sb.append(this.resultCode);
        sb.append(", surface=");
        sb.append(this.surface);
        sb.append("}");
        return sb.toString();
    }
}
