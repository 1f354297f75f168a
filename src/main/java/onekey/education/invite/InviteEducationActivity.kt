/*
 * Hosts the invite education screen. It finds the one registered InviteEducationComponent and
 * passes that component's factory, with params read from the intent extras, to
 * InviteEducationViewModelFactory. It then shows whatever fragment the view model returns as
 * initial. The params are read lazily, and the first read happens inside the viewModels factory
 * producer when the view model is first created.
 */
package onekey.education.invite

import android.view.LayoutInflater
import androidx.activity.viewModels
import observers.BaseActivity
import databinding.InviteEducationBinding
import slider.NearbyDevicesRegistry
import fragment.ViewEffect
import invite.InviteEducationViewModelFactory
import ui.screen.ViewModelHost

class InviteEducationActivity : BaseActivity<InviteEducationBinding, InviteEducationParams>(),
    ViewModelHost<InviteEducationBinding, InviteEducationViewModel, InviteEducationViewModel.ViewState> {

    /**
     * This runs while the activity is being constructed, and single() throws if there is no
     * InviteEducationComponent in the registry or more than one.
     */
    private val component: InviteEducationViewModel.Factory =
        NearbyDevicesRegistry.components.filterIsInstance<InviteEducationComponent>().single().factory()

    override val bindingFactory: (LayoutInflater) -> InviteEducationBinding
        get() = InviteEducationBinding::inflate

    override val initialFragment: ViewEffect
        get() = viewModel.initialFragment

    /**
     * The cast throws ClassCastException if the component hands back any Factory other than
     * InviteEducationFactoryImpl.
     */
    override val viewModel: InviteEducationViewModel by viewModels(
        factoryProducer = {
            InviteEducationViewModelFactory(
                component as InviteEducationFactoryImpl,
                params,
            )
        },
    )

    override fun onViewModelInitialized() {
    }

    override fun InviteEducationBinding.updateView(viewState: InviteEducationViewModel.ViewState) {
    }

    // Reads the params from the intent extras, picking the getter by the type's simple name.
    private val params: InviteEducationParams by lazy {
        // This is null when the intent was started without extras, and that case falls through to
        // the exception below.
        val extras = intent.extras
        val value: Any? = if (extras != null) {
            val key = BUNDLE_KEY.name
            // InviteEducationParams is a Parcelable data class, so its simple name matches none of
            // the listed names and the lookup goes to the else branch.
            when (InviteEducationParams::class.simpleName) {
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
                else -> extras.getParcelable<InviteEducationParams>(key) ?: extras.getSerializable(key)
            }
        } else {
            null
        }
        // Missing extras, a missing key or a value of some other type all end in
        // IllegalStateException.
        value as? InviteEducationParams
            ?: throw IllegalStateException("Bundle does not contain key: $BUNDLE_KEY")
    }
}
