// Stand-in for React Native's types of the values in a ReadableMap or ReadableArray.
package com.facebook.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
