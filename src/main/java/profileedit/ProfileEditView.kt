/*
 * View state: title, optional subtitle and selection index, and a modified flag.
 */
package profileedit

import app.viewmodel.BaseViewModel

interface ProfileEditView : BaseViewModel.ViewState {
    val title: String
    val subtitle: String?
    val selectedIndex: Int?
    val isModified: Boolean
}
