package repository

/** The firmware store that an `api.ServiceHolder` holds; types only: nothing calls it. */
interface FirmwareRepository
