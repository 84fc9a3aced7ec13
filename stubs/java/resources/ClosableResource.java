// Stand-in for the library's resource type that AutofillHelpers.closeResource releases.
package resources;

public interface ClosableResource {
    void close() throws Exception;
}
