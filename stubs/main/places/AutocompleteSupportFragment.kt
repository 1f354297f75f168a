package com.google.android.libraries.places.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

/**
 * Stand-in for the Places SDK's address search (see `api.Places`): a search field; its search action picks the first
 * place that the stand-in service knows for the text typed, or tells the listener that none was found.
 */
class AutocompleteSupportFragment : Fragment() {
    private var listener: PlaceSelectionListener? = null
    private var field: EditText? = null
    private var text: CharSequence? = null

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
                val found = Places.search(getText().toString()).firstOrNull()
                if (found != null) listener?.onPlaceSelected(found) else listener?.onError(Status(CommonStatusCodes.ERROR, "No place found"))
                true
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        field = null
    }
}
