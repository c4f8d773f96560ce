/*
 * Handles a back click for one of two activity types, picked by kind: 0 casts the host to
 * DistrictActivity, and any other value casts it to Code_Activity, before calling onBackPressed.
 */
package app.ui;

import android.view.View;

import com.welmero.ifotech.All_village_map.DistrictActivity;
import com.welmero.ifotech.All_village_map.model.Code_Activity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and never changed, so each instance always performs the same cast in
     * onClick.
     */
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity host;

    public ActivityClickListener(final androidx.appcompat.app.AppCompatActivity host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        // A host of the wrong type for its kind fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((DistrictActivity) host).onBackPressed();
                break;
            default:
                ((Code_Activity) host).onBackPressed();
                break;
        }
    }
}
