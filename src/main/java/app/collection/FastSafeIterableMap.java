/*
 * Adds a hash index from each key to its list node on top of the linked map, so find and contains
 * become hash lookups instead of a walk from the head; the inherited list still keeps the order
 * and feeds the iterators.
 */
package app.collection;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

public class FastSafeIterableMap<K, V> extends SafeIterableMap<K, V> {

    public final HashMap<K, Node<K, V>> map = new HashMap();

    public FastSafeIterableMap() {
    }

    public Node<K, V> find(K k) {
        return (Node)this.map.get(k);
    }

    public V putIfAbsent(@NotNull K key, V v) {
        Node<K, V> current = this.find(key);
        if (current != null) {
            return current.value;
        } else {
            this.map.put(key, this.append(key, v));
            return null;
        }
    }

    public V remove(@NotNull K key) {
        // super.remove locates the node through the overridden find, so the index entry must still
        // exist at that point; removing it first would leave the node linked in the list.
        V v = super.remove(key);
        this.map.remove(key);
        return v;
    }

    // Returns the entry added just before the given key's entry
    public Map.Entry<K, V> getEntry(K k) {
        return this.contains(k) ? ((Node)this.map.get(k)).prev : null;
    }

    public boolean contains(K k) {
        return this.map.containsKey(k);
    }

}
