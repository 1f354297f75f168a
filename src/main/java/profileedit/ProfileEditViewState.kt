/*
 * Editable text state with cursor, selection, range and size members.
 */
package profileedit

interface ProfileEditViewState {
    fun setSelection(index: Int)
    fun setCursor(index: Int)
    var text: String?
    val start: Int
    val end: Int
    val length: Int
    val count: Int
}
