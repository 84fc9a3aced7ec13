package app.ranges;

/**
 * A sequence of ints from a first to a last value by a fixed step.
 */
public interface IntSteps extends Iterable<Integer> {
}
