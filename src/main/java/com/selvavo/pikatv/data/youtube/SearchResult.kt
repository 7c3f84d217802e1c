/*
 * Wraps a nullable list of channel search hits as one search response.
 */
package com.selvavo.pikatv.data.youtube

import java.util.ArrayList

data class SearchResult(var items: ArrayList<ChannelSearchResult>? = null)
