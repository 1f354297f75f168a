package jobs

/** [jobHolder] under the name that the mode manager calls. */
fun replaceableJob() = jobHolder()
