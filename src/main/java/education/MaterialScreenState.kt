package education

/** The tool update's step ([STEP_CONNECTING] while the tool link is made) and what went wrong, if anything. */
data class MaterialScreenState(val step: Int, val error: String?) {
    companion object {
        const val STEP_CONNECTING = 2
    }
}
