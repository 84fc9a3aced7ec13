package app.gesture;

/**
 * A stylus reading: the tilts in degrees, altitude and orientation in radians, and the pressure.
 */
public final class StylusInfo {
    public final double tiltX;
    public final double tiltY;
    public final double altitude;
    public final double orientation;
    public final double pressure;

    public StylusInfo(double tiltX, double tiltY, double altitude, double orientation, double pressure) {
        this.tiltX = tiltX;
        this.tiltY = tiltY;
        this.altitude = altitude;
        this.orientation = orientation;
        this.pressure = pressure;
    }
}
