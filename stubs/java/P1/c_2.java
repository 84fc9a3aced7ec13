// Stand-in for React Native's feature flag that picks the surface-and-host load over the delegate's.
package P1;

public final class c_2 {
    public static boolean bridgeless = true;

    private c_2() {
    }

    public static boolean a() {
        return bridgeless;
    }
}
