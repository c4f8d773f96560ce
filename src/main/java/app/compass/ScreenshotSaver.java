package app.compass;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import capture.ScreenCapture;

import com.welmero.ifotech.All_village_map.Compass.CompassActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Combines a camera bitmap with the window's drawn content and saves them to one PNG.
 */
public final class ScreenshotSaver implements ScreenCapture.Callback {

    public final CompassActivity activity;
    public Bitmap bitmap;
    public String savePath;

    public ScreenshotSaver(CompassActivity activity) {
        this.activity = activity;
    }

    // Save the screenshot to external storage, drawing the window content over the given bitmap.
    public final void saveScreenshot(Bitmap bitmap) {
        this.bitmap = bitmap;
        // mkdir creates only the last directory level under the external storage root.
        savePath = Environment.getExternalStorageDirectory().getPath() + "/CompassScreenshots/";
        try {
            File dir = new File(savePath);
            if (!dir.exists())
                dir.mkdir();
            // The name holds the current time in milliseconds, so two saves in the same
            // millisecond share a file.
            File file = new File(savePath + "Screenshot_" + System.currentTimeMillis() + ".png");

            View screenshot = activity.getWindow().getDecorView();
            screenshot.buildDrawingCache();

            Bitmap combined = Bitmap.createBitmap(activity.getWindowManager().getDefaultDisplay().getWidth(),
                    activity.getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combined);

            // The camera image starts 280 pixels down, and the window content drawn next covers it
            // wherever that content is opaque.
            canvas.drawBitmap(this.bitmap, 0f, 280, null);
            canvas.drawBitmap(screenshot.getDrawingCache(), new Matrix(), null);

            // The file is opened only once the image is drawn, so a failure above leaves no file,
            // and it is closed whatever happens while it is written.
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                combined.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }
            Toast.makeText(activity, "Screenshot Saved at " + savePath, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure is only printed, and no toast is shown.
            e.printStackTrace();
        }
    }
}
