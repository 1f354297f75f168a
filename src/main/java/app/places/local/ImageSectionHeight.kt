package app.places.local

/**
 * How tall a transfer education page's image section is ([RenroRioPage.imageSectionHeight]); the page
 * builder (`renrorio/UpdateRenroRioPagesCoroutine.kt`) names these values as `PageLayout.NORMAL`/`TALL`.
 */
enum class ImageSectionHeight { NORMAL, TALL }
