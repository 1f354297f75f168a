package images

/** Uploads an image: [ImageRepo]. */
typealias ImageUploader = ImageRepo
