package persistence

import app.subscription3.SubscriptionGateway
import billing4.SubscriptionResponse

/** The API's gateway labels to the stored subscription's gateway; the constants share names. */
object GatewayMapper {
    fun toGateway(gateway: SubscriptionResponse.Gateway): SubscriptionGateway = SubscriptionGateway.valueOf(gateway.name)
}
