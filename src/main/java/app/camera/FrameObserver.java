/*
 * Passes every frame from the source to its owning pipeline while holding the pipeline lock, so
 * frame processing cannot overlap the pipeline close that takes the same lock.
 */
package app.camera;

import imaging.FrameSource;

public final class FrameObserver implements FrameSource.Listener {
    public final ProcessingPipeline owner;
    
    public FrameObserver(final ProcessingPipeline owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onFrame(final FrameSource frameSource) {
        final ProcessingPipeline owner = this.owner;
        final Object lock = owner.lock;
        synchronized (lock) {
            owner.processFrame(frameSource);
        }
    }
}
