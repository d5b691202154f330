// Stand-in for Minecraft's NonNullList: a fixed-size list that refuses null.
package net.minecraft.core;

import java.util.*;

/**
 * Only the fixed-size form exists here; Minecraft also offers a growable list through create().
 */
public final class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) { this.list = list; }

    public static <E> NonNullList<E> withSize(int size, E value) {
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(value))));
    }

    @Override
    public E get(int index) { return list.get(index); }

    @Override
    public E set(int index, E value) { return list.set(index, Objects.requireNonNull(value)); }

    @Override
    public int size() { return list.size(); }
}
