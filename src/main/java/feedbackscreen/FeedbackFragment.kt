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
import app.ui.listeners.ItemClickHandler
import databinding.FeedbackBinding
import feedback.FeedbackViewModel
import onekey.settings.feedback.FeedbackParams
import screen.ArgScreen
import ui.screen.ViewModelHost

/**
 * The feedback (on the app, or on a tool's product, as its arguments say): a text and its send
 * button, whose click goes through the dispatcher ItemClickHandler; shown over the
 * screen that opened it, which it leaves once the feedback is sent. Made through the host's
 * fragment factory.
 */
class FeedbackFragment(
    factory: ViewModelProvider.Factory,
) : ArgScreen<FeedbackBinding, FeedbackParams>(),
    ViewModelHost<FeedbackBinding, FeedbackViewModel, FeedbackViewModel.SubmitState> {

    val viewModelLazy = createViewModelLazy(FeedbackViewModel::class, { viewModelStore }, factoryProducer = { factory })
    override val viewModel: FeedbackViewModel by viewModelLazy

    private val params: FeedbackParams by arg()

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

    override fun onViewModelInitialized() {
        viewModel.params = params
    }

    override fun FeedbackBinding.updateView(viewState: FeedbackViewModel.SubmitState) {
        send.isEnabled = !viewState.isSubmitting
        if (viewState.isSubmitted) dismiss()
    }

    override fun FeedbackBinding.addViewListeners() {
        send.setOnClickListener(ItemClickHandler(SEND, this@FeedbackFragment, this))
    }

    companion object {
        /** Read by ItemClickHandler when it sends; nothing hands it on. */
        const val REQUEST_CODE = 1

        /** ItemClickHandler's kind for the send button: any beyond its row kinds 0 to 2. */
        private const val SEND = 3
    }
}
