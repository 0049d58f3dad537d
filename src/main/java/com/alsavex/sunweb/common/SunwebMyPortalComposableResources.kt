/*
 * Supplies the Compose painter that this brand shows as the portal's empty-state image, loaded
 * from its own drawable resource.
 */
package com.alsavex.sunweb.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.sunweb.R

class SunwebMyPortalComposableResources : MyPortalComposableResources {

    @Composable
    override fun ImageEmptyStateScreen(): Painter = painterResource(R.drawable.bg_empty_state_screen_sun)
}
