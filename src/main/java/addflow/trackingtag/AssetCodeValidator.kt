package addflow.trackingtag

/** The code printed on a tracking tag: 8 letters or digits. */
object AssetCodeValidator {
    val pattern: Regex get() = BarcodePatterns.shortCodePattern
}
