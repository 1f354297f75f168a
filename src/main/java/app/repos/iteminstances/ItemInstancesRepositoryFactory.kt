package app.repos.iteminstances

/** The item instances repository's factory ([ItemInstancesImplFactory]), under the name that the tool details take. */
typealias ItemInstancesRepositoryFactory = ItemInstancesImplFactory
