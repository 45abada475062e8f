/*
 * Room converters that store SubscriptionGateway as its enum ordinal.
 */
package storage

import androidx.room.TypeConverter
import app.subscription3.SubscriptionGateway

class GatewayConverters {
    /**
     * Reordering enum entries changes what stored ints mean; an int with no entry throws.
     */
    @TypeConverter
    fun convertGatewayFromInt(value: Int): SubscriptionGateway = SubscriptionGateway.entries[value]

    @TypeConverter
    fun convertGatewayToInt(gateway: SubscriptionGateway): Int = gateway.ordinal
}
