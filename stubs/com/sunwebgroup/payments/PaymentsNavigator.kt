// Replacement for payments' navigation; its payment-methods screen is a billing stand-in that takes
// no payment.
package com.sunwebgroup.payments

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.sunwebgroup.core.presentation.base.StandInActivity

interface PaymentsNavigator {
    fun externalNavigateToPaymentMethodsForResult(
        activityOrigin: AppCompatActivity,
        resultLauncher: ActivityResultLauncher<Intent>,
        publicationCode: String,
        bookingNumber: Long,
        extraPaymentResultKey: String?
    )

    fun navigateToPaymentMethodsForResult(
        activityOrigin: AppCompatActivity,
        resultLauncher: ActivityResultLauncher<Intent>,
        publicationCode: String,
        bookingNumber: Long,
        extraPaymentResultKey: String?
    ) {
        resultLauncher.launch(
            Intent(activityOrigin, PaymentMethodsActivity::class.java).putExtra("publicationCode", publicationCode)
                .putExtra("bookingNumber", bookingNumber).putExtra("extraPaymentResultKey", extraPaymentResultKey)
        )
    }
}

/** Billing stand-in: its result stays RESULT_CANCELED, unpaid. */
class PaymentMethodsActivity : StandInActivity()
