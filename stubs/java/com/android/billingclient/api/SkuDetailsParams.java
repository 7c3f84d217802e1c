package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play billing client's SKU details query: the SKU ids and their type. */
public final class SkuDetailsParams {
    private final List<String> skusList;
    private final String type;

    private SkuDetailsParams(List<String> skusList, String type) {
        this.skusList = skusList;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<String> getSkusList() {
        return skusList;
    }

    String getType() {
        return type;
    }

    public static final class Builder {
        /**
         * Starts empty, and build checks neither list nor type, where the Play library's build
         * throws on either unset.
         */
        private List<String> skusList = new ArrayList<>();
        private String type;

        private Builder() {
        }

        public Builder setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(@BillingClient.SkuType String type) {
            this.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(skusList, type);
        }
    }
}
