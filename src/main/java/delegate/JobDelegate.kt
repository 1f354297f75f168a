package delegate

import jobs.jobHolder

/** The sync engine's job holder: [jobs.jobHolder] under the name that the engine imports. */
fun jobDelegate() = jobHolder()
