/*
 * Immutable pair of a load status, either loading or finished, and a time in milliseconds.
 */
package com.sydara.sydara.v2.brochure;

public final class LoadState {

    public final long timeMillis;
    public final LoadStatus status;

    public enum LoadStatus {
        LOADING,
        FINISHED
    }

    public LoadState(long timeMillis, LoadStatus status) {
        this.timeMillis = timeMillis;
        this.status = status;
    }
}
