/*
 * Runs the onConfigure and onStart hooks until each has succeeded once. ensureReady reads the
 * flags without locking and leaves the recheck to the synchronized methods. A hook that throws is
 * wrapped in RuntimeException and leaves its flag false, so a later call retries it.
 */
package app.update;

public abstract class InitOnce {
  public boolean configured;
  public boolean started;

  public final void ensureReady() {
    if (!configured) {
      configure();
    }

    if (!started) {
      start();
    }
  }

  public final synchronized void configure() {
    if (!configured) {
      try {
        onConfigure();
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      }

      configured = true;
    }
  }

  public void onConfigure() {
  }

  public final synchronized void start() {
    if (!started) {
      try {
        onStart();
      } catch (Exception ex) {
        throw new RuntimeException(ex);
      }

      started = true;
    }
  }

  public void onStart() {
  }
}
