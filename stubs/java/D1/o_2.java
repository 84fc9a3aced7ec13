// Stand-in for React Native's root view host: it counts the calls it gets.
package D1;

public class o_2 {
    public int calls;

    public void c() {
        calls++;
    }
}
