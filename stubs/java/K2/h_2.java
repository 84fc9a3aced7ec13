// Stand-in for a React Native action: it counts its runs.
package K2;

public class h_2 {
    public int calls;

    public void a() {
        calls++;
    }
}
