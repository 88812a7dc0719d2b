/*
 * Holds one scanner session object for the whole process. getInstance always returns the same
 * object, created when the class loads. release only turns its active flag off.
 */
package scan;

/**
 * The process-wide session of the QR scanner (camera preview and decoding run inside the capture
 * fragment). The scan screen releases it when it is destroyed, so a later scan starts afresh.
 */
public final class ScanSession {
    private static final ScanSession instance = new ScanSession();

    /**
     * False after release, until the session is used again.
     */
    private boolean active = true;

    private ScanSession() {
    }

    public static ScanSession getInstance() {
        return instance;
    }

    public void release() {
        active = false;
    }
}
