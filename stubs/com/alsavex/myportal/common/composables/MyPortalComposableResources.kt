// Replacement for myportal's app-supplied resources.
package com.alsavex.myportal.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

interface MyPortalComposableResources {
    @Composable
    fun ImageEmptyStateScreen(): Painter
}
