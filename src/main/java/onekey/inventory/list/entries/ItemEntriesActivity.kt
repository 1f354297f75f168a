/*
 * An activity that reads an InventoryItemGroupSummary from its launch extras. It asks the router
 * of a ScreenNavigatorHost taken from the registry's components for the first screen to show. The
 * summary is read lazily, so the extras are first touched when initialFragment is read. A missing
 * or mistyped extra throws IllegalStateException at that point. The layout is inflated to a
 * ConstraintLayout root, which is used for both binding arguments.
 */
package onekey.inventory.list.entries

import N9.H0
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import common.unsafeLazy
import databinding.ItemEntriesBinding
import inventory.entries.InventoryEntriesScreen
import inventory.entries.ScreenNavigatorHost
import observers.BaseActivity
import onekey.inventory.data.InventoryItemGroupSummary
import registry.NearbyDevicesRegistry
import ui.ViewEffect

class ItemEntriesActivity :
    BaseActivity<ItemEntriesBinding, InventoryItemGroupSummary>() {

    /**
     * For this type the simple name is InventoryItemGroupSummary, so only the else branch runs. It
     * tries Parcelable first and falls back to Serializable when that yields null.
     */
    private val groupSummaryLazy: Lazy<InventoryItemGroupSummary> = unsafeLazy {
        val extras = intent.extras
        val value: Any? = if (extras != null) {
            val key = BUNDLE_KEY.key
            // The bundle getter is picked by the simple name of the expected type;
            // other types are read as Parcelable, then as Serializable.
            when (InventoryItemGroupSummary::class.simpleName) {
                "String" -> extras.getString(key)
                "BooleanArray" -> extras.getBooleanArray(key)
                "CharArray" -> extras.getCharArray(key)
                "ByteArray" -> extras.getByteArray(key)
                "Int" -> extras.getInt(key)
                "Char" -> extras.getChar(key)
                "Long" -> extras.getLong(key)
                "DoubleArray" -> extras.getDoubleArray(key)
                "Float" -> extras.getFloat(key)
                "Short" -> extras.getShort(key)
                "IntArray" -> extras.getIntArray(key)
                "FloatArray" -> extras.getFloatArray(key)
                "Boolean" -> extras.getBoolean(key)
                "CharSequence" -> extras.getCharSequence(key)
                "Double" -> extras.getDouble(key)
                "LongArray" -> extras.getLongArray(key)
                else -> (extras.getParcelable<Parcelable>(key) as InventoryItemGroupSummary?)
                    ?: extras.getSerializable(key)
            }
        } else {
            // Having no extras at all ends up as null, which the check below turns into the same
            // missing-key error.
            null
        }
        // The as? also rejects a Serializable of some other type, so an absent value and a
        // wrong-typed value both throw.
        value as? InventoryItemGroupSummary
            ?: throw IllegalStateException("Bundle does not contain key: $BUNDLE_KEY")
    }

    /**
     * Unlike the lazy summary, this is evaluated while the activity object is constructed, so the
     * registry components are read at that moment.
     */
    private val dependencyProvider: InventoryEntriesScreen =
        NearbyDevicesRegistry.components
            .filterIsInstance<ScreenNavigatorHost>()
            .H0()
            .router

    /**
     * The view is inflated without a parent and without attaching. The root is cast to
     * ConstraintLayout and passed as both arguments of the binding.
     */
    override val bindingFactory: (LayoutInflater) -> ItemEntriesBinding = {
        val view = it.inflate(R.layout.item_entries, null, false)
            ?: throw NullPointerException("rootView")
        val layout = view as ConstraintLayout
        ItemEntriesBinding(layout, layout)
    }

    /**
     * Each read asks the router again, passing the same cached summary.
     */
    override val initialFragment: ViewEffect
        get() = dependencyProvider.getInitialFragment(groupSummaryLazy.value)
}
