// Stand-in for a react-native-screens part: it counts the calls it gets.
package K3;

public class A_2 {
    public int calls;

    public void m() {
        calls++;
    }
}
