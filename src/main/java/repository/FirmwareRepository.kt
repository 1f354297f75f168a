package repository

/** The firmware store that an `api.ServiceHolder` holds; types only: nothing in the build calls it. */
interface FirmwareRepository
