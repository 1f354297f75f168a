package imagerequest;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide request options shared by the image views. Once locked, a change is made on a copy, so the
 * shared options stay as they were built.
 */
public class ImageRequestOptions extends BaseRequestOptions<ImageRequestOptions> {

    /** The options that every profile image load starts from, built once. */
    public static ImageRequestOptions sharedOptions;

    @Override
    public ImageRequestOptions lock() {
        return isAutoCloneEnabled() ? super.lock() : autoClone();
    }

    /** Locks a request's own copy before it is applied. */
    public ImageRequestOptions finalizeOptions() {
        return lock();
    }
}
