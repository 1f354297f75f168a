/*
 * Builds the screen for one item from a Long id passed in the launching intent's extras, and shows
 * it as a titled detail screen. The id is read lazily, so the extras are only checked when
 * initialFragment is first read. A DeviceState is also built from the registry's first
 * ChangeItemsModule when the activity object is constructed.
 */
package onekey.kits.activity

import android.os.Parcelable
import android.view.LayoutInflater
import app.common.text.unsafeLazy
import app.detail.TitledDetailAction
import databinding.ActivityBinding
import slider.ChangeItemsModule
import slider.DeviceState
import navigation.ViewEffect
import observers.BaseActivity
import registry.NearbyDevicesRegistry

class ChangeItemsActivity : BaseActivity<ActivityBinding, Long>() {
    override val bindingFactory: (LayoutInflater) -> ActivityBinding = ChangeItemsBindingFactory

    private val argumentId: Lazy<Long> =
        unsafeLazy {
            val extras = intent.extras
            // Reads the extra with the getter matching its type name, else as parcelable or serializable
            val value: Any? = if (extras != null) {
                val key = BUNDLE_KEY.key
                // Long::class.simpleName is always "Long", so only the getLong branch ever runs,
                // and the other branches are never reached.
                when (Long::class.simpleName) {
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
                    else -> extras.getParcelable<Parcelable>(key) as Long? ?: extras.getSerializable(key)
                }
            } else {
                null
            }
            // The only way to reach this error is when the intent has no extras at all.
            value as? Long ?: error("Bundle does not contain key: $BUNDLE_KEY")
        }

    /**
     * first() throws NoSuchElementException if no ChangeItemsModule is registered, and this
     * happens during construction, before onCreate.
     */
    private val component: DeviceState = NearbyDevicesRegistry.modules
        .filterIsInstance<ChangeItemsModule>()
        .first()
        .createDeviceState()

    /**
     * A new TitledDetailAction is built on every read, and the first read forces argumentId.
     */
    override val initialFragment: ViewEffect
        get() = TitledDetailAction(
            title = getString(R.string.kit_change_items),
            argumentKey = argumentId.value
        )
}
