// Replacement for myportal's payments settings.
package com.alsavex.myportal.configurations

interface ExternalPaymentsConfigurations {
    fun getPaymentsFaqEnabled(publicationCode: String): Boolean
    fun getPaymentsFaqKeyword(publicationCode: String): String
    fun getPaymentsPartialAvailable(publicationCode: String): Boolean
}
