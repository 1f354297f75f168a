package app.navigation2

/**
 * Which Material typography the typography screen (`app.typography.MaterialScreen`) shows: Material 2's styles
 * (h4 to body2) or Material 3's (display, headline, title, label and body). The screen's factory hands it on
 * in the screen's arguments.
 */
enum class MaterialType { TWO, THREE }
