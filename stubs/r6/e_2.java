// Stand-in for the Play review library's review manager: there is no Play Store here, so a (the
// store's review service) is null.
package r6;

import android.content.Context;

import n4.yb0;

public final class e_2 {
    public static final yb0 c = new yb0("ReviewService");
    public final Service a;
    public final String b;

    public e_2(Context context) {
        this.a = null;
        this.b = context.getPackageName();
    }

    /** The Play Store's review service: it runs a request and completes its task. */
    public interface Service {
        void b(Runnable request, u6.k_2 task);
    }
}
