/*
 * Reads and writes a Client as the unchanged raw JSON text it holds.
 */
package onekey.data

import onekey.data.moshi.RawJsonAdapter

class ClientJsonAdapter : RawJsonAdapter<Client>(::Client, Client::json)
