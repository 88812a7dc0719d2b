package app.util2;

/**
 * Immutable holder of two objects; equality and hash follow both elements.
 */
public class Pair {
    /**
     * Convenience method for creating a pair.
     * @param a the first object in the Pair
     * @param b the second object in the pair
     * @return a new Pair holding a and b
     */
    public static Pair of(Object a, Object b) {
        return new Pair(a, b);
    }

    /** Checks whether the given object is a Pair whose objects equal this pair's.
     * @param o the {@link Pair} to which this one is to be checked for equality
     * @return true if the underlying objects of the Pair are both considered
     *         equals to the first and second objects of the specified Pair
     */
    @Override
    public boolean equals(Object o) {
        // instanceof lets a subclass compare equal to a plain Pair with the same elements.
        if (!(o instanceof Pair)) return false;
        Pair that = (Pair)o;
        return java.util.Objects.equals(that.first, this.first) && java.util.Objects.equals(that.second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so Pair.of(a, b) and Pair.of(b, a) hash the same. Two equal elements
        // hash to 0, and so do null elements.
        return (first   == null ? 0 :   first.hashCode()) ^
                (second  == null ? 0 :  second.hashCode());
    }

    @Override
    public String toString() {
        // Pair.of(1, 2) prints Pair{1 2}.
        return "Pair{" + first + " " + second + "}";
    }

    /** Constructor for a Pair.
     * @param first the first object in the Pair
     * @param second the second object in the pair
     */
    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** The first object in a Pair. */
    public final Object first;
    /** The second object in a Pair. */
    public final Object second;
}
