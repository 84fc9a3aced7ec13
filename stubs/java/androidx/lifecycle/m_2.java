// Stand-in for AndroidX lifecycle's events.
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
