package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Play billing client's connection to the store: there is no store here, so it
 * answers unpaid. SKU details come from the catalogue subscriptions.json beside this class on the
 * class path (stubs/billing), no purchase is ever owned, a purchase flow never completes and no
 * token can be acknowledged. Nothing (no setting, file or start) changes that. Listeners are
 * called back on the main thread, as the store's client does.
 */
final class UnpaidBillingClient extends BillingClient {

    private static final String CATALOGUE = "subscriptions.json";

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    UnpaidBillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Ready at once, before the listener runs; the Play library is ready only once its service
        // connects.
        ready = true;
        mainThread.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return ready ? new BillingResult(BillingResponseCode.OK, "") : disconnected();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            mainThread.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : readCatalogue()) {
            if (details.getType().equals(params.getType()) && params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        mainThread.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), Collections.emptyList());
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = ready
                ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "no purchase holds the token " + params.getPurchaseToken())
                : disconnected();
        mainThread.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Unlike the Play library, which opens the store's purchase screen, every launch here
        // fails: BILLING_UNAVAILABLE when connected.
        BillingResult result = ready
                ? new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE,
                        "no store on this device: " + params.getSkuDetails().getSku() + " cannot be bought")
                : disconnected();
        if (purchasesListener != null) {
            mainThread.post(() -> purchasesListener.onPurchasesUpdated(result, null));
        }
        return result;
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected: call startConnection first");
    }

    private static List<SkuDetails> readCatalogue() {
        // Details come from this class-path file, not the store; a missing or unreadable file
        // throws IllegalStateException.
        try (InputStream in = UnpaidBillingClient.class.getResourceAsStream(CATALOGUE)) {
            if (in == null) {
                throw new IllegalStateException("billing catalogue " + CATALOGUE + " is not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray entries = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8))
                    .getJSONArray("subscriptions");
            List<SkuDetails> catalogue = new ArrayList<>();
            for (int i = 0; i < entries.length(); i++) {
                catalogue.add(new SkuDetails(entries.getJSONObject(i).toString()));
            }
            return catalogue;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("billing catalogue " + CATALOGUE + " cannot be read", e);
        }
    }
}
