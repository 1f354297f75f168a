/*
 * Hosts the place screen: it inflates PlaceBinding, builds a PlaceViewModel from a factory found
 * in NearbyDevicesRegistry plus launch parameters read from the intent, and asks the view model
 * which fragment to show first. The registry lookup runs when the activity is constructed. The
 * intent is read only when params or the view model is first used. Back presses reach the view
 * model only while something observes its backPressed data.
 */
package onekey.places.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import databinding.PlaceBinding
import effects.ViewEffect
import observers.BaseActivity
import registry.NearbyDevicesRegistry
import ui.screen.ViewModelHost
import source.ViewModelSource

class PlaceActivity :
    BaseActivity<PlaceBinding, PlaceActivityParams>(),
    ViewModelHost<PlaceBinding, PlaceViewModel, PlaceViewModel.ViewState> {
    // Taken from the single registered component that serves this screen
    private val viewModelFactory: PlaceViewModel.Factory =
        NearbyDevicesRegistry.components
            .filterIsInstance<PlaceActivityComponent>()
            .single()
            .placeViewModelFactory()

    override val bindingFactory: (LayoutInflater) -> PlaceBinding = PlaceBinding::inflate

    // Launch parameters read from the intent extras stored under BUNDLE_KEY
    private val params: PlaceActivityParams by lazy {
        val extras = intent.extras
        val value: Any? = if (extras != null) {
            val key = BUNDLE_KEY.key
            // PlaceActivityParams::class.simpleName is "PlaceActivityParams", so no primitive or
            // array branch matches and the value comes from getParcelable, falling back to
            // getSerializable.
            when (PlaceActivityParams::class.simpleName) {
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
                else -> extras.getParcelable<PlaceActivityParams>(key) ?: extras.getSerializable(key)
            }
        } else {
            null
        }
        // A missing bundle, a missing key and a value of another type all end in the
        // IllegalStateException.
        value as? PlaceActivityParams
            ?: throw IllegalStateException("Bundle does not contain key: $BUNDLE_KEY")
    }

    val viewModelProvider: Lazy<PlaceViewModel> = viewModels {
        // The cast requires the registered component to supply a DefaultFactory; any other Factory
        // implementation throws ClassCastException here.
        ViewModelSource(viewModelFactory as DefaultFactory, params)
    }
    override val viewModel: PlaceViewModel by viewModelProvider
    override val initialFragment: ViewEffect get() = viewModel.getInitialFragment()

    override fun onBackPressed() {
        // The view model handles the press only while an observer is attached to backPressed;
        // otherwise the dispatcher runs the default back behaviour.
        if (viewModel.backPressed.hasActiveObservers()) {
            viewModel.onBackPressed()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewModelInitialized() {
    }
}
