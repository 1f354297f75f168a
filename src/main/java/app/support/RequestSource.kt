package app.support

/** Where a request is answered from. */
interface RequestSource {
    interface Option
}
