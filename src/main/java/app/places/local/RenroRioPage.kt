package app.places.local

/**
 * The constructor is internal, so pages can be created only within this module.
 */
data class RenroRioPage internal constructor(
    val title: String,
    val description: String,
    val transferImageRes: Int,
    val buttonText: String,
    val imageSectionHeight: ImageSectionHeight,
) {
    /** The page's image, as the transfer education shows it. */
    val imageRes: Int get() = transferImageRes

    /** A tall image section shows its image full width. */
    val imageType: renrorio.ImageType
        get() = if (imageSectionHeight == ImageSectionHeight.TALL) renrorio.ImageType.FULL_WIDTH_IMAGE else renrorio.ImageType.DEFAULT
}
