/*
 * Read and write access to a single int value.
 */
package app.property;

public interface IntProperty {

    void setValue(int value);

    int getValue();
}
