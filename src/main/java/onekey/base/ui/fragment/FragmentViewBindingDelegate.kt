/*
 * Hands a fragment one ViewBindingHolder for the fragment's whole life and clears the holder's
 * binding each time one of the fragment's views is destroyed, so that a destroyed view is not held
 * through it.
 */
package onekey.base.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ui.screen.ViewBindingHolder

/**
 * A fragment's binding holder, emptied when the fragment's view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(fragment: Fragment) :
    ReadOnlyProperty<Fragment, ViewBindingHolder<T>> {

    private val holder = ViewBindingHolder<T>()

    init {
        // observeForever keeps watching across every recreated view; when no view exists, the
        // owner is null and no observer is added.
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    holder.binding = null
                }
            })
        }
    }

    /**
     * Every read returns the same holder; only the binding inside it changes.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBindingHolder<T> = holder
}
