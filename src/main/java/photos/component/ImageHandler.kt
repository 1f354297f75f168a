package photos.component

import effects.ViewEffect

/** Picking and taking photos: the item detail's view model hands it to its components; the multi-item add opens its picker. */
interface ImageHandler {
    /**
     * The image picker: the photo taken or picked goes to [request] as a file address; Remove image runs [callback],
     * offered only when it is given; a denied permission leads to [origin].
     */
    fun imagePickerEffect(callback: (() -> Unit)?, request: (String?) -> Unit, origin: () -> Unit): ViewEffect
}
