/*
 * Holds a bookmark's title, image URL and page URL, each nullable.
 */
package com.selvavo.pikabrowser.data

data class Bookmark(var title: String?, var imageUrl: String?, var url: String?)
