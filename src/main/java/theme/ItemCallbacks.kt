package theme

/**
 * The ten packed colours of a colour scheme that DivisionMapper.createColorScheme makes: each main colour followed,
 * where it has one, by its faded form.
 */
data class ItemCallbacks(
    val primary: Long,
    val onPrimary: Long,
    val tertiary: Long,
    val tertiaryFaded: Long,
    val secondary: Long,
    val secondaryFaded: Long,
    val surface: Long,
    val onSurface: Long,
    val container: Long,
    val scrim: Long,
)
