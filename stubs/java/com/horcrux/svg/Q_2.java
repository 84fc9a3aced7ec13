// Stand-in for the SVG library's length (a value and its unit) under its shortened name.
package com.horcrux.svg;

public final class Q_2 {
    /** The value, in the unit. */
    public final double a;
    public final SVGLength$UnitType b;

    public Q_2(double value, SVGLength$UnitType unit) {
        this.a = value;
        this.b = unit;
    }
}
