// Stand-in for React Native's choreographer callback types.
package a2;

public enum n_2 {
    TIMERS_EVENTS
}
