/*
 * ValueWrapper subtype carrying a single immutable double.
 */
package wrappers;

import common.ValueWrapper;

public final class DoubleValue extends ValueWrapper {
    public final double value;

    public DoubleValue(double d) {
        this.value = d;
    }
}
