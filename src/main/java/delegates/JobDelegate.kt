package delegates

/** delegate.jobDelegate under the package that the certificate worker imports. */
fun jobDelegate() = delegate.jobDelegate()
