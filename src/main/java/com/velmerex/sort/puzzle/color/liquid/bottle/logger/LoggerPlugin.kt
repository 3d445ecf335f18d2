/*
 * Static entry points that pass Unity errors and events on to c_2. Errors become a Throwable whose
 * frames are the lines of the Unity stack trace, and event parameters come from a JSON object.
 */
package com.velmerex.sort.puzzle.color.liquid.bottle.logger

import androidx.annotation.Keep
import j1.c_2
import kotlinx.serialization.json.Json

@Keep
object LoggerPlugin {

    @JvmStatic
    fun LogError(message: String, stackTrace: String) {
        c_2.c(generateException(message, stackTrace))
    }

    @JvmStatic
    fun LogEvent(event: String, parameters: String) {
        // An empty string means no parameters; anything else must decode as a flat JSON object of
        // string values, or decodeFromString throws.
        if (parameters.isEmpty()) {
            logEventInternal(event)
        } else {
            val parametersMap = Json.decodeFromString<Map<String, String>>(parameters)
            logEventInternal(event, parametersMap)
        }
    }

    // Builds a throwable whose stack trace holds one frame per line of the Unity stack trace
    private fun generateException(message: String, stacktrace: String): Throwable {
        val linesDirty = stacktrace.split('\n')
        // Removes the fixed suffix from lines that end with it; other lines stay as they are.
        val lines = linesDirty.map { line -> line.removeSuffix("(at <00000000000000000000000000000000>:0)") }
        val elements = lines.map { line ->
            StackTraceElement(
                "EmptyClass",
                line, "EmptyFile", 0
            )
        }.toTypedArray()
        val ex = Throwable("Unity Library: $message")
        ex.stackTrace = elements
        return ex
    }

    private fun logEventInternal(event: String, parametersMap: Map<String, String>) {
        c_2.e(event) {
            for ((key, value) in parametersMap) {
                a(c(key, value))
            }
        }
    }

    private fun logEventInternal(event: String) {
        c_2.e(event)
    }
}
