package delegates

/** [jobs.jobHolder] under the package that the certificate worker imports. */
fun jobDelegate() = jobs.jobHolder()

/** [jobs.jobHolder] under the name that the recalibration timer imports: a new write cancels the one before. */
fun writeJobDelegate() = jobs.jobHolder()
