/*
 * View state for a list entry that carries a name, a description and a selection flag.
 */
package mainscreen

import app.viewmodel.BaseViewModel

interface NamedItem : BaseViewModel.ViewState {
    val isSelected: Boolean
    val name: String
    val description: String
}
