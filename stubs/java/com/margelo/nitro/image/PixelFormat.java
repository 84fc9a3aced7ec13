// Stand-in for the image library's pixel formats.
package com.margelo.nitro.image;

public enum PixelFormat {
    ARGB,
    BGRA,
    RGB,
    RGBA,
    RGBX,
    UNKNOWN
}
