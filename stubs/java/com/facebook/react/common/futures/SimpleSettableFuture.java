// Stand-in for React Native's settable future: set once, then done.
package com.facebook.react.common.futures;

public class SimpleSettableFuture<T> {
    private boolean done;
    private T result;

    public synchronized void set(T value) {
        if (done) {
            throw new IllegalStateException("Result has already been set!");
        }
        result = value;
        done = true;
    }

    public synchronized boolean isDone() {
        return done;
    }
}
