package app.norvetra

/** Marks the owner as checked when the option at index 1 is chosen. */
class IndexToggleHandler(val owner: NorveTraOwner) : (Int, String) -> Unit {

    /**
     * The label is ignored.
     */
    override fun invoke(index: Int, label: String) {
        // Any index other than 1, including 0 or negative, unchecks.
        val checked = index == 1
        owner.setChecked(checked)
    }
}
