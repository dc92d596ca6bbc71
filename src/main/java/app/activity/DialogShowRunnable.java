/*
 * Runnable that shows the wrapped builder's dialog when run, so showing it can be deferred to
 * later.
 */
package app.activity;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowRunnable implements Runnable {
    public final AlertDialog.Builder builder;

    public DialogShowRunnable(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        this.builder.show();
    }
}
