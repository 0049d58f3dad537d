// Replacement for myportal's preferences.
package com.alsavex.myportal.common

import android.content.Context
import android.content.SharedPreferences
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.sunwebgroup.core.extensions.lines

open class MyPortalPreferences(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("my_portal", Context.MODE_PRIVATE)

    var bookings: List<Booking>
        get() = preferences.lines("bookings").map(Booking::parse)
        set(value) {
            preferences.edit().putString("bookings", Booking.format(value)).apply()
        }

    var selectedBookingNumber: Long
        get() = preferences.getLong("selectedBookingNumber", 0)
        set(value) {
            preferences.edit().putLong("selectedBookingNumber", value).apply()
        }
}
