package app.credentials;

/**
 * The payload that a credential option is made with.
 */
public final class Payload {
}
