// Stand-in for the library base class of the one-value holders in wrappers.
package common;

public abstract class ValueWrapper {
}
