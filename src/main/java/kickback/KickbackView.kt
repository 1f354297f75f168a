package kickback

interface KickbackView {
    val kickbackLevel: Int
    /**
     * Takes a string resource id, such as one from KickbackLevelNames.
     */
    fun setLabelResource(ids: Int)
}
