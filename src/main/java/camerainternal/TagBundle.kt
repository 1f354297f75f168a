package camerainternal

/** The tags that a capture request carried, kept with the image that it produced (CameraX's TagBundle). */
class TagBundle
