package app.util;

/**
 * A unit of work: its id and the generation of its spec.
 */
public final class WorkRecord {
    public final String id;
    public final int generation;

    public WorkRecord(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
