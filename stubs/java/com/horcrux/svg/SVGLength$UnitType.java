// Stand-in for the SVG library's length units, under the name the gesture helper imports.
package com.horcrux.svg;

public enum SVGLength$UnitType {
    UNKNOWN,
    NUMBER,
    PERCENTAGE,
    EMS,
    EXS,
    PX,
    CM,
    MM,
    IN,
    PT,
    PC
}
