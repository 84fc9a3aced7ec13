// Stand-in for a react-native-screens listener: it keeps the last value it is given.
package K3;

public class s_2 {
    public Boolean value;

    public void a(boolean value) {
        this.value = value;
    }
}
