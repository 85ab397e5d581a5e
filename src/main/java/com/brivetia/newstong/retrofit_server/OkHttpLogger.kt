/*
 * Formats OkHttp log lines for Timber: JSON bodies are parsed and re-serialized with pretty
 * printing, then logged one line at a time, and any text Gson cannot parse is logged raw.
 */
package com.brivetia.newstong.retrofit_server

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class OkHttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        // Only text that opens like a JSON object or array is parsed, so headers and status lines
        // pass straight through.
        if (!message.startsWith("{") && !message.startsWith("[")) {
            Timber.d(message)
            return
        }
        try {
            val prettyPrintJson = GsonBuilder().setPrettyPrinting().create().toJson(
                JsonParser().parse(
                    message
                )
            )

            prettyPrintJson.lines().forEach {
                Timber.d(it)
            }
        } catch (m: JsonSyntaxException) {
            Timber.d(message)
        }
    }
}
