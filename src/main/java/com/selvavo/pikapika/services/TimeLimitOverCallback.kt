/*
 * Declares one callback that receives a String-to-String HashMap result.
 */
package com.selvavo.pikapika.services

import java.util.HashMap

interface TimeLimitOverCallback {
    fun timeLimitStatus(result: HashMap<String, String>)
}
