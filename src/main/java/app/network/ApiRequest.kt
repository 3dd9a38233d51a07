package app.network

import com.google.gson.JsonObject

/**
 * A JSON request body; the API interfaces take it as JsonObject.
 */
typealias ApiRequest = JsonObject

operator fun ApiRequest.set(key: String, value: String?) = addProperty(key, value)
