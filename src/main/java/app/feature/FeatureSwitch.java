/*
 * Two-way toggle whose implementations may throw IllegalAccessException on either transition.
 */
package app.feature;

public interface FeatureSwitch {

    void enable() throws IllegalAccessException;

    void disable() throws IllegalAccessException;
}
