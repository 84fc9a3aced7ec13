// Stand-in for a React Native UI manager task: it counts its runs.
package com.facebook.react.uimanager;

public class c0_2 {
    public int calls;

    public void a() {
        calls++;
    }
}
