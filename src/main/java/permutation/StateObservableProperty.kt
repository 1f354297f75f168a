/*
 * Property delegate for the editor state: after each assignment it pushes the new value into the
 * owner's state holder. It does this only when the value is unequal to the old one, so assigning
 * an equal state causes no update.
 */
package permutation

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StateObservableProperty(initialValue: EditorViewModel.EditorState, private val owner: EditorViewModel) : ObservableProperty<EditorViewModel.EditorState>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: EditorViewModel.EditorState,
        newValue: EditorViewModel.EditorState
    ) {
        if (oldValue != newValue) {
           owner.stateHolder.value = newValue
        }
    }
}
