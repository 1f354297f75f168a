/*
 * Inflates the tracker information form and gives each of its four inputs a focus listener,
 * handing every listener this fragment and the form's binding; the binding's root becomes the
 * fragment's view.
 */
package onekey.addflow.selecttracker

import addtracker.DescriptionFocusListener
import addtracker.ModelNumberFocusListener
import addtracker.SerialNumberFocusListener
import addtracker.ToolNumberFocusListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import trackerbinding.TrackerInformationBinding

/**
 * The tracker's optional information about its item (description, model, tool and serial number): each field
 * writes the flow's item once it loses focus.
 */
class TrackingTagOptionalInformationFragment : Fragment() {
    /**
     * Created lazily on first access and scoped to this fragment, so it outlives each view the
     * fragment builds and ends with the fragment.
     */
    val viewModel: AddFlowSelectViewModel by viewModels()

    /**
     * Inflated with attachToParent false, since the fragment manager adds the returned root to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TrackerInformationBinding.inflate(inflater, container, false).apply {
            descriptionInput.onFocusChangeListener = DescriptionFocusListener(this@TrackingTagOptionalInformationFragment, this)
            modelNumberInput.onFocusChangeListener = ModelNumberFocusListener(this@TrackingTagOptionalInformationFragment, this)
            toolNumberInput.onFocusChangeListener = ToolNumberFocusListener(0, this@TrackingTagOptionalInformationFragment, this)
            serialNumberInput.onFocusChangeListener = SerialNumberFocusListener(0, this@TrackingTagOptionalInformationFragment, this)
        }.root
}
