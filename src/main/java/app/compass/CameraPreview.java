package app.compass;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.welmero.ifotech.All_village_map.Compass.CompassActivity;

import java.util.List;

/**
 * Shows the camera held statically by CompassActivity and starts or stops its preview as the
 * surface changes.
 */
public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public int height;
    public SurfaceHolder holder;
    public Camera.Parameters parameters;
    public int width;

    public CameraPreview(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        holder = getHolder();
        holder.addCallback(this);

        // deprecated setting
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    // Picks the supported size closest to the requested height, preferring one whose
    // aspect ratio matches h / w (the preview is rotated by 90 degrees).
    public final Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        double hDiv = (double) h;
        double wDiv = (double) w;
        double ASPECT_TOLERANCE = 0.1;
        // The target is h / w, but each candidate ratio below is width / height, because the
        // preview is turned 90 degrees. For w=1080 and h=1920 the target is 1.78, which matches a
        // 1920x1080 size.
        double targetRatio = hDiv / wDiv;
        if (sizes == null)
            return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;

        // Try to find an size match aspect ratio and size
        for (Camera.Size size : sizes) {
            double availDiv_w = (double) (size.width);
            double availDiv_h = (double) (size.height);
            double ratio = availDiv_w / availDiv_h;
            // Sizes whose ratio differs from the target by more than 0.1 are skipped in this pass.
            if (!(Math.abs(ratio - targetRatio) <= ASPECT_TOLERANCE))
                continue;
            // The width, which lies along the screen's height once turned, closest to h wins, and
            // because the comparison is strict, ties keep the earlier size.
            if (Math.abs(size.width - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.width - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        try {
            CompassActivity.camera.setPreviewDisplay(holder);
            // This rotation is why the size search compares h / w against width / height.
            CompassActivity.camera.setDisplayOrientation(90);

            // get Camera parameters
            parameters = CompassActivity.camera.getParameters();

            // get list of supported preview sizes
            List<Camera.Size> mSupportedPreviewSizes = parameters.getSupportedPreviewSizes();
            // An empty size list gives null here, and the resulting exception is caught below, so
            // the preview is never started.
            Camera.Size mPreviewSize = getOptimalPreviewSize(mSupportedPreviewSizes, width, height);

            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            CompassActivity.camera.setParameters(parameters);

            CompassActivity.camera.startPreview();
            // This is set only after startPreview has returned without throwing.
            CompassActivity.cameraEnabled = true;

        } catch (Exception e) {
            Log.d("ContentValues", "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // This is cleared first, so it is false even if stopPreview throws, and that exception is
        // ignored.
        CompassActivity.cameraEnabled = false;
        try {
            if (CompassActivity.camera != null)
                CompassActivity.camera.stopPreview();
        } catch (Exception e) {
        }

    }

    /**
     * The preview size is not chosen again here. The display is only re-attached and the preview
     * restarted.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        if (this.holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        CompassActivity.camera.stopPreview();

        try {
            // start preview with new settings
            CompassActivity.camera.setPreviewDisplay(holder);
            CompassActivity.camera.startPreview();

        } catch (Exception e) {
            Log.d("ContentValues", "Error starting camera preview: " + e.getMessage());
        }
    }
}
