package onekey.surveys.networkuser

/** A screen that holds the survey's view model, made on first use. */
interface NetworkUserViewModelHolder {
    val viewModelLazy: Lazy<NetworkUserViewModel>
}
