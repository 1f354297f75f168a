package onekey.data.moshi

/**
 * An adapter object whose @FromJson and @ToJson methods are added to the app's Moshi: MoshiModule
 * adds every one that is bound in the set.
 */
interface MoshiAdapter
