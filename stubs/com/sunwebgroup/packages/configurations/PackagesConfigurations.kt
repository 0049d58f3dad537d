// Replacement for packages' settings; no job of this app reads one.
package com.sunwebgroup.packages.configurations

import android.content.Context

class PackagesConfigurations(context: Context)
