/*
 * Shows the event check-in screen. The check-in data is read lazily from the fragment arguments
 * and used to build the view model through the injected factory. Once the view model exists, the
 * fragment starts the check-in. After that it only mirrors the station text from the view state.
 * The button leaves the screen through the back-press dispatcher.
 */
package checkin

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import app.util4.BindingArgsFragment
import checkin.EventCheckInViewModel.CheckInViewModelFactory
import databinding.EventCheckInBinding
import onekey.data.routing.IntentClassification.EventCheckIn
import ui.screen.ViewModelHost

class EventCheckInFragment(
    factory: CheckInViewModelFactory,
) : BindingArgsFragment<EventCheckInBinding, EventCheckIn>(),
    ViewModelHost<EventCheckInBinding, EventCheckInViewModel, CheckInViewState> {

    // Reads the check-in information stored in the fragment arguments under the bundle key
    private val eventCheckIn: EventCheckIn by BUNDLE_KEY.let { bundleKey ->
        lazy {
            val arguments = arguments
            val value: Any? = if (arguments != null) {
                // The simple name of EventCheckIn matches none of the listed type names, so lookup
                // always falls to the else branch: first as a Parcelable, then as a Serializable.
                when (EventCheckIn::class.simpleName) {
                    "String" -> arguments.getString(bundleKey.key)
                    "BooleanArray" -> arguments.getBooleanArray(bundleKey.key)
                    "CharArray" -> arguments.getCharArray(bundleKey.key)
                    "ByteArray" -> arguments.getByteArray(bundleKey.key)
                    "Int" -> arguments.getInt(bundleKey.key)
                    "Char" -> arguments.getChar(bundleKey.key)
                    "Long" -> arguments.getLong(bundleKey.key)
                    "DoubleArray" -> arguments.getDoubleArray(bundleKey.key)
                    "Float" -> arguments.getFloat(bundleKey.key)
                    "Short" -> arguments.getShort(bundleKey.key)
                    "IntArray" -> arguments.getIntArray(bundleKey.key)
                    "FloatArray" -> arguments.getFloatArray(bundleKey.key)
                    "Boolean" -> arguments.getBoolean(bundleKey.key)
                    "CharSequence" -> arguments.getCharSequence(bundleKey.key)
                    "Double" -> arguments.getDouble(bundleKey.key)
                    "LongArray" -> arguments.getLongArray(bundleKey.key)
                    else -> arguments.getParcelable<Parcelable>(bundleKey.key) as EventCheckIn?
                        ?: arguments.getSerializable(bundleKey.key)
                }
            } else {
                null
            }
            // If there are no arguments, or nothing under the key is an EventCheckIn, the first
            // read fails here with the key in the message.
            value as? EventCheckIn
                ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

    /**
     * Reading the arguments is deferred until the view model is first needed, because
     * factoryProducer only runs then and it reads eventCheckIn.
     */
    override val viewModel: EventCheckInViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { factory.createViewModel(eventCheckIn) },
    )

    /**
     * Each call submits a new check-in request, so this hook decides how often the server is
     * contacted.
     */
    override fun onViewModelInitialized() {
        viewModel.tryCheckIn()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): EventCheckInBinding {
        // Inflates without attaching and adds the view by hand only when asked to; a null
        // container with attachToRoot set fails at the non-null assertion.
        val view = inflater.inflate(R.layout.event_check_in, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        // missingId always names the next view to look up, so the exception reports the first one
        // absent. For example, with the button and image found but checkInText absent, it reports
        // checkInText.
        var missingId = R.id.checkInButton
        val button = ViewBindings.findChildViewById<Button>(view, R.id.checkInButton)
        if (button != null) {
            missingId = R.id.checkInImage
            // The image and checkInText are only required to exist; neither is stored in the
            // binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.checkInImage) != null) {
                missingId = R.id.checkInText
                if (ViewBindings.findChildViewById<TextView>(view, R.id.checkInText) != null) {
                    missingId = R.id.stationText
                    val stationText = ViewBindings.findChildViewById<TextView>(view, R.id.stationText)
                    if (stationText != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        return EventCheckInBinding(button, stationText, view as ConstraintLayout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun EventCheckInBinding.updateView(viewState: CheckInViewState) {
        stationText.text = viewState.stationText
    }

    override fun EventCheckInBinding.addViewListeners() {
        // Leaving the screen goes through the activity's back-press dispatcher, so any registered
        // back callbacks run first.
        button.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
