package app.di;

/**
 * Returns ye.b_2.d() as is; no object is created in this class.
 */
public final class DynamicLinksProvider extends vk.i_2 implements uk.a_2 {
    public static final DynamicLinksProvider INSTANCE = new DynamicLinksProvider();

    public DynamicLinksProvider() {
        super(0);
    }

    @Override
    public Object a() {
        ye.b_2 dynamicLinks = ye.b_2.d();
        return dynamicLinks;
    }
}
