package br.com.jalvirel.gastro.modules.card.listing.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import listing.card.ListingCardSource

/**
 * Parcelable so it can be returned as the "CARD" result extra.
 */
@Parcelize
data class SelectedCardResult(
    override val id: String,
    override val maskedNumber: String,
    override val name: String,
    override val shouldValidateCVV: Boolean,
) : ListingCardSource, Parcelable
