package app.callback;

/**
 * Simple callback consuming a value.
 */
public interface Consumer2 {
    /**
     * Consume the provided value.
     *
     * @param value consumed value
     */
    void consume(Object value);
}
