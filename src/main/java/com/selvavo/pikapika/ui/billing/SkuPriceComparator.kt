/*
 * Orders SkuDetails by price in micros, ascending, so sorting with it puts the cheapest SKU first.
 */
package com.selvavo.pikapika.ui.billing

import com.android.billingclient.api.SkuDetails
import kotlin.comparisons.compareValues

class SkuPriceComparator : Comparator<SkuDetails> {
    override fun compare(first: SkuDetails, second: SkuDetails): Int {
        return compareValues(
            first.priceAmountMicros,
            second.priceAmountMicros
        )
    }

}
