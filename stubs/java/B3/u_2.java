// Stand-in for React Native's native host; the delegate that loads without a surface keeps it as
// its root view host (D1.o_2).
package B3;

public class u_2 extends D1.o_2 {
}
