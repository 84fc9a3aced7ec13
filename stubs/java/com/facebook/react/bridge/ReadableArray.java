// Stand-in for React Native's read-only array of values from JavaScript.
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    double getDouble(int index);
}
