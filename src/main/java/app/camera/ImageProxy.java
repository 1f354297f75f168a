/*
 * Exposes an image's format, size, planes, crop rectangle and metadata; extending AutoCloseable
 * lets holders release it with try-with-resources.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    
    int getFormat();
    
    Image getImage();

    int getWidth();

    int getHeight();

    @SuppressLint("ArrayReturn")
    PlaneProxy[] getPlanes();

    ImageMetadata getImageInfo();

    Rect getCropRect();

    interface PlaneProxy {

    }
}
