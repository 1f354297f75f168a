/*
 * Label resources for kickback levels, looked up by the level as index.
 */
package kickback

object KickbackLevelNames {
    @JvmField
    val levelLabelIds = arrayOf(
        R.string.kickback_level_low,
        R.string.kickback_level_medium,
        R.string.kickback_level_high,
        R.string.kickback_level_off

    )
}
