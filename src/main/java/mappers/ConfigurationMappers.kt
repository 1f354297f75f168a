package mappers

import config.Configuration
import onekey.configuration.service.ConfigResponse

/** The part of the backend's configuration that the device keeps. */
fun ConfigResponse.toConfiguration() = Configuration(version = version)
