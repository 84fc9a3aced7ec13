/*
 * ValueWrapper subtype carrying a single immutable Payload reference.
 */
package wrappers;

import common.ValueWrapper;

public final class ObjectValue extends ValueWrapper {
    public final Payload value;

    public ObjectValue(Payload payload) {
        this.value = payload;
    }
}
