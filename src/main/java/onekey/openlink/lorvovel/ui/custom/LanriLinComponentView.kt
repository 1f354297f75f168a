/*
 * Card that draws the events import and sync panel from one EventsState value. Assigning
 * eventsState runs applyState only when the new state differs. applyState copies the state's
 * fields into private observable properties, and each of their change hooks writes one widget.
 * Progress and its label are updated only for Progressing and Syncing states. Button clicks are
 * forwarded to two nullable listeners.
 */
package onekey.openlink.lorvovel.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import databinding.DtwEventsBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class LanriLinComponentView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    internal val binding: DtwEventsBinding

    /**
     * Starts as Initial(""). The delegate's hook does not fire for this starting value, so init
     * calls applyState itself.
     */
    var eventsState: EventsState by EventsStateDelegate(EventsState.Initial(""), this)

    private inner class EventsStateDelegate(initial: EventsState, val view: LanriLinComponentView) :
        ObservableProperty<EventsState>(initial) {
        // The check uses !=, so assigning a state equal to the current one causes no redraw.
        override fun afterChange(property: KProperty<*>, oldValue: EventsState, newValue: EventsState) {
            if (oldValue != newValue) {
                view.applyState(newValue)
            }
        }
    }

    /**
     * None of these widget delegates checks for equality, so every applyState call writes each
     * widget again, even when its value has not changed.
     */
    private inner class DeviceEventsDelegate(val view: LanriLinComponentView) :
        ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            view.binding.events.isEnabled = newValue
        }
    }

    private inner class ClearDataEnabledDelegate(val view: LanriLinComponentView) :
        ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            view.binding.eventsClearDataButton.isEnabled = newValue
        }
    }

    /**
     * GONE instead of INVISIBLE, so the hidden bar takes no layout space.
     */
    private inner class ProgessBarVisibleDelegate(val view: LanriLinComponentView) :
        ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            view.binding.progessBar.visibility =
                if (newValue) View.VISIBLE
                else View.GONE
        }
    }

    private inner class TitleDelegate(val view: LanriLinComponentView) :
        ObservableProperty<String?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            view.binding.title.text = newValue
        }
    }

    private inner class IconResDelegate(val view: LanriLinComponentView) :
        ObservableProperty<Int?>(null) {
        /**
         * A null icon resource falls back to the events_not_imported image.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            if (newValue == null) {
                view.binding.icon.setImageResource(R.drawable.events_not_imported)
            } else {
                view.binding.icon.setImageResource(newValue)
            }
        }
    }

    private inner class ProgressDelegate(val view: LanriLinComponentView) :
        ObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            view.binding.progessBar.progress = newValue
        }
    }

    private inner class ProgressLabelDelegate(val view: LanriLinComponentView) :
        ObservableProperty<String?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            view.binding.progressLabel.text = newValue
        }
    }

    private inner class LastSyncDelegate(val view: LanriLinComponentView) :
        ObservableProperty<String?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            view.binding.lastSync.text = newValue
        }
    }

    private inner class HelperTextDelegate(val view: LanriLinComponentView) :
        ObservableProperty<String?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            view.binding.helperText.text = newValue
        }
    }

    /**
     * These start at false, null or 0 without running their hooks, so the widgets keep their
     * layout defaults until applyState runs in init.
     */
    private var eventsButtonEnabled by DeviceEventsDelegate(this)
    private var clearDataButtonEnabled by ClearDataEnabledDelegate(this)
    private var progressBarVisible by ProgessBarVisibleDelegate(this)
    private var title by TitleDelegate(this)
    private var iconRes by IconResDelegate(this)
    private var progress by ProgressDelegate(this)
    private var progressLabel by ProgressLabelDelegate(this)
    private var lastSync by LastSyncDelegate(this)
    private var helperText by HelperTextDelegate(this)

    var eventsClickListener: ((LanriLinComponentView) -> Unit)? = null
    var clearDataClickListener: ((LanriLinComponentView) -> Unit)? = null

    /**
     * The click handlers read the listeners only at click time, so listeners assigned after
     * construction still take effect.
     */
    init {
        binding = DtwEventsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.eventsClearDataButton.setOnClickListener { clearDataClickListener?.invoke(this) }
        binding.events.setOnClickListener { eventsClickListener?.invoke(this) }
        // This draws the starting state, which the eventsState delegate never reports.
        applyState(eventsState)
    }

    /**
     * A direct call redraws the views without changing eventsState. A later assignment equal to
     * the old eventsState is then skipped, even though the views show another state.
     */
    fun applyState(state: EventsState) {
        eventsButtonEnabled = state.eventsButtonEnabled
        clearDataButtonEnabled = state.clearDataButtonEnabled
        progressBarVisible = state.progressBarVisible
        title = state.title
        lastSync = state.lastSync
        helperText = state.helperText
        iconRes = state.iconRes
        // Other state types do not touch progress or progressLabel, so the bar and label keep the
        // last values a Progressing or Syncing state gave them.
        when (state) {
            is EventsState.Progressing -> {
                progress = state.progress
                progressLabel = state.progressLabel
            }

            is EventsState.Syncing -> {
                progress = state.progress
                progressLabel = state.progressLabel
            }

            else -> {}
        }
    }
}
