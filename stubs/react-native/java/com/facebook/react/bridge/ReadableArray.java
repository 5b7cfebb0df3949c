/* Plain stand-in for React Native's Java bridge (the host), which can't be had here. */
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    int getInt(int index);

    ReadableMap getMap(int index);

    ArrayList<Object> toArrayList();
}
