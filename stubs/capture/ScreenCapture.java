// Stand-in for the maps SDK's snapshot callback type.
package capture;

import android.graphics.Bitmap;

public final class ScreenCapture {
    public interface Callback {
        void saveScreenshot(Bitmap bitmap);
    }
}
