package device.connection

/** The serial connection that an interceptor chain's configuration (`InterceptorChainImpl.ChainConfig`) runs over. */
interface PlacesRepository
