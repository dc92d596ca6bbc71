package vk;

/** Stand-in name for kotlin.jvm.internal.Reflection: hands on to it (a = its factory, a(Class) = getOrCreateKotlinClass). */
public final class u_2 {
    private u_2() {}
    public static final kotlin.jvm.internal.ReflectionFactory a = new kotlin.jvm.internal.ReflectionFactory();
    public static kotlin.reflect.KClass a(Class<?> jClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass); }
}
