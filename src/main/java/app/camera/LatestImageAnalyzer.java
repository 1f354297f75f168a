/*
 * Analyzes at most one image at a time and keeps only the newest image that arrives meanwhile,
 * dropping older ones. analyze either starts a tracked image or parks a newer frame in
 * latestImage. Closing the tracked image runs ResultRunnable on executor2, which clears
 * currentImage and analyzes the parked image. imageLock guards both fields.
 */
package app.camera;

import async.PendingFuture;
import features.Checks;
import futures.FutureUtils;
import imaging.FrameSource;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class LatestImageAnalyzer extends ImageAnalyzerBase {
    public final Object imageLock;
    public final Executor executor2;
    /**
     * Non-null while an image is out for analysis; it is cleared only by the close follow-up in
     * ResultRunnable.
     */
    public TrackedImage currentImage;
    /**
     * Holds at most one waiting image; storing a newer one closes the older one first.
     */
    public CameraImage latestImage;

    public LatestImageAnalyzer(final Executor executor2) {
        this.imageLock = new Object();
        this.executor2 = executor2;
    }

    @Override
    public final CameraImage extractImage(final FrameSource frameSource) {
        return frameSource.getLatestImage();
    }

    @Override
    public final void clearCache() {
        synchronized (this.imageLock) {
            final CameraImage latestImage = this.latestImage;
            if (latestImage != null) {
                latestImage.close();
                this.latestImage = null;
            }
        }
    }

    @Override
    public final void analyze(final CameraImage image) {
        synchronized (this.imageLock) {
            if (!this.enabled) {
                image.close();
                return;
            }
            // While an image is being analyzed, only the newest later image is held back.
            if (this.currentImage != null) {
                // Example: with timestamp 100 in analysis, a frame at 100 or 90 is closed at once,
                // while a frame at 120 replaces any parked frame.
                if (image.getImageInfo().getTimestamp() <= this.currentImage.getImageInfo().getTimestamp()) {
                    image.close();
                }
                else {
                    if (this.latestImage != null) {
                        this.latestImage.close();
                    }
                    this.latestImage = image;
                }
                return;
            }
            this.currentImage = new TrackedImage(image, this);
            final PendingFuture<Void> submitImage = this.submitImage(this.currentImage);
            // If submission fails, CloseCallback closes the tracked image, and its close listener
            // then frees the slot for the next image.
            FutureUtils.addCallback(submitImage, new CloseCallback(this.currentImage), Checks.getMainExecutor());
        }
    }

    public static final class TrackedImage extends WrappedImage
    {
        public final WeakReference<LatestImageAnalyzer> analyzerRef;

        public TrackedImage(final CameraImage image, final LatestImageAnalyzer latestImageAnalyzer) {
            super(image);
            // Held weakly so that a pending image does not keep the analyzer alive.
            this.analyzerRef = new WeakReference<LatestImageAnalyzer>(latestImageAnalyzer);
            this.addOnCloseListener(new ImageCloseListener(this));
        }
    }
}
