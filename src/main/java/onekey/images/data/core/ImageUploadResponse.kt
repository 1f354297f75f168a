package onekey.images.data.core

/** The backend's answer to an image upload. */
typealias ImageUploadResponse = images.UploadedImage
