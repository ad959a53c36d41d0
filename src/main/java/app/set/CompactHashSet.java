/*
 * Exposes the keys of a CompactHashMap as a mutable set. Membership, size, emptiness, iteration
 * and single-element add and remove all go straight to the backing map. The bulk operations check
 * that element collections are not null and that the map is mutable, and only then run the
 * inherited implementations.
 */
package app.set;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import checks.NullChecks;
import mutable.AbstractMutableSet;

public final class CompactHashSet<E> extends AbstractMutableSet<E> implements Serializable {
    public final CompactHashMap<E, ?> backing;

    public CompactHashSet() {
        this.backing = new CompactHashMap<>();
    }

    @Override
    public final boolean add(E element) {
        // Only a non-negative index from addKey counts as a change, so a negative result makes add
        // return false.
        return this.backing.addKey(element) >= 0;
    }

    @Override
    public final boolean addAll(Collection<? extends E> elements) {
        NullChecks.checkNotNullParameter(elements, "elements");
        // The mutability check runs before the inherited loop, so an immutable map is caught
        // before any element is looked at.
        this.backing.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object element) {
        // Iteration walks the map's keys directly, so removing through the iterator changes the
        // map itself.
        return this.backing.containsKey(element);
    }

    @Override
    public final int getSize() {
        return this.backing.size;
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
        CompactHashMap<E, ?> map = this.backing;
        return new CompactHashMap.KeyIterator<>(map);
    }

    @Override
    public final boolean remove(Object element) {
        CompactHashMap<E, ?> map = this.backing;
        map.checkIsMutable();
        // findKey gives a negative index for an absent element, and a removal happens only at a
        // found slot.
        int index = map.findKey((E) element);
        if (index < 0) {
            index = -1;
        } else {
            map.removeKeyAt(index);
        }
        return index >= 0;
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> elements) {
        NullChecks.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> elements) {
        NullChecks.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(elements);
    }
}
