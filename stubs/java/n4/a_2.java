// Stand-in for the Kotlin runtime's charset constants under its shortened name: a is UTF-8.
package n4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private a_2() {
    }
}
