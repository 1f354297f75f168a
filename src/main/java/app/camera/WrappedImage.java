/*
 * Passes every frame call on to the wrapped CameraImage, and on close closes that frame first and
 * then tells each registered close listener, handing it this wrapper. Listeners are added under
 * the wrapper's own lock. Close copies the list under that same lock and calls the listeners
 * outside it.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;
import java.util.ArrayList;
import java.util.List;

/**
 * A frame that hands each call on to the frame that it wraps (CameraX's ForwardingImageProxy); on close, it closes
 * that frame and then tells its close listeners.
 */
public abstract class WrappedImage implements CameraImage {

    public interface OnCloseListener {
        void onClosed(CameraImage image);
    }

    protected final CameraImage image;
    /**
     * Guarded by this instance's monitor. Both addOnCloseListener and the copy in close
     * synchronize on this.
     */
    private final List<OnCloseListener> closeListeners = new ArrayList<>();

    protected WrappedImage(CameraImage image) {
        this.image = image;
    }

    public final synchronized void addOnCloseListener(OnCloseListener listener) {
        closeListeners.add(listener);
    }

    @Override
    public void close() {
        // The inner frame is closed before any listener runs, so a listener, such as a reference
        // count, hears of a frame whose buffer is already given back.
        image.close();
        List<OnCloseListener> listeners;
        synchronized (this) {
            // Listeners then run from the copy with no lock held, so one added while close runs
            // does not disturb this loop.
            listeners = new ArrayList<>(closeListeners);
        }
        for (OnCloseListener listener : listeners) {
            // Each listener receives the wrapper, not the inner frame.
            listener.onClosed(this);
        }
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public Image getImage() {
        return image.getImage();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return image.getPlanes();
    }

    @Override
    public ImageMetadata getImageInfo() {
        return image.getImageInfo();
    }

    @Override
    public Rect getCropRect() {
        return image.getCropRect();
    }

    @Override
    public Bitmap toBitmap() {
        return image.toBitmap();
    }
}
