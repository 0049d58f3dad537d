/*
 * Adapts the payments module's configuration to the portal's external payments interface,
 * forwarding each query unchanged by publication code.
 */
package com.alsavex.sunweb.configurations

import com.alsavex.myportal.configurations.ExternalPaymentsConfigurations
import com.sunwebgroup.payments.configurations.PaymentsConfigurations

class SunwebExternalPaymentsConfigurations(
        private val paymentsConfigurations: PaymentsConfigurations
): ExternalPaymentsConfigurations {
    override fun getPaymentsFaqEnabled(publicationCode: String): Boolean =
            paymentsConfigurations.getPaymentsFaqEnabled(publicationCode)

    override fun getPaymentsFaqKeyword(publicationCode: String): String =
            paymentsConfigurations.getPaymentsFaqKeyword(publicationCode)

    /**
     * The names differ here: partial availability is answered by getPaymentsPartialEnabled.
     */
    override fun getPaymentsPartialAvailable(publicationCode: String): Boolean =
            paymentsConfigurations.getPaymentsPartialEnabled(publicationCode)
}
