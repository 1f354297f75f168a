/*
 * Renders a battery status card: init inflates the layout, resolves each required child into a
 * BatteryComponentBinding, and the observable properties then push changes into those views.
 * Assigning batterySummary drives the main path. A non-null summary goes through updateSummary,
 * which either falls back to showEmptyState or fills the model image and text, the four-bar fuel
 * gauge and the state line; null goes straight to showEmptyState. modelNumber and dividerVisible
 * update their own views, and modelNumber is also read whenever a summary redraws the model text.
 */
package onekey.openlink.lorvovel.ui.custom

import battery.ChargeState
import resources.ColorResolver
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ViewLookup
import databinding.BatteryComponentBinding
import kotlin.properties.Delegates
import onekey.openlink.data.BatterySummary
import views.applyStatus

/**
 * 电池信息组件
 */
class BatteryComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Filled once at the end of init; every observer and setter below writes to the child views
     * through it.
     */
    private lateinit var binding: BatteryComponentBinding

    /**
     * Only a change in value acts: reassigning an equal summary, or null while already null,
     * redraws nothing. Until the first non-null assignment or an explicit showEmptyState call, the
     * views keep their layout defaults.
     */
    var batterySummary: BatterySummary? by Delegates.observable(null) { _, oldSummary, newSummary ->
        if (oldSummary != newSummary) {
            newSummary?.let { updateSummary(it) } ?: run {
                showEmptyState()
            }
        }
    }

    /**
     * The text is chosen from the current summary's charge-state ordinal. With 1 or 3 the model is
     * formatted into the secondary-battery string, and a null model becomes an empty string. Any
     * other ordinal, or no summary, shows the no-battery string. Text color stays as the last
     * summary update set it.
     */
    var modelNumber: String? by Delegates.observable(null) { _, oldModel, newModel ->
        if (oldModel != newModel) {
            // 根据充电状态设置型号文本
            binding.tvModelNumber.text = when (batterySummary?.chargeState()?.ordinal) {
                1, 3 -> context.getString(R.string.battery_backup_secondary_battery, newModel ?: "")
                else -> context.getString(R.string.battery_backup_no_battery)
            }
        }
    }

    /**
     * The initial false is never applied, so the divider keeps its layout visibility until this is
     * first set to true.
     */
    var dividerVisible: Boolean by Delegates.observable(false) { _, oldVisible, newVisible ->
        if (oldVisible != newVisible) {
            // 设置分隔线可见性
            binding.divider.applyStatus(visible = newVisible)
        }
    }

    init {
        // Inflated without attaching and then added explicitly, so the layout root becomes a child
        // of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.battery_component, this, false)
        addView(view)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout

        // 布局中缺少必需的子视图时抛出
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup fails fast through missingView, whose message carries the resource name of
        // the absent id; a child of the wrong type fails the cast instead.
        val divider = ViewLookup.findChildViewById(view, R.id.divider) ?: missingView(R.id.divider)
        val fuelBar1 = ViewLookup.findChildViewById(view, R.id.fuelBar1) as CardView?
            ?: missingView(R.id.fuelBar1)
        val fuelBar2 = ViewLookup.findChildViewById(view, R.id.fuelBar2) as CardView?
            ?: missingView(R.id.fuelBar2)
        val fuelBar3 = ViewLookup.findChildViewById(view, R.id.fuelBar3) as CardView?
            ?: missingView(R.id.fuelBar3)
        val fuelBar4 = ViewLookup.findChildViewById(view, R.id.fuelBar4) as CardView?
            ?: missingView(R.id.fuelBar4)
        val fuelGauge = ViewLookup.findChildViewById(view, R.id.fuelGauge) as LinearLayout?
            ?: missingView(R.id.fuelGauge)
        val ivBattery = ViewLookup.findChildViewById(view, R.id.ivBattery) as AppCompatImageView?
            ?: missingView(R.id.ivBattery)
        val tvBatteryState = ViewLookup.findChildViewById(view, R.id.tvBatteryState) as AppCompatTextView?
            ?: missingView(R.id.tvBatteryState)
        val tvModelNumber = ViewLookup.findChildViewById(view, R.id.tvModelNumber) as AppCompatTextView?
            ?: missingView(R.id.tvModelNumber)

        binding = BatteryComponentBinding(
            root,
            divider,
            fuelBar1,
            fuelBar2,
            fuelBar3,
            fuelBar4,
            fuelGauge,
            ivBattery,
            tvBatteryState,
            tvModelNumber,
        )
    }

    /**
     * Charge-state ordinal 2 is drawn as the empty state. Every other ordinal fills the model,
     * gauge and state text, which also re-shows the gauge and state views that showEmptyState hid.
     */
    private fun updateSummary(summary: BatterySummary) {
        when (summary.chargeState().ordinal) {
            2 -> showEmptyState()
            else -> {
                setBatteryModel(summary = summary)
                setFuelGauge(summary = summary)
                setBatteryState(summary = summary)
            }
        }
    }

    /**
     * A BatterySummary.Known gets the shield drawable and any other subtype the ror drawable. The
     * model text is rebuilt from the current modelNumber in the default icon color, undoing the
     * warning color of the empty state.
     */
    private fun setBatteryModel(summary: BatterySummary) {
        binding.ivBattery.run {
            setImageDrawable(
                ColorResolver.createDrawable(
                    if (summary is BatterySummary.Known) {
                        R.drawable.ic_battery_chip_runtime_shield_fill24
                    } else {
                        R.drawable.ic_battery_chip_runtime_ror_fill24
                    },
                    this@BatteryComponentView.context,
                ),
            )
        }

        binding.tvModelNumber.run {
            setTextColor(this@BatteryComponentView.context.getColor(R.color.icon_default))
            text = this@BatteryComponentView.context.getString(
                R.string.battery_backup_secondary_battery,
                modelNumber ?: "",
            )
        }
    }

    /**
     * Cases are checked in priority order: an alert wins over the BOTH charge state, which wins
     * over a zero remaining count. Otherwise the plural resource gets the count as both quantity
     * and format argument, e.g. remainingCount 3 selects the plural form for 3 and formats 3 into
     * it.
     */
    private fun setBatteryState(summary: BatterySummary) {
        binding.tvBatteryState.applyStatus(visible = true)
        val batteryInfo = when {
            summary.hasAlert() -> context.getString(
                R.string.a_shutdown_soft_shutdown30_seconds,
            )
            summary.chargeState() == ChargeState.BOTH -> context.getString(
                R.string.a_no_bat_bat_let,
            )
            summary.remainingCount() == 0 -> context.getString(
                R.string.bat_tooltip_noremove_nocharge,
            )
            else -> context.resources.getQuantityString(
                R.plurals.N_bat_no_remove_charge,
                summary.remainingCount(),
                summary.remainingCount(),
            )
        }
        binding.tvBatteryState.text = batteryInfo
    }

    /**
     * Fuel-level ordinal n lights bars 1..n with icon_on_enabled and greys the rest with
     * bg_visual_inactive, filling from fuelBar1 upward. For example, ordinal 2 lights fuelBar1 and
     * fuelBar2 and greys fuelBar3 and fuelBar4. An ordinal outside 0..4 leaves every bar color as
     * it was.
     */
    private fun setFuelGauge(summary: BatterySummary) {
        binding.fuelGauge.applyStatus(visible = true)
        binding.run {
            summary.fuelLevel().run {
                // 按电量档位点亮对应数量的格子
                when (ordinal) {
                    0 -> {
                        fuelBar4.setCardBackgroundColor(context.getColor(R.color.bg_visual_inactive))
                        fuelBar3.setCardBackgroundColor(context.getColor(R.color.bg_visual_inactive))
                        fuelBar2.setCardBackgroundColor(context.getColor(R.color.bg_visual_inactive))
                        fuelBar1.setCardBackgroundColor(context.getColor(R.color.bg_visual_inactive))
                    }
                    1 -> {
                        fuelBar4.setCardBackgroundColor(context.getColor(R.color.bg_visual_inactive))
                        fuelBar3.setCardBackgroundColor(context.getColor(R.color.bg_visual_inactive))
                        fuelBar2.setCardBackgroundColor(context.getColor(R.color.bg_visual_inactive))
                        fuelBar1.setCardBackgroundColor(context.getColor(R.color.icon_on_enabled))
                    }
                    2 -> {
                        fuelBar4.setCardBackgroundColor(context.getColor(R.color.bg_visual_inactive))
                        fuelBar3.setCardBackgroundColor(context.getColor(R.color.bg_visual_inactive))
                        fuelBar2.setCardBackgroundColor(context.getColor(R.color.icon_on_enabled))
                        fuelBar1.setCardBackgroundColor(context.getColor(R.color.icon_on_enabled))
                    }
                    3 -> {
                        fuelBar4.setCardBackgroundColor(context.getColor(R.color.bg_visual_inactive))
                        fuelBar3.setCardBackgroundColor(context.getColor(R.color.icon_on_enabled))
                        fuelBar2.setCardBackgroundColor(context.getColor(R.color.icon_on_enabled))
                        fuelBar1.setCardBackgroundColor(context.getColor(R.color.icon_on_enabled))
                    }
                    4 -> {
                        fuelBar4.setCardBackgroundColor(context.getColor(R.color.icon_on_enabled))
                        fuelBar3.setCardBackgroundColor(context.getColor(R.color.icon_on_enabled))
                        fuelBar2.setCardBackgroundColor(context.getColor(R.color.icon_on_enabled))
                        fuelBar1.setCardBackgroundColor(context.getColor(R.color.icon_on_enabled))
                    }
                }
            }
        }
    }

    /**
     * Public so callers can force the no-battery look; it is also reached from a null summary or
     * charge-state ordinal 2. It swaps in the disabled drawable and warning-colored no-battery
     * text, then hides the gauge and state line, which only setFuelGauge and setBatteryState show
     * again.
     */
    fun showEmptyState() {
        binding.ivBattery.run {
            setImageDrawable(
                ColorResolver.createDrawable(
                    R.drawable.ic_battery_chip_runtime_ror_dis_fill24,
                    this@BatteryComponentView.context,
                ),
            )
        }

        binding.tvModelNumber.run {
            setTextColor(this@BatteryComponentView.context.getColor(R.color.text_warning))
            text = this@BatteryComponentView.context.getString(R.string.battery_backup_no_battery)
        }

        binding.fuelGauge.applyStatus(visible = false)
        binding.tvBatteryState.applyStatus(visible = false)
    }
}
