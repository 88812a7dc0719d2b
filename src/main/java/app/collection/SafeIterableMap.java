/*
 * Insertion-ordered map kept as a doubly linked list of nodes that can be changed while it is
 * being iterated. Every iterator handed out is registered in a weak map, and remove first tells
 * each registered iterator about the node being dropped so it can step past it, then unlinks the
 * node. Ascending and descending iterators stop at the end node they saw when they were created.
 * IteratorWithAdditions follows next links live, so it also reaches entries appended during the
 * walk. Lookups walk the list, so find takes time linear in the size.
 */
package app.collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Entry<K, V>> {
    @Nullable
    public SafeIterableMap.Node<K, V> head;
    @Nullable
    public SafeIterableMap.Node<K, V> tail;
    /**
     * Registered iterators are held weakly, so an iterator that is no longer referenced drops out
     * and stops being notified of removals.
     */
    public final WeakHashMap<SafeIterableMap.SupportRemove<K, V>, Boolean> iterators = new WeakHashMap();
    public int size = 0;

    public SafeIterableMap() {
    }

    /**
     * Compares keys with equals, starting from the head; returns null when no node matches,
     * including when the list is empty.
     */
    public SafeIterableMap.Node<K, V> find(K k) {
        SafeIterableMap.Node<K, V> node = this.head;

        for (node = head; node != null; node = node.next) {
            if (node.key.equals(k)) {
                break;
            }
        }
        return node;
    }

    @NotNull
    public Iterator<Entry<K, V>> iterator() {
        // The walk runs from head to tail and is bounded by the tail at this moment, so entries
        // appended later are not visited.
        SafeIterableMap.AscendingIterator iterator = new SafeIterableMap.AscendingIterator(this.head, this.tail);
        this.iterators.put(iterator, false);
        return iterator;
    }

    @NotNull
    public Iterator<Entry<K, V>> descendingIterator() {
        SafeIterableMap.DescendingIterator iterator = new SafeIterableMap.DescendingIterator(this.tail, this.head);
        this.iterators.put(iterator, false);
        return iterator;
    }

    @NotNull
    public IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iterator = new IteratorWithAdditions();
        this.iterators.put(iterator, false);
        return iterator;
    }

    public Entry<K, V> eldest() {
        return head;
    }

    public Entry<K, V> newest() {
        return tail;
    }

    /**
     * Links a new node at the tail without checking for an existing key; putIfAbsent performs that
     * check before calling it.
     */
    public SafeIterableMap.Node<K, V> append(K k, V v) {
        SafeIterableMap.Node<K, V> newNode = new SafeIterableMap.Node<>(k, v);
        ++this.size;
        if (tail == null) {
            head = newNode;
            tail = head;
            return newNode;
        } else {
            tail.next = newNode;
            newNode.prev = tail;
            tail = newNode;
            return newNode;
        }
    }

    /**
     * An existing value is returned and left in place, never replaced, and null means the pair was
     * added; because nodes reject setValue, changing a value takes a remove followed by a put.
     */
    public V putIfAbsent(@NotNull K key, V v) {
        SafeIterableMap.Node<K, V> current = this.find(key);
        if (current != null) {
            return current.value;
        } else {
            this.append(key, v);
            return null;
        }
    }

    public V remove(@NotNull K k) {
        SafeIterableMap.Node<K, V> toRemove = this.find(k);
        if (toRemove == null) {
            return null;
        } else {
            --this.size;
            // Iterators are notified while the node's prev and next links are still intact, since
            // they use those links to move past it; the links are cleared just below.
            if (!this.iterators.isEmpty()) {
                for (SupportRemove<K, V> iter : this.iterators.keySet()) {
                    iter.supportRemove(toRemove);
                }
            }
            // A node with no prev is the head and one with no next is the tail, so these branches
            // move the ends. Example: removing B from A,B,C links A to C, and removing A makes B
            // the head.
            if (toRemove.prev != null) {
                toRemove.prev.next = toRemove.next;
            } else {
                head = toRemove.next;
            }
            if (toRemove.next != null) {
                toRemove.next.prev = toRemove.prev;
            } else {
                tail = toRemove.prev;
            }
            toRemove.next = null;
            toRemove.prev = null;

            return toRemove.value;
        }
    }

    public int size() {
        return this.size;
    }

    /**
     * Sum of the entry hashes, each being the key hash XOR the value hash; an empty map gives 0.
     */
    public int hashCode() {
        int h = 0;

        Entry entry;
        for (Iterator iterator = this.iterator(); iterator.hasNext(); h += entry.hashCode()) {
            entry = (Entry) iterator.next();
        }
        return h;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SafeIterableMap)) {
            return false;
        } else {
            SafeIterableMap mapObj = (SafeIterableMap) obj;
            if (this.size() != mapObj.size()) {
                return false;
            } else {
                // Maps are equal only when they hold equal entries in the same order, so A=1,B=2
                // and B=2,A=1 differ even though their hash codes match.
                Iterator iterator = this.iterator();
                Iterator iter = mapObj.iterator();

                while (iterator.hasNext() && iter.hasNext()) {
                    Entry entry = (Entry) iterator.next();
                    Object entryObj = iter.next();
                    if ((entry != null || entryObj == null) && (entry == null || entry.equals(entryObj))) {
                        continue;
                    }
                    return false;
                }

                return !iterator.hasNext() && !iter.hasNext();
            }
        }
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");

        for (Iterator iterator = this.iterator(); iterator.hasNext(); ) {
            Entry entry = (Entry) iterator.next();
            builder.append(entry.toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }

        builder.append("]");
        return builder.toString();
    }

    public static class Node<K, V> implements Entry<K, V> {
        @NotNull
        public final K key;
        @NotNull
        public final V value;
        @Nullable
        public SafeIterableMap.Node<K, V> next;
        @Nullable
        public SafeIterableMap.Node<K, V> prev;

        public Node(@NotNull K key, @NotNull V value) {
            this.key = key;
            this.value = value;
        }

        public boolean equals(@Nullable Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SafeIterableMap.Node)) {
                return false;
            } else {
                SafeIterableMap.Node mapNode = (SafeIterableMap.Node) obj;
                return this.key.equals(mapNode.key) && this.value.equals(mapNode.value);
            }
        }

        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @NotNull
        public K getKey() {
            return this.key;
        }

        @NotNull
        public V getValue() {
            return this.value;
        }

        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    public static class DescendingIterator<K, V> extends SafeIterableMap.ListIterator<K, V> {
        public DescendingIterator(@Nullable SafeIterableMap.Node<K, V> start, @Nullable SafeIterableMap.Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Nullable
        public SafeIterableMap.Node<K, V> forward(@NotNull SafeIterableMap.Node<K, V> entry) {
            return entry.prev;
        }

        @Nullable
        public SafeIterableMap.Node<K, V> backward(@NotNull SafeIterableMap.Node<K, V> entry) {
            return entry.next;
        }
    }

    public static class AscendingIterator<K, V> extends SafeIterableMap.ListIterator<K, V> {
        public AscendingIterator(@Nullable SafeIterableMap.Node<K, V> start, @Nullable SafeIterableMap.Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Nullable
        public SafeIterableMap.Node<K, V> forward(@NotNull SafeIterableMap.Node<K, V> entry) {
            return entry.next;
        }

        @Nullable
        public SafeIterableMap.Node<K, V> backward(@NotNull SafeIterableMap.Node<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Holds the logic shared by both directions: forward steps toward the far end, backward steps
     * toward the start, and next runs until it reaches expectedEnd, the last node to visit.
     */
    public abstract static class ListIterator<K, V> extends SafeIterableMap.SupportRemove<K, V> implements Iterator<Entry<K, V>> {

        @Nullable
        public SafeIterableMap.Node<K, V> expectedEnd;
        @Nullable
        public SafeIterableMap.Node<K, V> next;

        public ListIterator(@Nullable SafeIterableMap.Node<K, V> start, @Nullable SafeIterableMap.Node<K, V> end) {
            this.expectedEnd = end;
            this.next = start;
        }

        @Nullable
        public abstract SafeIterableMap.Node<K, V> forward(@NotNull SafeIterableMap.Node<K, V> entry);

        @Nullable
        public abstract SafeIterableMap.Node<K, V> backward(@NotNull SafeIterableMap.Node<K, V> entry);

        public void supportRemove(@NotNull SafeIterableMap.Node<K, V> entry) {
            // When the removed node is both the next node and the last one to visit, nothing is
            // left, so both are cleared and hasNext turns false.
            if (this.expectedEnd == entry && entry == this.next) {
                this.next = null;
                this.expectedEnd = null;
            }

            // expectedEnd is moved first because nextEntry below compares next with it. Example:
            // ascending over A,B,C with next=B, removing C sets expectedEnd to B, and B is then
            // returned as the final entry.
            if (this.expectedEnd == entry) {
                this.expectedEnd = this.backward(this.expectedEnd);
            }

            if (this.next == entry) {
                this.next = this.nextEntry();
            }
        }

        public final SafeIterableMap.Node<K, V> nextEntry() {
            // Null once next has reached expectedEnd, or when expectedEnd is null, which marks the
            // end of the walk.
            return this.next != this.expectedEnd && this.expectedEnd != null ? this.forward(this.next) : null;
        }

        public boolean hasNext() {
            return this.next != null;
        }

        @NotNull
        public Entry<K, V> next() {
            SafeIterableMap.Node<K, V> result = this.next;
            this.next = this.nextEntry();
            return result;
        }
    }

    /**
     * hasNext looks at the current node's live next link rather than a fixed end, so entries
     * appended after creation are also visited.
     */
    public class IteratorWithAdditions extends SafeIterableMap.SupportRemove<K, V> implements Iterator<Entry<K, V>> {
        public boolean initial = true;
        @Nullable
        public SafeIterableMap.Node<K, V> current;

        public IteratorWithAdditions() {
        }

        public void supportRemove(@NotNull SafeIterableMap.Node<K, V> entry) {
            // Stepping back to the removed node's predecessor makes the following next call land
            // on the node after it once it is unlinked. If the head was removed, current becomes
            // null and initial is set, so iteration restarts from the new head.
            if (entry == this.current) {
                this.current = current.prev;
                this.initial = this.current == null;
            }
        }

        public boolean hasNext() {
            if (this.initial) {
                return head != null;
            } else {
                return this.current != null && this.current.next != null;
            }
        }

        @Nullable
        public Entry<K, V> next() {
            if (this.initial) {
                this.initial = false;
                this.current = head;
            } else {
                this.current = this.current != null ? this.current.next : null;
            }

            return this.current;
        }
    }

    public abstract static class SupportRemove<K, V> {
        public SupportRemove() {
        }

        public abstract void supportRemove(@NotNull SafeIterableMap.Node<K, V> entry);
    }
}
