/*
 * A LinkedList that keeps at most capacity elements by dropping from the head after each add or
 * addAll.
 */
package com.pelvavex.live.im.util;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 定长列表：超过容量时丢弃最早加入的元素。
 */
public class ZGLFixedList<T> extends LinkedList<T> {
    private final int capacity;

    public ZGLFixedList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(T t) {
        super.add(t);
        // With capacity 3, adding a, b, c, d leaves b, c, d; a capacity of 0 or less keeps
        // nothing.
        while (size() > capacity) {
            removeFirst();
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        for (T t : c) {
            add(t);
        }
        // Reports a change whenever c is non-empty, even if the new elements were dropped again.
        return !c.isEmpty();
    }
}
