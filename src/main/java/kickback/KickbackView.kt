package kickback

interface KickbackView {
    /** The label (a string resource) of the kickback control's level. */
    var kickbackControlsValue: Int

    val kickbackLevel: Int
        get() = kickbackControlsValue
    /**
     * Takes a string resource id, such as one from KickbackLevelNames.
     */
    fun setLabelResource(ids: Int) {
        kickbackControlsValue = ids
    }
}
