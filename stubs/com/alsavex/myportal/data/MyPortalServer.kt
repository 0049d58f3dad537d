// Stand-in for the booking server: answers from a device store that a test or a run fills, a record
// a line: "bookings", "excursions_<bookingNumber>" ("title;link"), "faq_<domain>", "contact_<domain>".
package com.alsavex.myportal.data

import android.content.Context
import android.content.SharedPreferences
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.sunwebgroup.core.extensions.lines

object MyPortalServer {
    fun store(context: Context): SharedPreferences = context.getSharedPreferences("my_portal_server", Context.MODE_PRIVATE)

    fun getBookings(context: Context) = store(context).lines("bookings").map(Booking::parse)

    fun setBookings(context: Context, bookings: List<Booking>) {
        store(context).edit().putString("bookings", Booking.format(bookings)).commit()
    }
}
