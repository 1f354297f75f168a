package com.google.android.libraries.places.widget

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

/**
 * Stand-in for the Places SDK's address search (see `api.Places`): a search field; its search action looks the text
 * up with the phone's geocoder and picks the first address found, or tells the listener that none was found.
 */
class AutocompleteSupportFragment : Fragment() {
    private var listener: PlaceSelectionListener? = null
    private var field: EditText? = null
    private var text: CharSequence? = null

    /** The phone's geocoder, which finds the addresses (Robolectric's shadow of it in the tests). */
    val geocoder by lazy { Geocoder(requireContext()) }

    fun setPlaceFields(fields: List<Place.Field>) {}

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener) {
        this.listener = listener
    }

    fun setText(text: CharSequence?) {
        this.text = text
        field?.setText(text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply {
            field = this
            setText(text)
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            isSingleLine = true
            setOnEditorActionListener { _, _, _ ->
                search(getText().toString())
                true
            }
        }

    /** Looks [query] up off the main thread; the listener hears of the first address on the main thread. */
    @Suppress("DEPRECATION")
    private fun search(query: String) {
        val main = Handler(Looper.getMainLooper())
        val found = { addresses: List<Address>? ->
            val place = addresses?.firstOrNull()?.let { Place(it.featureName, it.getAddressLine(0), LatLng(it.latitude, it.longitude)) }
            main.post { if (place != null) listener?.onPlaceSelected(place) else listener?.onError(Status(CommonStatusCodes.ERROR, "No place found")) }
        }
        if (!Geocoder.isPresent()) found(null)
        else if (Build.VERSION.SDK_INT >= 33) geocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) { found(addresses) }
            override fun onError(errorMessage: String?) { found(null) }
        })
        else Thread { found(runCatching { geocoder.getFromLocationName(query, 1) }.getOrNull()) }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        field = null
    }
}
