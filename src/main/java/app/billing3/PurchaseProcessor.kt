/*
 * Declares suspending batch processing for purchases and for in-app receipts, each returning a
 * list of payload-free results.
 */
package app.billing3

import result.ApiResult
import billing2.Purchase2
import billing4.InAppReceiptData

interface PurchaseProcessor {

    suspend fun processPurchases(purchases: List<Purchase2>): List<ApiResult<Void>>

    suspend fun processReceipts(receipts: List<InAppReceiptData>): List<ApiResult<Void>>
}
