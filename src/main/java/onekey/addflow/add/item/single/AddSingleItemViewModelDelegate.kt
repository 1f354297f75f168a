package onekey.addflow.add.item.single

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/** The screen's view model from the app's graph (the fragment's default factory), made on first use. */
internal inline fun <reified VM : ViewModel> Fragment.viewModel(): Lazy<VM> = viewModels()
