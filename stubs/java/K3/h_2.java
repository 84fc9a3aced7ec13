// Stand-in for a react-native-screens controller: it counts the calls it gets.
package K3;

public class h_2 {
    public int calls;

    public void M() {
        calls++;
    }
}
