/*
 * Holds an immutable SurfaceRequest.TransformationInfo made of a non-null crop rectangle, a
 * rotation in degrees and a target rotation. Equality checks all three values against any
 * TransformationInfo through its getters, and hashing folds them together in the same order.
 * toString lists the three values with their names.
 */
package app.callbacks;

import android.graphics.Rect;

import androidx.camera.core.SurfaceRequest;

public final class TransformInfo extends SurfaceRequest.TransformationInfo {
    private final Rect cropRect;
    private final int rotationDegrees;
    private final int targetRotation;

    /**
     * A null cropRect fails at construction, so equals and hashCode can call its methods without a
     * check; both rotation values are stored as given, with no range check.
     */
    public TransformInfo(final Rect cropRect, final int rotationDegrees, final int targetRotation) {
        if (cropRect != null) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
            this.targetRotation = targetRotation;
            return;
        }
        throw new NullPointerException("Null cropRect");
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SurfaceRequest.TransformationInfo) {
            final SurfaceRequest.TransformationInfo transformationInfo = (SurfaceRequest.TransformationInfo)o;
            // The crop rect is compared with Rect.equals, so two distinct Rect objects with the
            // same edges still match.
            if (!this.cropRect.equals(transformationInfo.getCropRect()) || this.rotationDegrees != transformationInfo.getRotationDegrees() || this.targetRotation != transformationInfo.getTargetRotation()) {
                return false;
            }
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public Rect getCropRect() {
        return this.cropRect;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public int getTargetRotation() {
        return this.targetRotation;
    }

    public int hashCode() {
        // Each step XORs in one field and then multiplies by 1000003 (0xF4243) with int
        // wraparound: the crop rect hash comes first, then rotationDegrees, and targetRotation is
        // XORed in last without a further multiply.
        return ((this.cropRect.hashCode() ^ 0xF4243) * 1000003 ^ this.rotationDegrees) * 1000003 ^ this.targetRotation;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("TransformationInfo{cropRect=");
        sb.append(this.cropRect);
        sb.append(", rotationDegrees=");
        sb.append(this.rotationDegrees);
        sb.append(", targetRotation=");
        sb.append(this.targetRotation);
        sb.append("");
        return sb.toString();
    }
}
