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
)
