// Replacement for myportal's booking settings; no job of this app reads one.
package com.alsavex.myportal.modules.bookings.configurations

import android.content.Context

class BookingsConfigurations(context: Context)
