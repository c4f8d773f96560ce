// Stand-in for the ads SDK's flag set: I7 says whether app-open ads load in the background.
package n4;

import android.content.Context;

public final class gq {
    public static final up I7 = new up(false);

    public static void c(Context context) {
    }
}
