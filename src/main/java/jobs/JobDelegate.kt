package jobs

/** [jobHolder] under the name that the multi-item add's view model calls. */
fun jobDelegate() = jobHolder()
