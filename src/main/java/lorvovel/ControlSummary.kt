package lorvovel

import androidx.recyclerview.widget.DiffUtil

/** A control's summary: a row of the summaries' list ([LorvoVelFragment.ItemViewHolder]), which a tap hands to the view model. */
class ControlSummary {

    /** Each summary is its own row. */
    object Diff : DiffUtil.ItemCallback<ControlSummary>() {
        override fun areItemsTheSame(oldItem: ControlSummary, newItem: ControlSummary) = oldItem === newItem
        override fun areContentsTheSame(oldItem: ControlSummary, newItem: ControlSummary) = oldItem === newItem
    }
}
