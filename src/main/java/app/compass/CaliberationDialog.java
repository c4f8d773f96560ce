/*
 * Shows a calibration notice with an OK button and a "don't show" button. The second button stores
 * false under "caliberation_shown" in the shared preferences file, and the button is hidden on
 * later creations. Settings are opened in onCreate, so the settings field is null until the dialog
 * has been built.
 */
package app.compass;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welmero.ifotech.All_village_map.R;

public final class CaliberationDialog extends Dialog {

    public Context context;
    public PreferencesStore settings;

    public CaliberationDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.caliberation_dialog);
        // A transparent window leaves only the layout's own background
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        settings = new PreferencesStore(context);

        TextView okBtn = (TextView) findViewById(R.id.btn_ok);
        final TextView neverShowBtn = (TextView) findViewById(R.id.btn_dont_show);

        // An unset key reads as true, so the button is shown until it has been tapped once.
        if (settings.prefs.getBoolean("caliberation_shown", true))
            neverShowBtn.setVisibility(View.VISIBLE);
        else
            neverShowBtn.setVisibility(View.GONE);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        neverShowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared editor stages the flag; apply writes it to disk in the background
                // while the dialog closes at once.
                settings.editor.putBoolean("caliberation_shown", false);
                settings.editor.apply();
                dismiss();
            }
        });
    }
}
