/*
 * Gives activity and fragment screens one way to reach their context and fragment manager, and to
 * observe LiveData against the right lifecycle, choosing each by the screen's runtime type.
 */
package ui.screen

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.nav.core.AlertsHost
import app.nav.core.ChildFragmentHost
import app.nav.core.ContextHost
import app.nav.core.FragmentHost
import effects.ViewEffect

interface BaseScreen : ChildFragmentHost,
    ContextHost,
    FragmentHost,
    ScreenHost,
    AlertsHost {

    /**
     * Anything that is not an Activity is cast to Fragment, so another type throws a
     * ClassCastException.
     */
    override val screenContext: Context
        get() = (this as? Activity) ?: (this as Fragment).requireContext()

    override val screenFragmentManager: FragmentManager
        get() = ((this as? FragmentActivity)?.supportFragmentManager)
            ?: (this as Fragment).parentFragmentManager

    /**
     * The observer follows screenLifecycleOwner, which for a fragment is its view lifecycle.
     */
    fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        this.observe(screenLifecycleOwner, FunctionObserver(onChanged))
    }

    /** [onChanged] follows [liveData], as [observe] on it does; without it, [liveData] is only kept active. */
    fun <T> observe(liveData: LiveData<T>, onChanged: Observer<T> = Observer { }) = liveData.observe(screenLifecycleOwner, onChanged)

    /**
     * ViewModelHost.init passes every effect from the view model here.
     */
    fun onNewViewEffect(viewEffect: ViewEffect)
}
