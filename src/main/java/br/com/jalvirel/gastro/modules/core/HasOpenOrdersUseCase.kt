package br.com.jalvirel.gastro.modules.core

/**
 * Answers whether the signed-in user has an open order; CoreViewModel swaps the orders tab for its
 * running-orders variant when it does.
 */
interface HasOpenOrdersUseCase {
    suspend operator fun invoke(): Boolean
}
