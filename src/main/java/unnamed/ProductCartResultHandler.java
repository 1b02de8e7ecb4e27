/*
 * Turns the result of an asynchronous cart call into a `ProductCart` and reports it to an optional
 * callback, returning `UnitValue.INSTANCE` on every path. A `CallFailure` or null cart data always
 * produces `onError` with the same message. The two branches differ only in when a null callback
 * is checked: kind 0 builds the cart before checking, while every other kind builds it only when a
 * callback exists.
 */
package unnamed;

import com.galvevo.sdk.goods.outercallbacks.ProductCart;
import com.galvevo.sdk.goods.outercallbacks.ProductCartOffer;
import com.galvevo.sdk.goods.outercallbacks.ProductCartUpdatedProcessCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductCartResultHandler implements Function1 {
    /**
     * Selects the branch in `invoke`: 0 takes the first case and any other value takes the
     * default.
     */
    public final int kind;
    /**
     * May be null; every report to it is guarded.
     */
    public final ProductCartUpdatedProcessCallback callback;

    public ProductCartResultHandler(ProductCartUpdatedProcessCallback callback, ContextHolder ignored, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                // The wrapped value is either a `CallFailure` or the cart data, which may itself
                // be null.
                Object result = ((AsyncResultWrapper) o).value;
                if (!(result instanceof CallFailure)) {
                    ProductCartData cartData = (ProductCartData) result;
                    if (cartData != null) {
                        ProductCart cart = new ProductCart();
                        cart.price = cartData.price;
                        cart.oldPrice = cartData.oldPrice;
                        Iterable<ProductOfferData> offers = (Iterable) cartData.offers;
                        // Presizes the list using `sizeOrDefault` with 10 as the fallback. Offers
                        // are converted one by one, keeping their order.
                        List<ProductCartOffer> cartOffers = new ArrayList<>(CollectionUtils.sizeOrDefault(offers, 10));
                        for (ProductOfferData offer : offers) {
                            ProductCartOffer cartOffer = ContextHolder.toCartOffer(offer);
                            cartOffers.add(cartOffer);
                        }
                        cart.offers = cartOffers;
                        cart.priceCurrency = cartData.priceCurrency;
                        if (this.callback != null) {
                            this.callback.onSuccess(cart);
                        }
                    } else if (this.callback != null) {
                        this.callback.onError("Product cart is empty or null");
                    }
                } else if (this.callback != null) {
                    this.callback.onError("Product cart is empty or null");
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Same conversion as case 0, except the cart is built only when there is a
                // callback to receive it.
                Object result = ((AsyncResultWrapper) o).value;
                if (!(result instanceof CallFailure)) {
                    ProductCartData cartData = (ProductCartData) result;
                    if (cartData != null) {
                        if (this.callback != null) {
                            ProductCart cart = new ProductCart();
                            cart.price = cartData.price;
                            cart.oldPrice = cartData.oldPrice;
                            Iterable<ProductOfferData> offers = (Iterable) cartData.offers;
                            List<ProductCartOffer> cartOffers = new ArrayList<>(CollectionUtils.sizeOrDefault(offers, 10));
                            for (ProductOfferData offer : offers) {
                                ProductCartOffer cartOffer = ContextHolder.toCartOffer(offer);
                                cartOffers.add(cartOffer);
                            }
                            cart.offers = cartOffers;
                            cart.priceCurrency = cartData.priceCurrency;
                            this.callback.onSuccess(cart);
                        }
                    } else if (this.callback != null) {
                        this.callback.onError("Product cart is empty or null");
                    }
                } else if (this.callback != null) {
                    this.callback.onError("Product cart is empty or null");
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
