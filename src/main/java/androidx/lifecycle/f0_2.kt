package androidx.lifecycle

/** [ViewModelProvider], under the shrunk name that some view models' factories give it. */
class f0_2 private constructor() {
    /** [ViewModelProvider.Factory]. */
    interface b_2 : ViewModelProvider.Factory
}
