package app.camera;

/**
 * The camera's still capture (CameraX's ImageCapture): the listener of a capture is told of its result or its
 * failure, through the wrappers that carry it to the executor it asked for.
 */
public final class CameraImpl {

    private CameraImpl() {
    }

    /** Told how a capture ended. */
    public interface CameraListener {
        void onSuccess(CameraResult result);

        void onError(CameraException error);
    }

    /** What a capture produced. */
    public static final class CameraResult {
    }

    /** A capture's callback, over the listener that it tells. */
    public static final class CameraCallback {
        public final Object listener;

        public CameraCallback(Object listener) {
            this.listener = listener;
        }
    }

    /** Hands a capture's outcome to the listener that asked for it. */
    public static final class CameraCallbackWrapper {
        public final CameraListener delegate;

        public CameraCallbackWrapper(CameraListener delegate) {
            this.delegate = delegate;
        }
    }

    /**
     * Takes a still: the listener hears of it on the executor. A capture that is bound to no camera
     * fails, as the wrapper tells its listener.
     */
    public void takePicture(java.util.concurrent.Executor executor, CameraListener listener) {
        CameraCallbackWrapper wrapper = new CameraCallbackWrapper(listener);
        executor.execute(() -> wrapper.delegate.onError(new CameraException("Not bound to a valid Camera [" + this + "]", null)));
    }
}
