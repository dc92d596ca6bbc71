package ob;

/** Stand-in name for com.google.android.gms.tasks.Tasks: hands on to it (a = await, rethrowing its checked exceptions unchecked as the Kotlin caller did). */
public final class l_2 {
    private l_2() {}
    public static <T> T a(com.google.android.gms.tasks.Task<T> task) { try { return com.google.android.gms.tasks.Tasks.await(task); } catch (java.util.concurrent.ExecutionException | InterruptedException e) { throw l_2.<RuntimeException>sneaky(e); } }
    @SuppressWarnings("unchecked") private static <E extends Throwable> E sneaky(Throwable t) throws E { throw (E) t; }
}
