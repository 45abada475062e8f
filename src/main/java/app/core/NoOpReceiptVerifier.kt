/*
 * Satisfies PurchaseProcessor while doing nothing: both calls return an empty list, so callers get
 * no per-item results for any input.
 */
package app.core

import app.billing3.PurchaseProcessor
import billing2.Purchase2
import billing4.InAppReceiptData
import result.ApiResult

/**
 * No-op implementation of the purchase processor.
 */
class NoOpReceiptVerifier : PurchaseProcessor {
    override suspend fun processPurchases(purchases: List<Purchase2>): List<ApiResult<Void>> =
        emptyList()

    override suspend fun processReceipts(receipts: List<InAppReceiptData>): List<ApiResult<Void>> =
        emptyList()
}
