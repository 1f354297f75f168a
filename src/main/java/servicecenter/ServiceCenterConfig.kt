package servicecenter

/** Where ServiceCenterResolver takes its links from; the links it gives are fixed, so this holds nothing. */
class ServiceCenterConfig
