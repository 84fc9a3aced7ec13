package app.util;

/**
 * Names one generation of a unit of work.
 */
public final class GenerationalId {
    public final String id;
    public final int generation;

    public GenerationalId(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
