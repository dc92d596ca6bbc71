/*
 * The wrapper type stored in j_2's d map and passed to z_2 when it is removed.
 */
package bb;

public final class n_2 extends com.google.android.gms.location.zzaw {}
