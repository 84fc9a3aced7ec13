package wrappers;

/**
 * The value that an ObjectValue holds.
 */
public final class Payload {
}
