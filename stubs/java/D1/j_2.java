// Stand-in for React Native's application interface.
package D1;

public interface j_2 {
}
