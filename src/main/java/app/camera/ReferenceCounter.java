/*
 * Decrements the owner's reference count under its lock each time a wrapped image closes, and
 * closes the owner once a close has been requested and the count reaches zero.
 */
package app.camera;

public final class ReferenceCounter implements WrappedImage.OnCloseListener
{
    public final RefCountedConfig owner;
    
    public ReferenceCounter(final RefCountedConfig owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClosed(final CameraImage image) {
        final RefCountedConfig owner = this.owner;
        final Object lock = owner.lock;
        synchronized (lock) {
            --owner.refCount;
            // Example: with closePending set and two images out, the first close leaves a count of
            // 1 and the second reaches 0 and closes the owner.
            if (owner.closePending && owner.refCount == 0) {
                owner.close();
            }
        }
    }
}
