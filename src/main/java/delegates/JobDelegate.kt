package delegates

/** [jobs.jobHolder] under the package that the certificate worker imports. */
fun jobDelegate() = jobs.jobHolder()
