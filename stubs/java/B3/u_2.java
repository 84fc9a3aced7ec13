// Stand-in for React Native's native host.
package B3;

public class u_2 {
}
