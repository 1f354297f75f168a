package app.form

import kotlinx.coroutines.CoroutineScope

/** A screen with a form, whose view model sends the form when it is submitted. */
interface FormFragment {
    val viewModel: FormViewModel
}

/** Sends the form that its screen holds. */
interface FormViewModel : CoroutineScope {
    suspend fun submit()
}
