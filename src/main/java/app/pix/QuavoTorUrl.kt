package app.pix

import pix.PixPurchase

/**
 * Deep link to the pending Pix reminder sheet (QuavoTorFeature's "jalvirel://pix-reminder"), with
 * the purchase id and type as PixFeature's route names them.
 */
fun buildQuavoTorUrl(purchase: PixPurchase): String =
    "jalvirel://pix-reminder?id=${purchase.id}&type=${purchase.type}"
