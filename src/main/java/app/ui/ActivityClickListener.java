package app.ui;

import android.view.View;

import com.welmero.ifotech.All_village_map.DistrictActivity;
import com.welmero.ifotech.All_village_map.model.Code_Activity;

/**
 * The kind picks the cast: 0 expects a DistrictActivity, anything else a Code_Activity.
 */
public final class ActivityClickListener extends Object implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity holder;

    public ActivityClickListener(final androidx.appcompat.app.AppCompatActivity fragment, final int nr2) {
        this.kind = nr2;
        this.holder = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // A holder of the wrong type for its kind fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((DistrictActivity) holder).onBackPressed();
                break;
            default:
                ((Code_Activity) holder).onBackPressed();
                break;
        }
    }
}
