// Stand-in for React Native's appearance module: a flag and the colour scheme it was last given.
package com.facebook.react.modules.appearance;

public class AppearanceModule {
    public static String colorScheme;
    public boolean b;

    public static void a(String scheme) {
        colorScheme = scheme;
    }
}
