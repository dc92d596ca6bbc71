/*
 * The holder type kept in j_2's c map and removed with operation code 2.
 */
package bb;

public final class p_2 extends com.google.android.gms.location.zzbc {
}
