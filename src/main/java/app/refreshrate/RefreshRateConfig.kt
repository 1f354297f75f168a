/*
 * Bundles an enabled flag, a selected index, option labels, optional subtext and two callbacks,
 * and compares, hashes and prints them as one value.
 */
package app.refreshrate

class RefreshRateConfig(
    val isRefreshRateEnabled: Boolean,
    val selected: Int,
    val displayStrings: List<String>,
    val subtext: String?,
    val onHelpClicked: () -> Unit,
    val onItemSelected: (Int, String) -> Unit,
) {

    // The callbacks are not part of equality or the hash code.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a base instance, and a
        // null argument returns false.
        if (javaClass != other?.javaClass) return false

        other as RefreshRateConfig

        if (selected != other.selected) return false
        if (isRefreshRateEnabled != other.isRefreshRateEnabled) return false
        if (displayStrings != other.displayStrings) return false
        if (subtext != other.subtext) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals checks with the usual 31 multiplier, so equal
        // configs hash alike; a null subtext adds 0.
        var result = selected
        result = 31 * result + isRefreshRateEnabled.hashCode()
        result = 31 * result + displayStrings.hashCode()
        result = 31 * result + (subtext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Unlike equals, the text includes both callbacks.
        return "RefreshRateConfig(isRefreshRateEnabled=" + isRefreshRateEnabled + ", selected=" + selected +
            ", displayStrings=" + displayStrings + ", subtext=" + subtext + ", onHelpClicked=" + onHelpClicked +
            ", onItemSelected=" + onItemSelected + ")"
    }
}
