package br.com.jalvirel.gastro.modules.product.ui

/**
 * Describes a section of the product menu as either [Mandatory] or [Optional],
 * together with its [Status].
 */
sealed interface ProductSectionInfo {

    /** The current status of the section. */
    val status: Status

    /**
     * A mandatory section.
     * @property status The current status. Defaults to [Status.Idle].
     */
    data class Mandatory(override val status: Status = Status.Idle) : ProductSectionInfo

    /**
     * An optional section.
     * @property status The current status. Defaults to [Status.Idle].
     */
    data class Optional(override val status: Status = Status.Idle) : ProductSectionInfo

    /**
     * The status of a section.
     */
    enum class Status { Idle, Missing, Completed }
}
