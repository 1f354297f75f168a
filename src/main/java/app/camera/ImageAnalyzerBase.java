/*
 * Base for frame listeners that pull an image from each frame source, let a subclass decide
 * whether and when to analyze it, and hand images to an analyzer on its executor. Subclasses
 * supply extractImage, analyze and clearCache. submitImage reads executor and analyzer together
 * under lock and returns a future that has already failed when either one is unset.
 */
package app.camera;

import adapters.FutureAdapters;
import async.PendingFuture;
import errors.AnalyzerNotSetException;
import futures.CompletedFutures;
import imaging.FrameSource;
import java.util.concurrent.Executor;

public abstract class ImageAnalyzerBase implements FrameSource.Listener {
    public Executor executor;
    /**
     * Guards executor and analyzer so that submitImage reads them as a matching pair.
     */
    public final Object lock = new Object();
    public AnalysisUseCase.FrameAnalyzer analyzer;
    /**
     * Starts true; when it is false, LatestImageAnalyzer closes incoming images without analyzing
     * them.
     */
    public boolean enabled;
    public volatile int analysisCount;
    
    public ImageAnalyzerBase() {
        this.enabled = true;
    }
    
    public abstract void clearCache();
    
    @Override
    public final void onFrame(final FrameSource frameSource) {
        try {
            final CameraImage extractImage = this.extractImage(frameSource);
            if (extractImage != null) {
                this.analyze(extractImage);
            }
        }
        catch (IllegalStateException ex) {
            Logs.warn("ImageAnalysisAnalyzer", "Failed to acquire image.", ex);
        }
    }
    
    public abstract void analyze(final CameraImage image);
    
    public final PendingFuture<Void> submitImage(final CameraImage image) {
        Executor executor;
        AnalysisUseCase.FrameAnalyzer analyzer;
        synchronized (lock) {
            executor = this.executor;
            analyzer = this.analyzer;
        }
        // Both must be non-null; the copies taken under the lock are used even if the fields
        // change afterward.
        if (analyzer != null && executor != null) {
            return FutureAdapters.getFuture(new AnalysisDispatcher(this, executor, image, analyzer));
        }
        final Throwable t = new AnalyzerNotSetException("No analyzer or executor currently set.");
        return new CompletedFutures.FailedFuture<Void>(t);
    }
    
    public abstract CameraImage extractImage(final FrameSource frameSource);
}
