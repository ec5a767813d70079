/*
 * Supplies default arguments for two CartRepository calls: the caller passes a bit mask i, and
 * each set bit replaces the matching argument with a default before the call is forwarded.
 * addWithDefaults uses fixed defaults, and updateWithDefaults reads them from the repository's
 * current cart. Both methods reject a non-null obj with UnsupportedOperationException and
 * otherwise return whatever the repository call returns.
 */
package app.cart.defaults;

import app.order3.CartCoupon;
import app.order3.PaymentMethod;
import app.order3.ProductOrder;

import br.com.jalvirel.gastro.modules.cart.domain.model.AppliedCoupon;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class CartDefaults {

    // Each set bit in i marks an argument that takes its default value.
    public static Object addWithDefaults(
            CartRepository $this,
            ProductOrder productOrder,
            int amount,
            Integer newQuantity,
            Continuation continuation,
            int i,
            Object obj) {

        // obj must be null, and any other value is rejected before a default is applied.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: add");
        } else {
            // Bit 2 maps to the second argument and bit 4 to the third; for example, i = 6 gives
            // amount 1 and newQuantity null. Bit 1 is never tested, so productOrder is always
            // passed through as given.
            if ((i & 2) != 0) {
                amount = 1;
            }

            if ((i & 4) != 0) {
                newQuantity = null;
            }

            return $this.add(productOrder, amount, newQuantity, continuation);
        }
    }

    // Arguments whose bit is set in i are taken from the current cart.
    public static Object updateWithDefaults(
            CartRepository $this,
            String id,
            String comments,
            Map additionalItems,
            CartCoupon coupon,
            AppliedCoupon newCoupon,
            PaymentMethod paymentMethod,
            String deliveryMethod,
            Continuation continuation,
            int i,
            Object obj) {

        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateWith");
        } else {
            // Bit 1 through bit 64 map to the first seven arguments in order, and each set bit
            // calls getCart() again at call time. For example, i = 9 takes id and coupon from the
            // current cart and keeps the other five as passed, while i = 0 forwards every argument
            // unchanged.
            return $this.updateWith(
                    (i & 1) != 0 ? $this.getCart().getId() : id,
                    (i & 2) != 0 ? $this.getCart().getComments() : comments,
                    (i & 4) != 0 ? $this.getCart().getAdditionalItems() : additionalItems,
                    (i & 8) != 0 ? $this.getCart().getCoupon() : coupon,
                    (i & 16) != 0 ? $this.getCart().getNewCoupon() : newCoupon,
                    (i & 32) != 0 ? $this.getCart().getPaymentMethod() : paymentMethod,
                    (i & 64) != 0 ? $this.getCart().getDeliveryMethod() : deliveryMethod,
                    continuation
            );
        }
    }
}
