package butterknife.internal;

/**
 * ButterKnife's debounced click listeners turn themselves back on with a runnable posted to the main
 * looper. Robolectric clears that looper between tests, so a test that ends right after a click would
 * leave every later test's debounced clicks off; the start helpers turn them on again.
 */
public final class DebounceReset {
    private DebounceReset() {
    }

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
