package app.support

/** The bundle builder under the name that the tracking tag's navigator imports. */
typealias BundleBuilder = app.util.bundle.BundleBuilder
