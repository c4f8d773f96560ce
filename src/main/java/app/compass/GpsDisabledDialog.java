/*
 * Shows a title-less dialog whose exit and enable-GPS buttons forward taps to a DialogListener set
 * in the public listener field. The dialog never closes itself, so the listener decides whether to
 * dismiss it.
 */
package app.compass;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.welmero.ifotech.All_village_map.R;

public final class GpsDisabledDialog extends Dialog {

    public DialogListener listener;

    public GpsDisabledDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gps_disabled_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read once into a local so the null check and the call use the same
                // reference; with no listener set, the tap does nothing.
                DialogListener listener = GpsDisabledDialog.this.listener;
                if (listener != null)
                    listener.onDismiss();
            }
        });

        findViewById(R.id.enableGps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogListener listener = GpsDisabledDialog.this.listener;
                if (listener != null)
                    listener.onEnableGps();
            }
        });
    }
}
