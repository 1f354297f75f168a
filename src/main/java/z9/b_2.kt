package z9

/** uCrop's request (its crop screen's intent `a` and settings `b`), under the name that the image cropper calls it. */
typealias b_2 = com.yalantis.ucrop.UCrop
