package factories

/** [assisted.AssistedViewModelFactory], under the name that the kit detail imports. */
typealias AssistedViewModelFactory<VM> = assisted.AssistedViewModelFactory<VM>
