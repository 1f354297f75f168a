/*
 * Header with three filter buttons that holds the chosen NearbyFilterType, marks the matching
 * button as selected and reports changes through changeListener. Clicks go through changeFilter,
 * which stores the new type and notifies only when it differs from the old one. Assigning
 * currentNearbyFilterType directly updates neither the buttons nor the listener, so such callers
 * must follow with updateSelection or notifyFilterChanged.
 */
package onekey.nearby.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import bindingutils.bindingInitializer
import databinding.NearbyFilterHeaderBinding
import nearbyapi.NearbyFilterListener
import nearbymodel.NearbyFilterType

class NearbyFilterHeaderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding by bindingInitializer {
        NearbyFilterHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    internal var changeListener: ((NearbyFilterType) -> Unit)? = null
    var currentNearbyFilterType = NearbyFilterType.ALL

    // Not stored; always reads as null.
    var listener: NearbyFilterListener?
        get() = null
        set(value) {}

    init {
        binding.oneKey.setOnClickListener { changeFilter(NearbyFilterType.ONE_KEY) }
        binding.trackers.setOnClickListener { changeFilter(NearbyFilterType.EQUIPMENT_TRACKER) }
        binding.all.setOnClickListener { changeFilter(NearbyFilterType.ALL) }

        // currentNearbyFilterType is already ALL when this runs, so the all button starts
        // selected.
        updateSelection()
    }

    /**
     * Invokes the listener, if one is set, before refreshing the buttons; it does not check
     * whether the type actually changed.
     */
    fun notifyFilterChanged() {
        changeListener?.invoke(currentNearbyFilterType)
        updateSelection()
    }

    fun updateSelection() {
        binding.oneKey.isSelected = currentNearbyFilterType == NearbyFilterType.ONE_KEY
        binding.trackers.isSelected = currentNearbyFilterType == NearbyFilterType.EQUIPMENT_TRACKER
        binding.all.isSelected = currentNearbyFilterType == NearbyFilterType.ALL
    }

    private fun changeFilter(type: NearbyFilterType) {
        // also assigns the new type but yields the old one; for example, tapping ALL while ALL is
        // current stores ALL again and skips the notification.
        if (type != currentNearbyFilterType.also { currentNearbyFilterType = type }) {
            notifyFilterChanged()
        }
    }

}
