// Stand-in for the maps SDK's snapshot callback wrapper: it hands the snapshot to the app's callback.
package y4;

import android.graphics.Bitmap;

import capture.ScreenCapture;

public final class h_2 {
    public final ScreenCapture.Callback callback;

    public h_2(ScreenCapture.Callback callback) {
        this.callback = callback;
    }

    public void a(Bitmap snapshot) {
        callback.saveScreenshot(snapshot);
    }
}
