package com.selvavo.pikapika.utils

/**
 * The setting that points the app and its sub-apps at another server: the system property
 * `pika.server` or the environment variable `PIKA_SERVER`, as `scheme://host[:port]`. When it is
 * given, every server URL of the code keeps its path and goes to that host; when it is not, the
 * URLs stay as the code gives them.
 */
object ServerSetting {

    @JvmStatic
    fun url(original: String): String {
        val server = (System.getProperty("pika.server") ?: System.getenv("PIKA_SERVER"))
            ?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: return original
        return original.replaceFirst(Regex("^[a-zA-Z]+://[^/]+"), server)
    }
}
