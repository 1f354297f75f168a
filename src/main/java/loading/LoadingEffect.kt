package loading

/** The loading overlay ([LoadingDialog]), under the name that the service record note editor sends it by. */
typealias LoadingEffect = LoadingDialog
