package onekey.openlink.certificates

import java.security.KeyStore

/** The app's certificates, kept in [certificateStore] under their aliases (`public_root_cert`, ...). */
class CertificatesImpl(val certificateStore: KeyStore)
