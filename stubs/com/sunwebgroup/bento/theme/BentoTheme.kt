// Replacement for bento, the design system: the nearest material icons.
package com.sunwebgroup.bento.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddBox
import androidx.compose.material.icons.outlined.Apartment
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.DirectionsBus
import androidx.compose.material.icons.outlined.Flight
import androidx.compose.material.icons.outlined.Luggage
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.MedicalServices
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object BentoTheme {
    object materialIcon {
        val plusSquare = Icons.Outlined.AddBox
        val chatBubble = Icons.Outlined.ChatBubbleOutline
        val suitcase = Icons.Outlined.Luggage
        val checklistInfo = Icons.Outlined.Checklist
        val airplane = Icons.Outlined.Flight
        val busFront = Icons.Outlined.DirectionsBus
        val document = Icons.Outlined.Description
        val building = Icons.Outlined.Apartment
        val map = Icons.Outlined.Map
        val stethoscope = Icons.Outlined.MedicalServices
    }

    object materialColor {
        val iconPrimary @Composable get() = MaterialTheme.colorScheme.primary
    }

    object foundationIconSize {
        val large = 32.dp
    }
}
