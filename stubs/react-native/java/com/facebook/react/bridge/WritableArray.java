/* Plain stand-in for React Native's Java bridge (the host), which can't be had here. */
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushInt(int value);

    void pushMap(ReadableMap map);
}
