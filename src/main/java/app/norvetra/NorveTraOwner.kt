package app.norvetra

/** The owner of the cut brake row: holds whether it is selected and takes the user's choice. */
interface NorveTraOwner {
    fun setValue(value: Boolean)

    fun setChecked(checked: Boolean)

    data class State(val selected: Boolean)
}
