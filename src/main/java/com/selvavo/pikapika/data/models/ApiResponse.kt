/*
 * Generic response with a status code, optional body, headers and Base64 flag.
 */
package com.selvavo.pikapika.data.models

data class ApiResponse<T: Any?>(
    val statusCode: Int = 0,
    val body: T? = null,
    val headers: Map<String, String> = mapOf(),
    val isBase64Encoded: Boolean = false,
)
