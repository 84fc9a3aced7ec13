// Stand-in for the splash-screen library's status.
package R3;

public enum c_2 {
    VISIBLE
}
