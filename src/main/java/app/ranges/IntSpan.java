package app.ranges;

import java.util.Iterator;

/**
 * The ints from first towards last inclusive, by step; empty when the step points away from last.
 */
public final class IntSpan implements IntSteps {
    private final int first;
    private final int last;
    private final int step;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntStepIterator(this.first, this.last, this.step);
    }
}
