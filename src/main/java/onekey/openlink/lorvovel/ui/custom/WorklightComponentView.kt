/*
 * Card view that inflates a layout with a title, a tappable duration row and a seek bar, then
 * exposes them through properties and listeners. Setting seekBarProgress, seekBarMax,
 * durationResId or controlsEnabled pushes the value straight into the bound child views, so these
 * setters need binding to be assigned first. Taps on the duration row and progress-stopped events
 * from the seek bar are passed to the listener fields, with this view as the first argument.
 */
package onekey.openlink.lorvovel.ui.custom

import databinding.WorklightBinding
import extensions.setEnabledState

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import onekey.shared.ui.SeekBarComponent

class WorklightComponentView(
    context: Context,
    attrs: AttributeSet,
) : CardView(context, attrs) {
    var durationClickListener: ((WorklightComponentView) -> Unit)? = null

    var seekBarProgressStoppedListener: ((WorklightComponentView, Int) -> Unit)? = null

    /**
     * The initial 0 sets only the field; the seek bar is first updated by an explicit assignment.
     */
    var seekBarProgress: Int = 0
        set(value) {
            field = value
            binding.seekBarComponent.seekBarProgress = value
        }

    var seekBarMax: Int = 0
        set(value) {
            field = value
            binding.seekBarComponent.seekBarMax = value
        }

    /**
     * Null is stored but leaves the current duration text unchanged.
     */
    var durationResId: Int? = null
        set(value) {
            field = value
            value?.let { durationResId ->
                binding.tvDuration.setText(context.getString(durationResId))
            }
        }

    /**
     * Disabling stops the duration row from taking clicks and disables its label and the seek bar;
     * the stored listeners are kept.
     */
    var controlsEnabled: Boolean = true
        set(value) {
            field = value

            binding.durationLayout.isClickable = value
            binding.tvDurationLabel.setEnabledState(value)
            binding.seekBarComponent.seekBarEnabled = value
        }

    internal lateinit var binding: WorklightBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.worklight_component_view, this, false)
        addView(view)

        // Looks up every view of the layout, remembering the id of the first one that is missing
        var missingId = R.id.worklightIcon
        // Each failed lookup returns null from the run block while missingId still names that
        // view; the icon and title are checked but not kept.
        val foundBinding = run bind@{
            ViewBindings.findChildViewById<View>(view, R.id.worklightIcon) ?: return@bind null
            missingId = R.id.tvWorklightTitle
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvWorklightTitle) ?: return@bind null
            missingId = R.id.tvDurationLabel
            val tvDurationLabel =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDurationLabel) ?: return@bind null
            missingId = R.id.tvDuration
            val tvDuration =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDuration) ?: return@bind null
            missingId = R.id.seekBarComponent
            val seekBarComponent =
                ViewBindings.findChildViewById<SeekBarComponent>(view, R.id.seekBarComponent) ?: return@bind null
            // This cast runs before the durationLayout lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException first.
            val root = view as ConstraintLayout
            missingId = R.id.durationLayout
            val durationLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.durationLayout) ?: return@bind null
            WorklightBinding(root, tvDurationLabel, tvDuration, seekBarComponent, durationLayout)
        }
        if (foundBinding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = foundBinding

        // Listeners are read when each event fires, so they can be set or replaced after
        // construction, and a null listener ignores the event.
        binding.durationLayout.setOnClickListener { durationClickListener?.invoke(this) }
        binding.seekBarComponent.setSeekBarProgressStoppedListener { _, progress ->
            seekBarProgressStoppedListener?.invoke(this, progress)
        }
    }

    /**
     * Same as assigning durationClickListener directly; passing null clears it.
     */
    fun setOnDurationClickedListener(listener: ((WorklightComponentView) -> Unit)?) {
        durationClickListener = listener
    }

    fun setOnSeekBarProgressStoppedListener(listener: ((WorklightComponentView, Int) -> Unit)?) {
        seekBarProgressStoppedListener = listener
    }
}
