package shadow;

/**
 * Whether a drawable casts a shadow, and its colour; the depth comes from the view's elevation.
 */
public final class ShadowSettings {
    public boolean enabled;
    public int color;

    public ShadowSettings(boolean enabled, int color) {
        this.enabled = enabled;
        this.color = color;
    }
}
