/*
 * Shows the stars survey as a dialog-styled fragment whose view model is created lazily from the
 * injected factory. Star ratings go to a StarsSelectedHandler built with this fragment. The send
 * button stores the comments in the view model and emits a yes/no dialog effect whose buttons act
 * on that view model. Contact details that come back as a result go to submitContact. Each state
 * update toggles the comments field and the send button, and dismisses the survey once it is
 * submitted.
 */
package onekey.surveys.networkuser

import alertdialog.DialogButton
import alertdialog.DialogState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import app.results.Results
import com.ralvalia.mymilwaukee.R
import contact2.StarsSelectedHandler
import onekey.surveys.networkuser.StarsNavigation.StarsResults
import onekey.surveys.networkuser.StarsNavigation.StarsResults.SurveyContact
import screen.ViewBindingFragment
import surveyactions.PrimaryButtonAction
import surveyactions.SecondaryButtonAction
import surveybinding.NetworkUserSurveyBinding
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

/**
 * The stars survey: the person picks stars, may add comments, and says whether they want to be
 * contacted; the contact form's details come back here and go with the answer.
 */
class NetworkUserSurveyFragment(
    override val results: Results,
    factory: NetworkUserViewModel.Factory,
) : ViewBindingFragment<NetworkUserSurveyBinding>(),
    ViewModelHost<NetworkUserSurveyBinding, NetworkUserViewModel, NetworkUserViewModel.StarsState>,
    NetworkUserViewModelHolder,
    AcceptsResult<StarsResults<*>> {

    /**
     * Scoped to this fragment's viewModelStore; the injected factory is asked for a provider
     * factory only when the lazy value is first read.
     */
    override val viewModelLazy = createViewModelLazy(NetworkUserViewModel::class, { viewModelStore }, factoryProducer = { factory.create() })

    override val viewModel: NetworkUserViewModel by viewModelLazy

    init {
        // submitContact pairs these details with selectedStars and the stored comments when it
        // builds the answer.
        collectResults {
            collect(SurveyContact.Default) { info -> viewModel.submitContact(info) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies setStyle only before its dialog is created, which happens after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_NoTitleBar)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        NetworkUserSurveyBinding.inflate(inflater, parent, attachToRoot)

    override fun onBindingInitialized() {}

    override fun onViewModelInitialized() {}

    /** Comments and sending open up once stars are picked; a sent answer closes the survey. */
    override fun NetworkUserSurveyBinding.updateView(viewState: NetworkUserViewModel.StarsState) {
        commentsInput.isVisible = viewState.selected
        send.isEnabled = viewState.selected
        // isSubmitted turns true only after the backend reports success, so a failed post leaves
        // the survey open.
        if (viewState.isSubmitted) dismiss()
    }

    override fun NetworkUserSurveyBinding.addViewListeners() {
        val starsSelected = StarsSelectedHandler(this@NetworkUserSurveyFragment)
        // The rating arrives as a Float and toInt truncates it, so 3.5 stars becomes 3.
        stars.setOnRatingBarChangeListener { _, rating, _ -> starsSelected(rating.toInt()) }
        // The comments are kept first; the dialog then asks whether the person wants to be contacted.
        send.setOnClickListener {
            viewModel.comments = commentsInput.text.toString()
            val provider = viewModel.resourceProvider
            viewModel.sendViewEffect(
                DialogState(
                    provider.getString(R.string.survey_contact_title),
                    provider.getString(R.string.survey_contact_message),
                    listOf(
                        DialogButton(provider.getString(R.string.survey_contact_yes), PrimaryButtonAction(viewModel)),
                        DialogButton(provider.getString(R.string.survey_contact_no), SecondaryButtonAction(viewModel)),
                    )
                )
            )
        }
    }
}
