/*
 * Casts the delivered object to j6.a_2 and, for two values of its field a, passes it with the
 * Category activity to appUpdateManager.b; any other value does nothing.
 */
package app.home;

import android.content.IntentSender;

import com.welmero.ifotech.All_village_map.Activity.Category;

public final class CategoryResultCallback implements u6.b_2 {

    public final Category category;

    public CategoryResultCallback(final Category category) {
        this.category = category;
    }

    @Override
    public final void a(final Object updateInfo) {
        final Category c = this.category;
        final j6.a_2 result = (j6.a_2) updateInfo;

        // When a is 2, the call also needs a(j6.c_2.c()) to be non-null; when a is 3, no such
        // check is made. A SendIntentException is only printed, so the callback never throws it.
        if (result.a == 2 && result.a(j6.c_2.c()) != null) {
            try {
                c.appUpdateManager.b(result, c);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (result.a == 3) {
            try {
                c.appUpdateManager.b(result, c);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
