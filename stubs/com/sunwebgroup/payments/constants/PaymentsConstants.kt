// Replacement for payments' constants.
package com.sunwebgroup.payments.constants

object PaymentsConstants {
    val PAYMENTS_REQUIRED_SCOPES = setOf("openid", "gw_pay")
}
