/*
 * A static holder for the navigator. setNavigator writes a volatile field, so a navigator set on
 * one thread is seen by readers on any other. getNavigator and get both return that same field.
 */
package google.signin;

/** Holds the OrderNavigator the application registered; null before that. */
public final class OrderNavigatorProvider {
    private static volatile OrderNavigator navigator;

    private OrderNavigatorProvider() {
    }

    public static void setNavigator(OrderNavigator navigator) {
        OrderNavigatorProvider.navigator = navigator;
    }

    public static OrderNavigator getNavigator() {
        return navigator;
    }

    public static OrderNavigator get() {
        return navigator;
    }
}
