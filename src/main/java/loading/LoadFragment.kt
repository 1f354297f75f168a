package loading

/** The loading screen under the name that the browser screen imports. */
typealias LoadFragment = com.ralvalia.mymilwaukee.loading.LoadingFragment
