/*
 * A card with a title and a list that collapses by sliding the card up. Tapping the title flips
 * `expanded`, whose getter reads whether the list is visible. Each change runs a 100 ms
 * translationY animation, swaps the arrow icon and calls the one registered listener. Setting
 * `contentAdapter` measures every row to get `collapsedOffset`, so it must be set before the panel
 * is toggled. Until then the offset is 0 and nothing moves.
 */
package onekey.openlink.toolcontrol.ui.custom

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Adapter
import android.widget.BaseAdapter
import androidx.cardview.widget.CardView
import databinding.Gen3TcSetupExpansionPanelBinding
import onekey.openlink.toolcontrol.ui.R
import resourceutil.ColorResolver
import widgetsupport.CollapseEndListener
import widgetsupport.ExpandEndListener

class Gen3TCSetupExpansionPanel(context: Context, attrs: AttributeSet): CardView(context, attrs) {

    /**
     * Assigned in init, before any property setter can use it.
     */
    internal lateinit var binding: Gen3TcSetupExpansionPanelBinding
    private var expansionListener: ((Gen3TCSetupExpansionPanel, Boolean) -> Unit)? = null
    /**
     * Distance in pixels that the card moves up when collapsed.
     */
    private var collapsedOffset = 0f

    /**
     * The setter compares against the backing field, while reads go by the list's visibility.
     */
    var expanded = false
        get() = binding.lvContent.visibility == View.VISIBLE
        set(value) {
            if(field != value) {
                field = value

                if (value) {
                    // Expanding slides the card from its collapsed position back to 0.
                    ObjectAnimator.ofFloat(this, "translationY", -collapsedOffset, 0f).apply {
                        addListener(ExpandEndListener(this@Gen3TCSetupExpansionPanel))
                        duration = 100L
                        start()
                    }
                }else {
                    ObjectAnimator.ofFloat(this, "translationY", 0f, -collapsedOffset).apply {
                        addListener(CollapseEndListener(this@Gen3TCSetupExpansionPanel))
                        duration = 100L
                        start()
                    }
                }

                // If no drawable is found, the current icon is left as it is.
                val drawable = ColorResolver.getDrawable(if(value) R.drawable.ic_arrow_drop_up_24dp else R.drawable.ic_arrow_drop_down_24dp,context)?.apply {
                    setTint(ColorResolver.getColor(R.color.colorAccent,context))
                }

                if (drawable != null) {
                    binding.ivExpand.setImageDrawable(drawable)
                }

                expansionListener?.invoke(this@Gen3TCSetupExpansionPanel, value)
            }
        }

    var selectedSetupIndex: Int? = null
        set(value) {
            field = value
            if(value != null) {
                // The index has to fall within the adapter's rows.
                binding.lvContent.setItemChecked(value, true)
            }else {
                binding.lvContent.clearChoices()
            }
            // Makes the rows redraw so they show the new checked state.
            contentAdapter?.notifyDataSetChanged()
        }

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var contentAdapter: BaseAdapter? = null
        set(value) {
            field = value
            binding.lvContent.adapter = contentAdapter
            binding.lvContent.divider = null

            // The title is measured only to get its height.
            binding.tvTitle.measure(-1, -2)
            val titleHeight = binding.tvTitle.measuredHeight.toFloat()

            // Height of all list rows plus padding, minus the title: the distance the panel slides
            var heightDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
            // Each row is built fresh with no recycled view and measured without limits. Although
            // named `heightDp`, the sum is in pixels. At density 2: 16 dp is 32 px, plus three 48
            // px rows gives 176, and with a 40 px title the offset is 136.
            val adapter: Adapter? = field
            if (adapter != null) {
                for (i in 0 until adapter.count) {
                    val item = adapter.getView(i, null, binding.lvContent)
                    item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    heightDp += item.measuredHeight.toFloat()
                }
            }

            collapsedOffset = heightDp - titleHeight
        }

    init {
        // Must come before the listeners, which read the binding.
        binding = Gen3TcSetupExpansionPanelBinding.inflate(LayoutInflater.from(context), this, true)

        binding.llTitle.setOnClickListener {
            expanded = !expanded
        }

        binding.tvTitle.setOnClickListener {
            expanded = !expanded
        }
    }

    /**
     * Only one listener is kept, and a new one replaces the old.
     */
    fun setOnExpansionPanelExpandedChangeListener(listener: (Gen3TCSetupExpansionPanel, Boolean) -> Unit) {
        expansionListener = listener
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
