// Replacement for myportal's booking.
package com.alsavex.myportal.modules.bookings.domain.entities

data class Booking(val bookingNumber: Long, val publicationCode: String, val mainTransport: Transport) {

    enum class Transport { FLIGHT, BUS, OWN_TRANSPORT }

    companion object {
        /** Reads one "bookingNumber;publicationCode;mainTransport" line. */
        fun parse(line: String) = line.split(";").let { (n, p, t) -> Booking(n.toLong(), p, Transport.valueOf(t)) }

        fun format(bookings: List<Booking>) =
            bookings.joinToString("\n") { "${it.bookingNumber};${it.publicationCode};${it.mainTransport}" }
    }
}
