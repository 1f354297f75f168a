package network

/** Marks a call of the backend's configuration service (`onekey.configuration.api.VersionConfigApi.getConfig`). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigEndpoint
