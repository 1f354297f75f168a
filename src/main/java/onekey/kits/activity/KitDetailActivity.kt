/*
 * Shows the detail screen for a kit whose Long id comes from the intent extras under BUNDLE_KEY.
 * The id is read lazily, only when initialFragment is first read. A DetailComponent is built from
 * the registry's first KitDetailModule while the activity object is being constructed, so a
 * missing module fails before onCreate.
 */
package onekey.kits.activity

import android.os.Parcelable
import android.view.LayoutInflater
import app.common.text.unsafeLazy
import app.detail.DetailScreenAction
import databinding.ActivityBinding
import slider.DetailComponent
import slider.KitDetailModule
import navigation.ViewEffect
import observers.BaseActivity
import registry.NearbyDevicesRegistry

class KitDetailActivity : BaseActivity<ActivityBinding, Long>() {
    override val bindingFactory: (LayoutInflater) -> ActivityBinding = KitDetailBindingFactory

    private val kitIdLazy: Lazy<Long> =
        unsafeLazy {
            val extras = intent.extras
            // Reads the extra with the getter matching its type name, else as parcelable or serializable
            val value: Any? = if (extras != null) {
                val key = BUNDLE_KEY.key
                // Since Long::class.simpleName is "Long", only getLong runs here.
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
            // This throws only when intent.extras is null.
            value as? Long ?: error("Bundle does not contain key: $BUNDLE_KEY")
        }

    /**
     * first() throws NoSuchElementException when no KitDetailModule is registered.
     */
    private val component: DetailComponent = NearbyDevicesRegistry.modules
        .filterIsInstance<KitDetailModule>()
        .first()
        .createDetailComponent()

    /**
     * Each read builds a new DetailScreenAction from the cached id.
     */
    override val initialFragment: ViewEffect
        get() = DetailScreenAction(
            detailId = kitIdLazy.value
        )
}
