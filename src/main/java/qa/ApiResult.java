/*
 * Declares the reply envelope that ResponseTransformer checks first for success, code and message.
 */
package qa;

/**
 * Shapes of a server reply as the network helpers read them.
 */
public interface ApiResult {

    /** A reply envelope: its status code, whether it succeeded, its data and its message. */
    interface Payload {
        int status();

        boolean isSuccess();

        Object data();

        String msg();
    }
}
