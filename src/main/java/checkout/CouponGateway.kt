/*
 * Adds no members, so any implementation only supplies the CouponValidator contract.
 */
package checkout

interface CouponGateway : CouponValidator
