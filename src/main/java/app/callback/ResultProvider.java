package app.callback;

/**
 * Supplies a ResultSet on demand each time it is called.
 */
public interface ResultProvider {
    ob.ResultSet provide();
}
