/*
 * Once the surface future resolves, hands the surface to the pipeline's processor under the
 * pipeline lock, so it cannot interleave with frame processing or closing. A failure is only
 * logged, and no surface is set.
 */
package app.camera;

import android.view.Surface;
import futures.ResultCallback;

public final class SurfaceCallback implements ResultCallback<Surface>
{
    public final ProcessingPipeline owner;
    
    public SurfaceCallback(final ProcessingPipeline owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onSuccess(final Surface surface) {
        synchronized (owner.lock) {
            this.owner.processor.setSurface(1, surface);
        }
    }
    
    @Override
    public final void onFailure(final Throwable t) {
        Logs.warn("ProcessingSurfaceTextur", "Failed to extract Listenable<Surface>.", t);
    }
}
