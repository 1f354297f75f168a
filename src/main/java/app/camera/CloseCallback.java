/*
 * Closes the image only when the analysis future fails; on success it does nothing and leaves the
 * image open.
 */
package app.camera;

import futures.ResultCallback;

public final class CloseCallback implements ResultCallback<Void> {
    public final CameraImage image;
    
    public CloseCallback(final CameraImage image) {
        this.image = image;
    }
    
    @Override
    public final void onSuccess(final Void result) {
    }
    
    @Override
    public final void onFailure(final Throwable t) {
        this.image.close();
    }
}
