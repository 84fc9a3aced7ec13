// Stand-in for AndroidX lifecycle's registry: it keeps the events it is sent, in order.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class u_2 {
    public final List<m_2> events = new ArrayList<>();

    public void d(m_2 event) {
        events.add(event);
    }
}
