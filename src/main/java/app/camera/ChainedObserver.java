/*
 * Forwards every frame callback to the next listener, substituting the stored reference-counted
 * config for the frame source that actually fired.
 */
package app.camera;

import imaging.FrameSource;

public final class ChainedObserver implements FrameSource.Listener {
    public final FrameSource.Listener next;
    public final RefCountedConfig first;
    
    public ChainedObserver(final RefCountedConfig first, final FrameSource.Listener next) {
        this.first = first;
        this.next = next;
    }
    
    @Override
    public final void onFrame(final FrameSource frameSource) {
        final RefCountedConfig first = this.first;
        this.next.onFrame(first);
    }
}
