package role.selection

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies empty CreationExtras, so creating the ViewModel passes no extra data.
 */
object DefaultExtrasProvider : () -> CreationExtras {

    override fun invoke() = CreationExtras.Empty
}
