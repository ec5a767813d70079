/*
 * Ties the Pix payment method to feature content that carries a PixPayment.
 */
package pix

import app.transitions.FeatureContent

interface PixPaymentMethod : FeatureContent<PixPayment>
