// Stand-in for the Play review library's log.
package n4;

import android.util.Log;

public final class yb0 {
    public final String tag;

    public yb0(String tag) {
        this.tag = tag;
    }

    public void e(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void b(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
