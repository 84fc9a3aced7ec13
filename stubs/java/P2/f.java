// Stand-in for a React Native task: it counts its runs.
package P2;

public class f {
    public int calls;

    public void a() {
        calls++;
    }
}
