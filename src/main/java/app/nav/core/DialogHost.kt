package app.nav.core

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/** A dialog that can be shown on a [FragmentManager] and exposes its lifecycle */
interface DialogHost : LifecycleOwner {
    /**
     * tag may be null here, but showDialogOnce always passes its alert tag.
     */
    fun show(manager: FragmentManager, tag: String?, requestCode: Int)
    fun dismiss()
}
