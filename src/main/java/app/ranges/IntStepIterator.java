package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntStepIterator implements Iterator<Integer> {
    private final int last;
    private final int step;
    private int next;
    public boolean hasNext;

    public IntStepIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.hasNext = step > 0 ? first <= last : first >= last;
    }

    /** Counted in long, so a step past Integer.MAX_VALUE or MIN_VALUE ends the run. */
    public int nextInt() {
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        int value = this.next;
        long rest = (long) this.last - value;
        this.hasNext = this.step > 0 ? rest >= this.step : rest <= this.step;
        this.next = value + this.step;
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
