// Replacement for payments' settings, from the remote-configuration stand-in.
package com.sunwebgroup.payments.configurations

import android.content.Context
import com.sunwebgroup.core.configurations.RemoteConfigurations

class PaymentsConfigurations(context: Context) {
    private val store = RemoteConfigurations.store(context)

    fun getPaymentsFaqEnabled(publicationCode: String) = store.getBoolean("payments_faq_enabled_$publicationCode", false)

    fun getPaymentsFaqKeyword(publicationCode: String) = store.getString("payments_faq_keyword_$publicationCode", "")!!

    fun getPaymentsPartialEnabled(publicationCode: String) = store.getBoolean("payments_partial_enabled_$publicationCode", false)
}
