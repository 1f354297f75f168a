package app.camera;

import android.graphics.Bitmap;

/**
 * A frame of the camera, taken from a {@link imaging.FrameSource}: closing it gives its buffer back to the camera.
 */
public interface CameraImage extends ImageProxy {

    @Override
    void close();

    /** The frame's pixels. */
    Bitmap toBitmap();
}
