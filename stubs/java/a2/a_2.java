// Stand-in for React Native's hardware back-button handler: it counts the default back presses.
package a2;

public class a_2 {
    public int backPresses;
}
