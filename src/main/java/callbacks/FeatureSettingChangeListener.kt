package callbacks

/**
 * Told by a feature when one of its settings changed, so that the owner (a setup) can send the
 * changed values on to the tool.
 */
interface FeatureSettingChangeListener {
    fun onSettingChanged()
}
