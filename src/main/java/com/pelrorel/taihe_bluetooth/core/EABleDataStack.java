/*
 * Fixed-capacity blocking FIFO queue; despite the name, elements leave in insertion order.
 */
package com.pelrorel.taihe_bluetooth.core;

import java.util.concurrent.ArrayBlockingQueue;

public final class EABleDataStack<E> extends ArrayBlockingQueue<E> {
    public EABleDataStack(int capacity) {
        super(capacity);
    }
}
