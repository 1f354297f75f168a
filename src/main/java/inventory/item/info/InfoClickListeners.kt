package inventory.item.info

import android.view.View

/** The cycles section's tool usage opens the cycles' info screen. */
class ToolUsageClickListener(private val fragment: ItemInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment.viewModel) { sendViewEffect(navigator.cyclesInfoRoute) }
}

/** The coin cell's chevron opens or closes its more-info dropdown. */
class ToggleInfoClickListener(private val fragment: ItemInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) = with(fragment.viewModel.viewState) { dropdownVisible = !dropdownVisible }
}
