package renrorio

/** How a transfer education page shows its image: fitted with a margin, or cropped across the page's full width. */
enum class ImageType { DEFAULT, FULL_WIDTH_IMAGE }
