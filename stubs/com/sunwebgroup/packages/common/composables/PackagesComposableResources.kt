// Replacement for packages' app-supplied resources; no job of this app reads one.
package com.sunwebgroup.packages.common.composables

class PackagesComposableResources
