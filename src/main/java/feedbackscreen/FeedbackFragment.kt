package feedbackscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.extension.view.onTextChanged
import databinding.FeedbackBinding
import feedback.FeedbackViewModel
import kotlinx.coroutines.launch
import onekey.settings.feedback.FeedbackParams
import screen.ArgScreen
import ui.screen.ViewModelHost

/**
 * The app's feedback: a text and its send button, shown over the screen that opened it, which it
 * leaves once the feedback is sent. Made through the host's fragment factory.
 */
class FeedbackFragment(
    factory: ViewModelProvider.Factory,
) : ArgScreen<FeedbackBinding, FeedbackParams>(),
    ViewModelHost<FeedbackBinding, FeedbackViewModel, FeedbackViewModel.SubmitState> {

    override val viewModel: FeedbackViewModel by createViewModelLazy(FeedbackViewModel::class, { viewModelStore }, factoryProducer = { factory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_NoTitleBar)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FeedbackBinding {
        val view = inflater.inflate(R.layout.feedback, parent, false) as LinearLayout
        if (attachToRoot) parent!!.addView(view)
        return FeedbackBinding(view, view.findViewById<EditText>(R.id.feedback_text)!!, view.findViewById<Button>(R.id.send)!!)
    }

    override fun onBindingInitialized() {}

    override fun onViewModelInitialized() {}

    override fun FeedbackBinding.updateView(viewState: FeedbackViewModel.SubmitState) {
        send.isEnabled = !viewState.isSubmitting
        if (viewState.isSubmitted) dismiss()
    }

    override fun FeedbackBinding.addViewListeners() {
        feedbackText.onTextChanged { viewModel.feedbackText = it.toString() }
        send.setOnClickListener { viewModel.launch { viewModel.sendFeedback() } }
    }
}
