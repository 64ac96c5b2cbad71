/*
 * Works out whether the user has a premium subscription by asking the account backend first and
 * Google Play Billing second, and starts subscription purchases. checkPremiumNow asks the backend.
 * When the backend does not confirm premium, checkGooglePremium connects a new BillingClient,
 * loads details for five subscription products and queries owned subscriptions.
 * updatePremiumStatus then picks the highest allowed tier, acknowledges purchases and matches the
 * purchase token with the logged-in account. statusCode, skuCode, currentSku, purchaseToken,
 * purchases and productDetails are shared fields that these asynchronous callbacks overwrite, and
 * the price, offer and launch methods read them later, so they give empty or n/a results until
 * product details arrive. Results go out as AppServices events, and EventBus subscriptions on the
 * main thread start purchases and rechecks.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.subscription.LinkSubscriptionDialog;
import com.renvevan.mvp.activity.GlobalActivity;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Locale;

import lombok.Getter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Extends BaseController, whose isAttached() decides whether the backend requests made here are
 * subscribed at all.
 */
public class PremiumManager extends BaseController {
    private static PremiumManager instance;
    private BillingClient billingClient;
    private String currentSku;
    /**
     * Starts at the value checkGooglePremium resets it to on each Google check. A successful
     * product-details load sets it to 411, and billing failures set 701.
     */
    @Getter private int statusCode = 301;
    /**
     * isSkuAllowed compares candidate products against this value. 642 is the value that the
     * resets, setFreeStatus, getSkuCodeFor's default and the no-purchase branches all use.
     */
    @Getter private int skuCode = 642;
    /**
     * Filled later by applySkuDetails after the asynchronous details query. queryDetailsForSku
     * sets it to null when it finds no matching purchased item.
     */
    @Getter private String productTitle;
    @Getter private String billingPeriod;
    /**
     * Collects the subscriptions of every backend request made here: session settings, purchase
     * check and purchase link.
     */
    private final SubscriptionBag disposables = new SubscriptionBag();

    private Handler handler = null;
    /**
     * Set when checkPremiumNow starts and cleared only in its status callback or by resetChecks.
     * While it is set, further checkPremiumNow calls return at once.
     */
    private boolean premiumCheckRunning = false;
    /**
     * Blocks checkPurchaseTokenOnBackend while a token check or link is in flight.
     * setPremiumActive also sets it, and the link response, errors, the different-owner branch and
     * resetChecks clear it.
     */
    private boolean backendBusy = false;
    private String purchaseToken;
    private List<Purchase> purchases;
    private List<ProductDetails> productDetails;

    /**
     * Built once when the singleton is created. All three backend calls go through this instance.
     */
    private AccountApi backendService = ApiClient3.getApi().create(AccountApi.class);

    /**
     * Attached to every BillingClient built here, so it receives the outcome of any billing flow
     * launched on the current client.
     */
    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> localPurchases) {
            // Code 0 is the library's OK response. The whole Google check reruns with
            // refresh=true, so updatePremiumStatus may ask a logged-out buyer to log in.
            if (billingResult.getResponseCode() == 0) {
                // Grab purchases immediately
                AppServices.register(new PurchasesLoaded(localPurchases));

                checkGooglePremium(FbApplication.getInstance().getApplicationContext(), true);
                return;
            }
            // Code 7 is the library's item-already-owned response. Both failure branches post
            // PremiumStatusChecked with the extra true argument, unlike the other status posts.
            if (billingResult.getResponseCode() == 7) {
                statusCode = 663;
            } else {
                statusCode = 668;
            }
            AppServices.register(new PremiumStatusChecked(true, statusCode));
        }
    };

    private boolean isPending = false;
    public String trialText = null;

    /**
     * Created on first call and kept for the process. No locking guards the creation.
     */
    public static PremiumManager getInstance() {
        if (instance == null) {
            instance = new PremiumManager();
        }
        return instance;
    }

    /**
     * Used as the Runnable for the delayed recheck after a ProfileUpdateEvent.
     */
    private void checkPremiumNow() {
        checkPremiumNow(true);
    }

    /**
     * The backend decides first. Status 940 makes the user premium from the backend and only loads
     * product details for pricing. Status 709 ends as free when the link dialog was already shown,
     * and falls through to the Google check otherwise. Status 318 also goes to the Google check.
     */
    public void checkPremiumNow(boolean interactive) {
        if (premiumCheckRunning) {
            return;
        }
        // The flag is set before the asynchronous request. If the backend answers with no data,
        // the callback never runs and the flag stays set until resetChecks.
        premiumCheckRunning = true;
        Logger.log("premium -> checkPremium()");
        checkBackendPremium(new StatusCallback() {
            @Override
            public void onStatusChecked(int status) {
                Logger.log("premium -> onStatusChecked(): " + status);
                premiumCheckRunning = false;
                // A backend-confirmed premium skips the Play purchase query.
                // loadSubscriptionDetails still fills productDetails and purchaseToken so prices
                // and upgrade flows have data.
                if (status == 940) {
                    setBackendPremium();
                    loadSubscriptionDetails(FbApplication.getInstance().getApplicationContext());
                    return;
                }
                if (status == 709) {
                    // The user has already answered the link dialog, so the Play purchases are not
                    // checked again and the user is treated as free.
                    if (PreferencesManager.isSubscriptionLinkDialogShown()) {
                        setFreeStatus();
                        loadSubscriptionDetails(FbApplication.getInstance().getApplicationContext());
                        return;
                    }
                    checkGooglePremium(FbApplication.getInstance().getApplicationContext(), false);
                    return;
                }
                checkGooglePremium(FbApplication.getInstance().getApplicationContext(), false);
            }
        });
    }

    /**
     * Has no delay of its own. The 500 ms wait comes from the Handler in the ResetFiltersEvent
     * handler.
     */
    private void recheckPremiumDelayed() {
        checkPremiumNow(true);
    }

    /**
     * Reports 940 when the backend says premium, 709 when it says not premium, and 318 when the
     * user is logged out, the controller is detached or the request fails.
     */
    private void checkBackendPremium(StatusCallback callback) {
        Logger.log("premium -> checkBackendPremium()");
        if (isAttached() && FbApplication.getDataController().isLoggedIn()) {
            Observable<ResultResponse> observable = backendService.getSessionSettings(RenvevanUrls.userProfileUrl(RenvevanUrls.getVersion(), FbApplication.getDataController().getUser().getUsername()), FbApplication.getDataController().getUser().getToken());
            if (isAttached()) {
                disposables.add(observable.subscribeOn(WorkerSchedulers.io()).observeOn(UiSchedulers.mainThread()).subscribe(new SafeObserver<ResultResponse>(false) {
                    @Override
                    public void onNext(@NonNull ResultResponse response) {
                        // Profile data is applied before the callback checks, so badges and XP are
                        // updated even when no status is reported.
                        applyServerInfo(response);
                        if (callback == null)
                            return;
                        if (response.getData() == null)
                            return;
                        if (response.getData().isPremium()) {
                            callback.onStatusChecked(940);
                        } else {
                            callback.onStatusChecked(709);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null)
                            callback.onStatusChecked(318);
                    }
                }));
            }
        } else {
            // After logout the link-dialog flag is cleared, so a user who logs in later can be
            // offered the dialog again.
            if (!FbApplication.getDataController().isLoggedIn())
                PreferencesManager.setSubscriptionLinkDialogShown(false);
            if (callback != null)
                callback.onStatusChecked(318);
        }
    }

    /**
     * Clears every result of the previous check, then builds a new BillingClient that replaces the
     * field. refresh travels unchanged through queryProductDetails and refreshPurchasesAsync to
     * updatePremiumStatus.
     */
    private void checkGooglePremium(Context context, boolean refresh) {
        Logger.log("premium -> checkGooglePremium()");
        statusCode = 301;
        skuCode = 642;
        purchaseToken = null;
        currentSku = null;
        if (purchases != null) {
            // Any exception from clear, such as an unsupported-operation error on a fixed list, is
            // swallowed, and the old contents are replaced later anyway.
            try {
                purchases.clear();
            } catch (Exception ignored) {
            }
        }

        // The billing library requires pending purchases for one-time products to be enabled
        // before build(), even though only subscriptions are queried here.
        PendingPurchasesParams pendingParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        billingClient = BillingClient.newBuilder(context).setListener(purchaseListener).enablePendingPurchases(pendingParams).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // A failed setup and a device without subscription support both end with
                // statusCode 701 and a posted PremiumStatusChecked.
                if (billingResult.getResponseCode() == 0) {
                    if (isBillingSupported()) {
                        queryProductDetails(refresh);
                    } else {
                        statusCode = 701;
                        AppServices.register(new PremiumStatusChecked(statusCode));
                        notifyStatus(642);
                    }
                } else {
                    statusCode = 701;
                    AppServices.register(new PremiumStatusChecked(statusCode));
                    notifyStatus(642);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only records 709. No reconnect is tried and no event is posted, so listeners
                // keep the last status they received.
                statusCode = 709;
            }
        });
    }

    /**
     * "subscriptions" is the library's feature-type string for subscriptions. On failure this
     * method already posts the current statusCode, and the caller then posts 701 as well.
     */
    private boolean isBillingSupported() {
        if (billingClient == null) {
            return false;
        }
        BillingResult billingResult = billingClient.isFeatureSupported("subscriptions");
        if (billingResult.getResponseCode() == 0) {
            return true;
        } else {
            AppServices.register(new PremiumStatusChecked(statusCode));
            notifyStatus(642);
            return false;
        }
    }

    private void  queryProductDetails(boolean refresh) {
        // Reached only if the field was cleared between setup and this call. It reports 701 like
        // any other billing failure.
        if (billingClient == null) {
            statusCode = 701;
            AppServices.register(new PremiumStatusChecked(701));
            notifyStatus(642);
            return;
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(buildProductList())
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsResult) {
                if (billingResult.getResponseCode() == 0 && productDetailsResult != null) {
                    productDetails = productDetailsResult;
                    // 411 is set before purchases are queried, so every PremiumStatusChecked that
                    // updatePremiumStatus posts in this pass carries it.
                    statusCode = 411;
                    refreshPurchasesAsync(refresh);
                } else {
                    statusCode = 701;
                    AppServices.register(new PremiumStatusChecked(statusCode));
                    notifyStatus(642);
                }
            }
        });
    }

    /**
     * The five subscription ids queried in one request. premium_basic is not among them, so it
     * never has product details or a price, although the tier tables below know it.
     */
    private ImmutableList<QueryProductDetailsParams.Product> buildProductList() {

        QueryProductDetailsParams.Product noAdsPlusProduct = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("no_ads_plus")
                .setProductType("subs")
                .build();
        QueryProductDetailsParams.Product premiumBronzeProduct = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium_bronze")
                .setProductType("subs")
                .build();
        QueryProductDetailsParams.Product premiumSilverProduct = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium_silver")
                .setProductType("subs")
                .build();
        QueryProductDetailsParams.Product premiumGoldProduct = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium_gold")
                .setProductType("subs")
                .build();
        QueryProductDetailsParams.Product premiumPlatinumProduct = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium_platinum")
                .setProductType("subs")
                .build();

        return ImmutableList.of(
                noAdsPlusProduct,
                premiumBronzeProduct,
                premiumSilverProduct,
                premiumGoldProduct,
                premiumPlatinumProduct
        );
    }

    /**
     * The purchase list is stored as it arrives, and updatePremiumStatus decides from it. Without
     * a client, the decision runs on whatever purchases already holds.
     */
    private void refreshPurchasesAsync(boolean refresh) {
        if (billingClient == null) {
            updatePremiumStatus(refresh);
            return;
        }

        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType("subs")
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> items) {
                        purchases = items;
                        updatePremiumStatus(refresh);
                    }
                });

    }

    /**
     * Unlike refreshPurchasesAsync, this method fills only purchases and purchaseToken and posts
     * nothing. It is used after loadSubscriptionDetails.
     */
    private void queryPurchasesAsync() {
        if (billingClient == null) {
            return;
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType("subs")
                        .build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        purchases = list;

                        // Keeps the token of the last purchased item that isSkuAllowed accepts and
                        // stops at the first one it rejects. After setBackendPremium, skuCode is
                        // 293, which no tier list contains, so the first purchased item stops the
                        // loop and the token stays as it was.
                        for (Purchase purchase : purchases) {
                            if (purchase == null || purchase.getPurchaseState() != 1) {
                                continue;
                            }
                            if (!isSkuAllowed(getHighestSku(purchase.getProducts()))) {
                                break;
                            }
                            purchaseToken = purchase.getPurchaseToken();
                        }
                    }
                }
        );
    }

    /**
     * Used when the backend has already settled the status. It only refreshes product details and
     * the purchase token for the price and upgrade methods.
     */
    private void loadSubscriptionDetails(Context context) {
        // Cleared first, so the price getters return the n/a text until the new details arrive. If
        // the connection or query fails, nothing is posted and they stay n/a.
        productDetails = null;
        PendingPurchasesParams pendingParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        billingClient = BillingClient.newBuilder(context).setListener(purchaseListener).enablePendingPurchases(pendingParams).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(buildProductList())
                                    .build();

                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsResult) {
                            if (billingResult.getResponseCode() == 0 && productDetailsResult != null) {
                                productDetails = productDetailsResult;
                                queryPurchasesAsync();
                                // Tells listeners that prices can be read now. The purchases query
                                // above is still running at this point.
                                AppServices.post(new DataUpdated());
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Turns the queried purchases into a tier. With no product details or no purchases, it posts
     * the current statusCode and reports 642.
     */
    private void updatePremiumStatus(boolean refresh) {
        if (productDetails != null && purchases != null && purchases.size() != 0) {
            // Each purchased item (state 1) may raise the tier through queryDetailsForSku2. With
            // bronze then gold, skuCode goes 642→62→197. With gold then bronze, bronze is rejected
            // at 197, so both orders end at gold.
            for (Purchase purchase : purchases) {
                if (purchase != null && purchase.getPurchaseState() == 1) {
                    queryDetailsForSku2(purchase);
                    acknowledgePurchase(purchase);
                }
            }
            // skuCode still at 642 means no purchased item passed isSkuAllowed.
            if (skuCode != 642) {
                notifyStatus(skuCode);
                AppServices.register(new PremiumStatusChecked(statusCode));
                // The login prompt appears only on the refresh path that the purchase listener
                // starts. On other paths a logged-out user reaches checkPurchaseTokenOnBackend,
                // which does nothing when logged out.
                if (!FbApplication.getDataController().isLoggedIn() && refresh) {
                    AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.subscription_login_dialog_title)));
                } else {
                    checkPurchaseTokenOnBackend(purchaseToken);
                }
            } else {
                AppServices.register(new PremiumStatusChecked(statusCode));
                notifyStatus(642);
            }
        } else {
            AppServices.register(new PremiumStatusChecked(statusCode));
            notifyStatus(642);
        }
    }

    /**
     * Acknowledges only items not yet acknowledged, and the result is not examined. It runs for
     * every purchased item, including ones whose tier was rejected.
     */
    private void acknowledgePurchase(Purchase historyRecord) {
        if (historyRecord != null && billingClient != null && historyRecord.isAcknowledged() == false) {

            AcknowledgePurchaseParams params = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(historyRecord.getPurchaseToken())
                    .build();

            billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

                }
            });
        }
    }

    /**
     * Applies a purchase only when its highest product may replace the current skuCode. It then
     * moves currentSku, skuCode and purchaseToken together so the launch methods use the matching
     * old token.
     */
    private void queryDetailsForSku2(Purchase purchase) {
        if (!isSkuAllowed(getHighestSku(purchase.getProducts()))) {
            return;
        }
        currentSku = getHighestSku(purchase.getProducts());
        skuCode = getSkuCodeFor(currentSku);
        purchaseToken = purchase.getPurchaseToken();
        queryDetailsForSku(purchases, currentSku);
    }

    /**
     * Needs a ready client and a purchased item that contains sku. Only the first such item starts
     * a details query, and otherwise the title and period are cleared.
     */
    private void queryDetailsForSku(List<Purchase> purchases, String sku) {
        if (billingClient == null || !billingClient.isReady() || purchases == null) {
            productTitle = null;
            billingPeriod = null;
            return;
        }

        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains(sku)) {
                QueryProductDetailsParams.Product productId =
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(sku)
                                .setProductType("subs")
                                .build();
                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(ListWrapper.wrap(productId))
                                .build();

                // The answer arrives asynchronously, so productTitle and billingPeriod can still
                // hold earlier values right after updatePremiumStatus returns.
                billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsResult) -> applySkuDetails(sku, billingResult, productDetailsResult));

                return;
            }
        }
        // No active purchase with the given SKU
        productTitle = null;
        billingPeriod = null;
    }

    private void applySkuDetails (String sku, BillingResult billingResult, List<ProductDetails> productDetailsResult) {
        // A non-OK response changes neither field, so earlier values stay.
        if (billingResult.getResponseCode() == 0) {
            for (ProductDetails details : productDetailsResult) {
                if (details.getProductId().equals(sku)) {
                    productTitle = details.getTitle();

                    String period;
                    List<ProductDetails.SubscriptionOfferDetails> pricingPlans = details.getSubscriptionOfferDetails();

                    if (pricingPlans != null && !pricingPlans.isEmpty()) {
                        // Reads only the first offer and takes its last pricing phase, so earlier
                        // phases in that list do not set the period. Without phases the label is
                        // "Unknown", capitalized, unlike toPeriodLabel's "unknown".
                        List<ProductDetails.PricingPhase> pricingPhaseList = pricingPlans.get(0).getPricingPhases().getPricingPhaseList();

                        if (!pricingPhaseList.isEmpty()) {
                            period = pricingPhaseList.get(pricingPhaseList.size() - 1).getBillingPeriod();
                            billingPeriod = toPeriodLabel(period);
                        } else {
                            billingPeriod = "Unknown";
                        }
                    } else {
                        billingPeriod = "Unknown";
                    }

                    break;
                }
            }
        }
    }

    /**
     * Returns null for a null or empty list and the only item for a single one. Otherwise it keeps
     * an item until isUpgradeFrom approves the next. For [premium_bronze, premium_gold],
     * bronze→gold is an upgrade, so gold is returned.
     */
    public String getHighestSku(List<String> skus) {
        if (skus == null || skus.size() == 0) {
            return null;
        }
        if (skus.size() == 1) {
            return skus.get(0);
        }
        String highest = skus.get(0);
        for (int i = 1; i < skus.size(); i++) {
            if (isUpgradeFrom(highest, skus.get(i))) {
                highest = skus.get(i);
            }
        }
        return highest;
    }

    /**
     * Maps common ISO-8601 periods to labels. Any other period only loses its P and is
     * lower-cased, so "P2W" becomes "2w" and "P7D" becomes "7d".
     */
    private String toPeriodLabel(String period) {
        if (period == null) {
            return "unknown";
        }
        switch (period) {
            case "P1M":
                return "monthly";
            case "P3M":
                return "quarterly";
            case "P6M":
                return "every 6 Months";
            case "P1W":
                return "weekly";
            case "P1Y":
                return "yearly";
            default:
                return period.replace("P", "").toLowerCase();
        }
    }

    /**
     * Needs a token, no request in flight and a logged-in user. Otherwise it returns without
     * changing backendBusy.
     */
    private void checkPurchaseTokenOnBackend(String token) {
        Logger.log("premium -> checkPurchaseTokenOnBackend() " + token);
        if (backendBusy || token == null) {
            return;
        }
        if (FbApplication.getDataController().isLoggedIn()) {
            backendBusy = true;
            Observable<CheckPurchaseResponse> observable = backendService.checkPurchase(token);
            if (isAttached()) {
                disposables.add(observable.subscribeOn(WorkerSchedulers.io()).observeOn(UiSchedulers.mainThread()).subscribe(new SafeObserver<CheckPurchaseResponse>(false) {
                    @Override
                    public void onNext(@NonNull CheckPurchaseResponse response) {
                        Logger.log("premium -> checkPurchaseTokenOnBackend() username = " + response.getUsername());
                        // A null owner or the current username leads straight to linking. Any
                        // other owner means the token is tied to another account, and the link
                        // dialog is offered unless it was already shown.
                        if (response.getUsername() == null || ViewUtils3.isSameText(response.getUsername(), FbApplication.getDataController().getUser().getUsername())) {
                            linkPurchaseTokenOnBackend(token, false);
                        } else {
                            backendBusy = false;
                            if (!PreferencesManager.isSubscriptionLinkDialogShown())
                                showLinkDialogFor(token, FbApplication.getDataController().getUser().getUsername());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        backendBusy = false;
                    }
                }));
            }
        }
    }

    /**
     * No marks the user free and records that the dialog was shown. Yes links with
     * fromDialog=true. Cancel marks the user free without recording it, so a later check can offer
     * the dialog again.
     */
    private void showLinkDialogFor(String token, String username) {
        AppServices.post(new LinkSubscriptionEvent(username, new LinkSubscriptionDialog.ResultListener() {
            @Override
            public void onNo2() {
                setFreeStatus();
                PreferencesManager.setSubscriptionLinkDialogShown(true);
            }

            @Override
            public void onYes2() {
                linkPurchaseTokenOnBackend(token, true);
            }

            @Override
            public void onCancel() {
                setFreeStatus();
            }
        }));
    }

    /**
     * fromDialog decides whether success records the dialog as shown and whether an error is shown
     * to the user. Without a token or a logged-in user it only clears backendBusy.
     */
    public void linkPurchaseTokenOnBackend(String token, boolean fromDialog) {
        Logger.log("premium -> linkPurchaseTokenOnBackend() " + token);
        if (token != null && FbApplication.getDataController().isLoggedIn()) {
            String username = FbApplication.getDataController().getUser().getUsername();
            Observable<LinkAccountResponse> observable = backendService.linkPurchase(FbApplication.getDataController().getUser().getToken(), true, token);
            if (isAttached()) {
                disposables.add(observable.subscribeOn(WorkerSchedulers.io()).observeOn(UiSchedulers.mainThread()).subscribe(new SafeObserver<LinkAccountResponse>(false) {
                    @Override
                    public void onNext(@NonNull LinkAccountResponse response) {
                        Logger.log("premium -> linkPurchaseTokenOnBackend() success");
                        backendBusy = false;
                        // getLinked returns a Boolean, so null is checked before unboxing. A
                        // LabelHolder event goes out only on a confirmed link.
                        if (response.getLinked() != null && response.getLinked()) {
                            AppServices.register(new LabelHolder(username));
                        }
                        if (fromDialog) {
                            PreferencesManager.setSubscriptionLinkDialogShown(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("premium -> linkPurchaseTokenOnBackend() error");
                        backendBusy = false;
                        if (fromDialog) {
                            AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 562));
                        }
                    }
                }));
            }
            return;
        }
        backendBusy = false;
    }

    /**
     * Ends only the client held now. Each new check or details load replaces the field with a new
     * client.
     */
    public void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * A restore is starting: the link request that follows runs as the one a purchase check
     * starts. It does not make the user premium; only the backend's answer does.
     */
    public void setPremiumActive() {
        backendBusy = true;
    }

    /**
     * The price of the subscription the user holds, null without one.
     */
    public String getSubscriptionPrice() {
        // getPriceFor gives the n/a text when the held product has no details loaded, which is
        // always the case for premium_basic.
        return currentSku == null ? null : getPriceFor(currentSku);
    }

    /**
     * The only way to release both guards when a backend callback never runs.
     */
    public void resetChecks() {
        premiumCheckRunning = false;
        backendBusy = false;
    }

    /**
     * Code 293 appears in none of isSkuAllowed's lists and is not a getSkuCodeFor result. While it
     * holds, isSkuAllowed rejects every product, and currentSku keeps its earlier value.
     */
    public void setBackendPremium() {
        statusCode = 411;
        skuCode = 293;
        AppServices.register(new PremiumStatusChecked(411));
    }

    private void notifyStatus(int sku) {

    }

    /**
     * Free still uses statusCode 411, the same as a finished check, with skuCode reset to 642.
     */
    private void setFreeStatus() {
        statusCode = 411;
        skuCode = 642;
        notifyStatus(642);
        AppServices.register(new PremiumStatusChecked(statusCode));
    }

    /**
     * Looks the product up without regard to case and keeps the matching offer with the most
     * pricing phases. Offers with 1 and 2 phases give the 2-phase one, and on a tie the first one
     * seen stays.
     */
    public ProductDetails.SubscriptionOfferDetails getBestOffer(String productId, String offerId) {
        ProductDetails.SubscriptionOfferDetails bestOffer = null;
        if (productDetails != null && !productDetails.isEmpty()) {
            ProductDetails details = null;
            for (ProductDetails candidate : productDetails) {
                if (candidate.getProductId().equalsIgnoreCase(productId)) {
                    details = candidate;
                    break;
                }
            }
            if (details == null) {
                return null;
            }
            if (details.getSubscriptionOfferDetails() == null) {
                return null;
            }
            // Prefer the matching offer with the most pricing phases
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                if (!offer.getOfferId().equalsIgnoreCase(offerId) || bestOffer != null && offer.getPricingPhases().getPricingPhaseList().size() <= bestOffer.getPricingPhases().getPricingPhaseList().size()) {
                    continue;
                }
                bestOffer = offer;
            }
            return bestOffer;
        }
        return bestOffer;
    }

    public void launchNoAdsPurchase(String offerId) {
        ProductDetails details = findProductDetails("no_ads_plus");
        // Returns without a flow when the product details have not loaded or the product has no
        // offers.
        if (details == null || details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().size() == 0) {
            return;
        }
        ProductDetails.SubscriptionOfferDetails offer = getBestOffer("no_ads_plus", offerId);
        if (offer == null) {
            return;
        }
        String offerToken = offer.getOfferToken();
        ImmutableList<BillingFlowParams.ProductDetailsParams> detailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build());

        BillingFlowParams purchaseParams;
        // A held product other than premium_basic is replaced with its purchaseToken. When
        // isSkuAllowed accepts no_ads_plus, replacement mode 1 is requested, and otherwise the
        // update uses the library's default mode.
        if (currentSku != null && !currentSku.equals("premium_basic") && isSkuAllowed("no_ads_plus")) {
            BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(purchaseToken).setSubscriptionReplacementMode(1).build();
            purchaseParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(detailsParamsList).setSubscriptionUpdateParams(updateParams).build();
        } else if (currentSku != null && !currentSku.equals("premium_basic")) {
            BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(purchaseToken).build();
            purchaseParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(detailsParamsList).setSubscriptionUpdateParams(updateParams).build();
        } else {
            purchaseParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(detailsParamsList).build();
        }

        // A null PriceInfo clears trialText. A PriceInfo without trial text keeps the previous
        // value.
        PriceInfo priceInfo = getInstance().getNoAdsPrices(offerId);
        if (priceInfo == null) {
            trialText = null;
        } else if (priceInfo.getTrialText() != null) {
            trialText = priceInfo.getTrialText();
        }
        // GlobalActivity.getInstance() supplies the activity that hosts the purchase screen.
        billingClient.launchBillingFlow(GlobalActivity.getInstance(), purchaseParams);
    }

    public PriceInfo getNoAdsPrices(String offerId) {
        return getPriceInfo("no_ads_plus", offerId);
    }

    /**
     * Matches the offer id exactly and case-sensitively, unlike getBestOffer. When ids repeat, the
     * last match wins, and no match means no flow.
     */
    public void launchPurchaseWithOffer(String sku, String offerId) {
        ProductDetails details = findProductDetails(sku);
        if (details == null || details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().size() == 0) {
            return;
        }
        String offerToken = null;
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            String id = offer.getOfferId();
            if (id != null && id.equals(offerId)) {
                offerToken = offer.getOfferToken();
            }
        }
        if (offerToken != null) {
            ImmutableList<BillingFlowParams.ProductDetailsParams> productList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build());

            BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build();

            billingClient.launchBillingFlow(GlobalActivity.getInstance(), purchaseParams);
        }
    }

    public void launchSubscriptionPurchase(String sku, String type) {
        ProductDetails details = findProductDetails(sku);
        if (details == null || details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().size() == 0) {
            return;
        }
        // Always takes the first offer of the product.
        String offerToken = details.getSubscriptionOfferDetails().get(0).getOfferToken();
        ImmutableList<BillingFlowParams.ProductDetailsParams> detailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build());

        // Flow params are only built here; no billing flow is launched
        if (currentSku != null && !currentSku.equals("premium_basic") && isSkuAllowed(sku)) {
            BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(purchaseToken).setSubscriptionReplacementMode(1).build();
            BillingFlowParams.newBuilder().setProductDetailsParamsList(detailsParamsList).setSubscriptionUpdateParams(updateParams).build();
            return;
        }
        if (currentSku != null && !currentSku.equals("premium_basic")) {
            BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(purchaseToken).build();
            BillingFlowParams.newBuilder().setProductDetailsParamsList(detailsParamsList).setSubscriptionUpdateParams(updateParams).build();
            return;
        }
        BillingFlowParams.newBuilder().setProductDetailsParamsList(detailsParamsList).build();
    }

    /**
     * Compares ids case-sensitively, while getPriceFor, getPriceInfo and hasFreeTrialFor ignore
     * case.
     */
    private ProductDetails findProductDetails(String productId) {
        if (productDetails == null) {
            return null;
        }

        for (ProductDetails details : productDetails) {
            if (details.getProductId().equals(productId)) {
                return details;
            }
        }
        return null;
    }

    /**
     * Inserts currentSku into the store address. When currentSku is null, %s writes the text
     * "null".
     */
    public String getManageSubscriptionUrl() {
        return String.format(Locale.ENGLISH,
                "https://play.google.com/store/account/subscriptions?sku=%s&package=com.example.app", currentSku);
    }

    public String getBronzePrice() {
        return getPriceFor("premium_bronze");
    }

    public String getSilverPrice() {
        return getPriceFor("premium_silver");
    }

    public String getGoldPrice() {
        return getPriceFor("premium_gold");
    }

    public String getPlatinumPrice() {
        return getPriceFor("premium_platinum");
    }

    /**
     * Both the missing-details case and the unknown-product case return the localized n/a text
     * that hasPricesLoaded compares against.
     */
    private String getPriceFor(String sku) {
        if (productDetails != null && productDetails.size() != 0) {
            for (ProductDetails details : productDetails) {
                if (details.getProductId().equalsIgnoreCase(sku)) {
                    return getPricingPhasePrice(details);
                }
            }
            return FbApplication.getDataController().getString(R.string.purchase_price_n_a);
        }
        return FbApplication.getDataController().getString(R.string.purchase_price_n_a);
    }

    /**
     * Returns null when the details, the product, its offers or a matching offer are missing.
     * Otherwise it turns the best matching offer's phases into display strings.
     */
    public PriceInfo getPriceInfo(String productId, String offerId) {
        if (productDetails == null || productDetails.isEmpty()) {
            return null;
        }
        ProductDetails details = null;
        for (ProductDetails candidate : productDetails) {
            if (candidate.getProductId().equalsIgnoreCase(productId)) {
                details = candidate;
                break;
            }
        }
        if (details == null) {
            return null;
        }
        if (details.getSubscriptionOfferDetails() == null) {
            return null;
        }
        ProductDetails.SubscriptionOfferDetails bestOffer = null;
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            if (!offer.getOfferId().equalsIgnoreCase(offerId) || bestOffer != null && offer.getPricingPhases().getPricingPhaseList().size() <= bestOffer.getPricingPhases().getPricingPhaseList().size()) {
                continue;
            }
            bestOffer = offer;
        }
        if (bestOffer == null) {
            return null;
        }

        String thenPeriod = null;
        String price = null;
        String periodLabel = null;
        String firstPeriod = null;
        String firstPrice = null;
        String trialText = null;
        String firstPeriodPrice = null;
        String duration = null;
        long firstAmount = 0L;
        long regularAmount = 0L;
        // Each phase falls into one group: a free phase (0 micros) gives the trial text, a phase
        // with a cycle count above 0 is the introductory price, and any other phase is the regular
        // price. A later phase of the same group overwrites an earlier one, and duration follows
        // the last priced phase.
        for (ProductDetails.PricingPhase phase : bestOffer.getPricingPhases().getPricingPhaseList()) {
            if (phase.getPriceAmountMicros() == 0L) {
                // Free trial phase
                trialText = String.format(FbApplication.getDataController().getString(R.string.subscription_trial_days), getPeriodShortLabel(phase.getBillingPeriod()));
                continue;
            }
            if (phase.getBillingCycleCount() > 0) {
                // Introductory phase with a limited number of cycles
                firstPrice = phase.getFormattedPrice();
                firstPeriod = String.format(FbApplication.getDataController().getString(R.string.subscription_first_period), phase.getFormattedPrice(), getPeriodShortLabel(phase.getBillingPeriod()),
                        formatPeriodCountOrOne(phase.getBillingPeriod(), phase.getBillingCycleCount()));
                firstPeriodPrice = String.format("%s /%s", phase.getFormattedPrice(), getPeriodLabel(phase.getBillingPeriod()));
                firstAmount = phase.getPriceAmountMicros();
                duration = formatPeriodCount(phase.getBillingPeriod(), 1);
                continue;
            }
            price = phase.getFormattedPrice();
            periodLabel = getPeriodLabel(phase.getBillingPeriod());
            thenPeriod = String.format(FbApplication.getDataController().getString(R.string.subscription_then_period), price, periodLabel);
            regularAmount = phase.getPriceAmountMicros();
            duration = formatPeriodCount(phase.getBillingPeriod(), 1);
        }
        // Without an introductory phase, the regular price is written with the all-periods string
        // instead of the "then" string.
        if (firstPeriod == null && thenPeriod != null) {
            thenPeriod = String.format(FbApplication.getDataController().getString(R.string.subscription_all_periods), price, periodLabel);
        }
        // price becomes the introductory price when there is one, and stays the regular price
        // otherwise.
        if (firstPrice != null) {
            price = firstPrice;
        }
        String discount;
        if (firstAmount > 0L && regularAmount > 0L) {
            // Prices are in micros. Regular 10,000,000 and introductory 5,000,000 give
            // (10,000,000−5,000,000)/10,000,000×100 = "50%". The result is null unless both
            // amounts are above 0.
            discount = String.format(Locale.ENGLISH, "%.0f%%", (double) (regularAmount - firstAmount) / regularAmount * 100.0);
        } else {
            discount = null;
        }
        return new PriceInfo(price, trialText, firstPeriod, firstPeriodPrice, thenPeriod, discount, duration);
    }

    public boolean hasNoAdsPurchase() {
        return hasPurchase("no_ads_plus");
    }

    public boolean hasBronzePurchase() {
        return hasPurchase("premium_bronze");
    }

    /**
     * Matches on the highest product of each item and does not look at purchase state.
     */
    private boolean hasPurchase(String sku) {
        if (purchases != null && purchases.size() != 0) {
            for (Purchase item : purchases) {
                if (getHighestSku(item.getSkus()) != null && getHighestSku(item.getSkus()).equals(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first non-free phase price of the first offer. For phases [0 micros, 4.99] it
     * returns the formatted 4.99. When every phase is free, it returns the first phase's price.
     */
    private String getPricingPhasePrice(ProductDetails details) {
        if (details == null) {
            return null;
        }
        if (details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().size() == 0) {
            return null;
        }
        if (details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size() == 0) {
            return null;
        }

        for (ProductDetails.PricingPhase phase : details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList()) {
            if (phase.getPriceAmountMicros() != 0) {
                return phase.getFormattedPrice();
            }
        }
        return details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
    }

    /**
     * Checks only the first offer. Any phase priced at 0 micros counts as a trial.
     */
    private boolean hasFreeTrial(ProductDetails details) {
        if (details == null) {
            return false;
        }
        if (details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().size() == 0) {
            return false;
        }
        if (details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size() == 0) {
            return false;
        }

        for (ProductDetails.PricingPhase phase : details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList()) {
            if (phase.getPriceAmountMicros() == 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean hasFreeTrialFor(String sku) {
        if (productDetails != null && productDetails.size() != 0) {
            for (ProductDetails details : productDetails) {
                if (details.getProductId().equalsIgnoreCase(sku)) {
                    return hasFreeTrial(details);
                }
            }
        }
        return false;
    }

    // Whether a purchase of the given SKU may replace the current one
    private boolean isSkuAllowed(String sku) {
        // A product may be applied only while skuCode holds a lower tier or 642. Going up: 995
        // (basic), 62 (bronze), 41 (silver), 197 (gold), 205 (platinum). no_ads_plus's own code
        // 137 is in no list, so once it is applied, every product is rejected.
        switch (sku) {
            case "premium_gold":
                return skuCode == 642 || skuCode == 995 || skuCode == 62 || skuCode == 41;
            case "no_ads_plus":
                return skuCode == 642 || skuCode == 995 || skuCode == 62 || skuCode == 41 || skuCode == 197 || skuCode == 205;
            case "premium_bronze":
                return skuCode == 642 || skuCode == 995;
            case "premium_basic":
                return skuCode == 642;
            case "premium_platinum":
                return skuCode == 642 || skuCode == 995 || skuCode == 62 || skuCode == 41 || skuCode == 197;
            case "premium_silver":
                return skuCode == 642 || skuCode == 995 || skuCode == 62;
            default:
                return false;
        }
    }

    /**
     * Unknown ids map to 642, the same value as holding no product.
     */
    public int getSkuCodeFor(String sku) {
        switch (sku) {
            case ("premium_bronze"): {
                return 62;
            }
            case ("premium_silver"): {
                return 41;
            }
            case ("premium_gold"): {
                return 197;
            }
            case ("no_ads_plus"): {
                return 137;
            }
            case ("premium_platinum"): {
                return 205;
            }
            case ("premium_basic"): {
                return 995;
            }
            default: {
                return 642;
            }
        }
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getCurrentSku() {
        return currentSku;
    }

    /**
     * Ranks premium_basic < bronze < silver < gold < platinum < no_ads_plus. A null fromSku is
     * always upgraded, and an unknown or premium_basic target never is.
     */
    public boolean isUpgradeFrom(String fromSku, String toSku) {
        if (fromSku == null) {
            return true;
        }
        switch (toSku) {
            case ("premium_bronze"): {
                return fromSku.equals("premium_basic");
            }
            case ("premium_silver"): {
                return fromSku.equals("premium_basic") || fromSku.equals("premium_bronze");
            }
            case ("premium_gold"): {
                return fromSku.equals("premium_basic") || fromSku.equals("premium_bronze") || fromSku.equals("premium_silver");
            }
            case ("premium_platinum"): {
                return fromSku.equals("premium_basic") || fromSku.equals("premium_bronze") || fromSku.equals("premium_silver") || fromSku.equals("premium_gold");
            }
            case ("no_ads_plus"): {
                return fromSku.equals("premium_basic") || fromSku.equals("premium_bronze") || fromSku.equals("premium_silver") || fromSku.equals("premium_gold") || fromSku.equals("premium_platinum");
            }
            default: {
                return false;
            }
        }
    }

    public boolean hasBronzeFreeTrial() {
        return hasFreeTrialFor("premium_bronze");
    }

    public boolean hasPurchaseToken() {
        return purchaseToken != null;
    }

    /**
     * Copies badges and XP values from the session-settings response into the stored user and
     * saves the user. Responses without data or a profile are ignored.
     */
    private void applyServerInfo(ResultResponse response) {
        if (FbApplication.getDataController().getUser() == null) {
            return;
        }
        if (response == null || response.getData() == null || response.getData().getProfile() == null) {
            return;
        }
        User user = FbApplication.getDataController().getUser();
        if (user != null) {
            user.setUserBadges(response.getData().getProfile().getBadges());
            user.setXp(response.getData().getXp());
            user.setXpForNextLevel(response.getData().getXpForNextLevel());
            FbApplication.getDataController().saveUser(user);
        }
    }

    /**
     * Any no_ads_plus price info for either offer id counts as loaded. Otherwise all four tier
     * prices must differ from the n/a text.
     */
    public boolean hasPricesLoaded() {
        String bronze = getBronzePrice();
        String silver = getSilverPrice();
        String gold = getGoldPrice();
        String platinum = getPlatinumPrice();
        String naString = FbApplication.getDataController().getString(R.string.purchase_price_n_a);
        PriceInfo noAdsPlus13 = getNoAdsPrices("no-ads-plus-monthly");
        PriceInfo noAdsYearly = getNoAdsPrices("no-ads-yearly");
        if (noAdsPlus13 == null && noAdsYearly == null) {
            return !bronze.equals(naString) && !silver.equals(naString) && !gold.equals(naString) && !platinum.equals(naString);
        } else {
            return true;
        }
    }

    /**
     * Receives the 940, 709 or 318 results from checkBackendPremium.
     */
    private interface StatusCallback {
        void onStatusChecked(int status);
    }

    /**
     * These four tier events go through launchSubscriptionPurchase, whose "subs" argument is not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumSilverEvent event) {
        launchSubscriptionPurchase("premium_silver", "subs");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumGoldEvent event) {
        launchSubscriptionPurchase("premium_gold", "subs");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumPlatinumEvent event) {
        launchSubscriptionPurchase("premium_platinum", "subs");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumBronzeEvent event) {
        launchSubscriptionPurchase("premium_bronze", "subs");
    }

    /**
     * The request's sku is passed on as an offer id of no_ads_plus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseRequest request) {
        launchNoAdsPurchase(request.getSku());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfferPurchaseRequest event) {
        launchPurchaseWithOffer(event.getSku(), event.getOfferId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateEvent event) {
        if (event.getProfile() == null) {
            return;
        }
        // The subscriber runs on the main thread, so this Handler posts to the main looper. A
        // profile without data triggers no recheck.
        new Handler().postDelayed(this::checkPremiumNow, 500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFiltersEvent event) {
        // Clearing the flag first lets the recheck follow the Google path again when the backend
        // reports 709.
        PreferencesManager.setSubscriptionLinkDialogShown(false);
        new Handler().postDelayed(this::recheckPremiumDelayed, 500L);
    }

    /**
     * Makes a cycle count of 0 or less read as one period.
     */
    public static String formatPeriodCountOrOne(String period, int periodMultiplier) {
        return formatPeriodCount(period, Math.max(1, periodMultiplier));
    }

    public static String getPeriodShortLabel(String period) {
        return formatPeriodShort(period, 1);
    }

    public static String getPeriodLabel(String period) {
        return formatPeriod(period, 1);
    }

    // Periods look like "P1M": the count sits between the prefix and the unit letter
    private static String formatPeriodCount(String period, int multiplier) {
        if (period == null || period.isEmpty()) {
            return "";
        }
        try {
            // Everything between the first and last character must be a whole number. "P3M" gives
            // 3 and 'M', so "3 Months". A compound period such as "P1Y2M" fails to parse, and the
            // raw period is returned.
            int count = Integer.parseInt(period.substring(1, period.length() - 1));
            char unit = period.charAt(period.length() - 1);
            int total = count * multiplier;
            if (unit == 'D') {
                return total == 1 ? total + " Day" : total + " Days";
            }
            if (unit == 'M') {
                return total == 1 ? total + " Month" : total + " Months";
            }
            if (unit == 'W') {
                return total == 1 ? total + " Week" : total + " Weeks";
            }
            if (unit == 'Y') {
                return total == 1 ? total + " Year" : total + " Years";
            }
        } catch (Exception ignored) {
        }
        return period;
    }

    /**
     * Drops the count when the total is 1 and uses short units ("Day", "Mo", "Wk", "Yr"). "P2W"
     * gives "2 Weeks".
     */
    private static String formatPeriodShort(String period, int multiplier) {
        if (period == null || period.isEmpty()) {
            return "";
        }
        try {
            int count = Integer.parseInt(period.substring(1, period.length() - 1));
            char unit = period.charAt(period.length() - 1);
            int total = count * multiplier;
            if (unit == 'D') {
                return total == 1 ? "Day" : total + " Days";
            }
            if (unit == 'M') {
                return total == 1 ? "Mo" : total + " Months";
            }
            if (unit == 'W') {
                return total == 1 ? "Wk" : total + " Weeks";
            }
            if (unit == 'Y') {
                return total == 1 ? "Yr" : total + " Years";
            }
        } catch (Exception ignored) {
        }
        return period;
    }

    /**
     * Like formatPeriodShort but uses full unit names, so "P1M" gives "Month". An unknown unit
     * letter returns the raw period.
     */
    private static String formatPeriod(String period, int multiplier) {
        if (period == null || period.isEmpty()) {
            return "";
        }
        try {
            int count = Integer.parseInt(period.substring(1, period.length() - 1));
            char unit = period.charAt(period.length() - 1);
            int total = count * multiplier;
            if (unit == 'D') {
                return total == 1 ? "Day" : total + " Days";
            }
            if (unit == 'M') {
                return total == 1 ? "Month" : total + " Months";
            }
            if (unit == 'W') {
                return total == 1 ? "Week" : total + " Weeks";
            }
            if (unit == 'Y') {
                return total == 1 ? "Year" : total + " Years";
            }
        } catch (Exception ignored) {
        }
        return period;
    }

    /**
     * Holds the display strings getPriceInfo builds for one offer. Any of them may be null when
     * the offer has no phase of that kind.
     */
    public static class PriceInfo {
        private String price;
        private String trialText;
        private String firstPeriod;
        private String firstPeriodPrice;
        private String thenPeriod;
        private String discount;
        private String duration;

        public PriceInfo(String price, String trialText, String firstPeriod, String firstPeriodPrice, String thenPeriod, String discount, String duration) {
            this.price = price;
            this.trialText = trialText;
            this.firstPeriod = firstPeriod;
            this.firstPeriodPrice = firstPeriodPrice;
            this.thenPeriod = thenPeriod;
            this.discount = discount;
            this.duration = duration;
        }

        public String getDiscount() {
            return discount;
        }

        public String getFirstPeriod() {
            return firstPeriod;
        }

        public String getFirstPeriodPrice() {
            return firstPeriodPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getDuration() {
            return duration;
        }

        public String getThenPeriod() {
            return thenPeriod;
        }

        /**
         * The regular price with its period ("then ..." after an introductory price).
         */
        public String getPriceText() {
            return thenPeriod;
        }

        /**
         * The introductory price with its periods, null without one.
         */
        public String getIntroPriceText() {
            return firstPeriod;
        }

        /**
         * The price named in the renewal note: the introductory one when there is one.
         */
        public String getInfoPrice() {
            return firstPeriodPrice != null ? firstPeriodPrice : thenPeriod;
        }

        public String getTrialText() {
            return trialText;
        }
    }

}
