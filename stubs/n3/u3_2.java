// Stand-in for the ads SDK's request converter: it hands the request data on to the loader.
package n3;

import android.content.Context;

public final class u3_2 {
    public static final u3_2 a = new u3_2();

    public e2_2 a(Context context, e2_2 request) {
        return request;
    }
}
