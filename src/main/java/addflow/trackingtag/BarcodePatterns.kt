package addflow.trackingtag

object BarcodePatterns{
    /**
     * Exactly 8 letters or digits, e.g. "A1B2C3D4".
     */
    val shortCodePattern = Regex("^[\\da-zA-Z]{8}$")
    /**
     * 9 alphanumerics, an underscore, then 8, e.g. "ABC123456_A1B2C3D4".
     */
    val compositeCodePattern = Regex("^[a-zA-Z\\d]{9}_[a-zA-Z\\d]{8}$")
}

/** The 8-character code printed on a tracking tag. */
val ShortCodePattern: Regex get() = BarcodePatterns.shortCodePattern
