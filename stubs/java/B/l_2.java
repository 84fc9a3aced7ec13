// Stand-in for AndroidX core's fetched font: its file and its fetch status (0 is OK).
package B;

import android.net.Uri;

public class l_2 {
    public final Uri a;
    public final int f;

    public l_2(Uri uri, int status) {
        this.a = uri;
        this.f = status;
    }
}
