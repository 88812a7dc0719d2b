package util.filter;

/**
 * Handler that answers two yes-or-no questions for each message: whether to reject it and whether
 * to accept it.
 */
public interface MessageHandler {
    boolean reject(Object message);
    boolean accept(Object message);
}
