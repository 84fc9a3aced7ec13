// Stand-in for AndroidX emoji's load callback: it keeps what it is handed.
package u0;

public class f {
    public l1.a_2 loaded;
    public Throwable failure;

    public void s(l1.a_2 repo) {
        loaded = repo;
    }

    public void r(Throwable throwable) {
        failure = throwable;
    }
}
