package profiles

/** A legacy tool's settings to be saved as the profile [name]. */
class ProfileSaveRequest(val name: String) {
    /** What a profile's save names: its name and the tool's modes that take it. */
    class SaveRecord(val name: String?, val modeIndices: List<Int>?)
}
