package com.selvavo.stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the billing server (com.selvavo.pikapika BillingRemoteApi, written from
 * RemoteBillingRepository and the observers of SubscriptionPlansFragment). It answers unpaid: a
 * parent's subscription list is empty, and no purchase or coupon (the free trial's included) is
 * granted; each refusal carries the "error" header code the app maps (AppConstants
 * PURCHASE_ERROR_* and COUPON_CODE_*). Nothing here grants an entitlement; only test code may
 * put one in ENTITLEMENTS.
 */
public class BillingService {

    static final String PURCHASE_ERROR_SOME_EMPTY_DATA = "0";
    static final String PURCHASE_ERROR_DOES_NOT_EXIST = "3";
    static final String COUPON_CODE_EMPTY_DATA = "0";
    static final String COUPON_CODE_INVALID = "1";

    private static final Map<String, List<JsonObject>> ENTITLEMENTS = new ConcurrentHashMap<>();

    public static void register(ReplacementServer server) {
        server.register("billing-fetch-purchases", BillingService::fetchPurchases)
                .register("billing-validate-purchase", BillingService::validatePurchase);
    }

    /** The parent's subscriptions (purchases and coupons): none, unless a test put one there. */
    static Object fetchPurchases(ReplacementServer.Request request) {
        String email = request.string("parentEmail");
        if (email == null || email.isEmpty()) {
            return PikaPikaService.envelope(400, null, "error", PURCHASE_ERROR_SOME_EMPTY_DATA);
        }
        return PikaPikaService.envelope(200, ENTITLEMENTS.getOrDefault(email, List.of()));
    }

    /**
     * A coupon (couponRequest) is refused as invalid: this stand-in has none to give. A Play
     * purchase is refused as not existing: Play billing's stand-in completes none.
     */
    static Object validatePurchase(ReplacementServer.Request request) {
        boolean coupon = request.json().has("couponRequest") && request.json().get("couponRequest").getAsBoolean();
        String sku = request.string("sku");
        if (request.string("parentEmail") == null || sku == null || sku.isEmpty()) {
            return PikaPikaService.envelope(400, null, "error", coupon ? COUPON_CODE_EMPTY_DATA : PURCHASE_ERROR_SOME_EMPTY_DATA);
        }
        if (coupon) {
            return PikaPikaService.envelope(400, null, "error", COUPON_CODE_INVALID);
        }
        if (request.string("purchaseToken") == null) {
            return PikaPikaService.envelope(400, null, "error", PURCHASE_ERROR_SOME_EMPTY_DATA);
        }
        return PikaPikaService.envelope(400, null, "error", PURCHASE_ERROR_DOES_NOT_EXIST);
    }
}
