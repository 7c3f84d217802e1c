/*
 * Records a visited page's title, URL and Long timestamp.
 */
package com.selvavo.pikabrowser.data

data class History(var title: String, var url: String, var timestamp: Long)
