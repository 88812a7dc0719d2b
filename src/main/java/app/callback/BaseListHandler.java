/*
 * Base class whose subclasses handle a raw ArrayList together with a boolean flag.
 */
package app.callback;

import java.util.ArrayList;

public abstract class BaseListHandler {
    public abstract void handle(ArrayList data, boolean flag);
}
