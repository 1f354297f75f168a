package ui.screen

import androidx.viewbinding.ViewBinding

class ViewBindingHolder<T : ViewBinding> {

    /**
     * Volatile so a set or cleared binding is seen across threads.
     */
    @Volatile
    var binding: T? = null

    /** The binding, under the name that the upload detail reads. */
    val value: T? get() = binding

    /** Runs [block] on the binding while there is one. */
    operator fun invoke(block: T.() -> Unit) {
        binding?.block()
    }
}
