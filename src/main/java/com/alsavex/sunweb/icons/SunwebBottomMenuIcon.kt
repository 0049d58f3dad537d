/*
 * Defines a 24 by 24 dp bottom-menu icon as four filled paths in one shared colour, built with the
 * Compose ImageVector builder. The public property is a lazily built cache. The first read
 * constructs the vector and stores it in the private backing variable, and later reads return that
 * same instance. Viewport units match the dp size, so one path unit is one dp at the default size.
 */
package com.alsavex.sunweb.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val sunwebBottomMenuIcon: ImageVector
    get() {
        // A non-null cache means the vector is already built, so every caller gets the same
        // ImageVector object.
        if (_sunwebBottomMenuIcon != null) {
            return _sunwebBottomMenuIcon!!
        }
        // The defaultWidth and defaultHeight values set the layout size, while viewportWidth and
        // viewportHeight set the coordinate space the paths use.
        _sunwebBottomMenuIcon = Builder(name = "SunwebBottomMenuIcon", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Every path is fill-only because stroke is null, so the width, cap, join and miter
            // settings draw nothing. NonZero fill paints any area the outline encloses.
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Each curveTo takes two control points and then an end point. From (11,5), curves
                // end at (12,6) and then (13,5), rounding the bottom. lineTo rises to (13,3), and
                // two curves round the top through (12,2) to (11,3), giving a 2-unit-wide capsule
                // from y 2 to 6.
                moveTo(11.0f, 5.0f)
                curveTo(11.0f, 5.55f, 11.45f, 6.0f, 12.0f, 6.0f)
                curveTo(12.55f, 6.0f, 13.0f, 5.55f, 13.0f, 5.0f)
                lineTo(13.0f, 3.0f)
                curveTo(13.0f, 2.45f, 12.55f, 2.0f, 12.0f, 2.0f)
                curveTo(11.45f, 2.0f, 11.0f, 2.45f, 11.0f, 3.0f)
                lineTo(11.0f, 5.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is the longest outline, staying within roughly x 7.1 to 17.1 and y 6.9 to
                // 21.1. Its short lineTo steps join curves at nearly coincident points.
                moveTo(15.44f, 7.45f)
                curveTo(14.87f, 7.22f, 14.09f, 7.04f, 13.1f, 7.01f)
                lineTo(13.12f, 7.0f)
                curveTo(11.49f, 6.94f, 10.13f, 7.29f, 9.18f, 8.02f)
                curveTo(8.27f, 8.72f, 7.76f, 9.72f, 7.72f, 10.91f)
                curveTo(7.6106f, 13.5573f, 9.7098f, 14.3722f, 11.4056f, 15.0305f)
                lineTo(11.4647f, 15.0535f)
                curveTo(12.7599f, 15.5577f, 13.8697f, 15.9896f, 13.83f, 17.07f)
                curveTo(13.79f, 18.05f, 12.97f, 18.58f, 11.58f, 18.53f)
                curveTo(10.4f, 18.48f, 9.82f, 18.23f, 9.39f, 18.04f)
                curveTo(9.3147f, 18.0065f, 9.2394f, 17.9684f, 9.1639f, 17.9301f)
                curveTo(8.9686f, 17.8313f, 8.7719f, 17.7316f, 8.57f, 17.71f)
                curveTo(7.9722f, 17.6407f, 7.7347f, 18.1194f, 7.4738f, 18.6452f)
                curveTo(7.4336f, 18.7263f, 7.3928f, 18.8085f, 7.35f, 18.89f)
                curveTo(7.13f, 19.29f, 7.25f, 19.73f, 7.75f, 20.01f)
                curveTo(8.38f, 20.36f, 9.41f, 20.92f, 11.34f, 20.99f)
                curveTo(13.06f, 21.05f, 14.49f, 20.69f, 15.48f, 19.93f)
                curveTo(16.42f, 19.2f, 16.95f, 18.15f, 17.0f, 16.87f)
                curveTo(17.11f, 14.04f, 14.92f, 13.21f, 13.16f, 12.55f)
                lineTo(13.1552f, 12.5482f)
                curveTo(11.8675f, 12.059f, 10.8401f, 11.6688f, 10.88f, 10.7f)
                curveTo(10.92f, 9.84f, 11.62f, 9.39f, 12.88f, 9.44f)
                curveTo(13.8186f, 9.4795f, 14.3374f, 9.6947f, 14.7451f, 9.8638f)
                lineTo(14.76f, 9.87f)
                curveTo(14.8193f, 9.8964f, 14.8781f, 9.9246f, 14.937f, 9.9529f)
                curveTo(15.1462f, 10.0535f, 15.3559f, 10.1544f, 15.59f, 10.17f)
                curveTo(16.2485f, 10.229f, 16.4917f, 9.718f, 16.7846f, 9.1024f)
                lineTo(16.8f, 9.07f)
                curveTo(16.96f, 8.73f, 16.94f, 8.42f, 16.64f, 8.11f)
                curveTo(16.45f, 7.91f, 15.88f, 7.63f, 15.44f, 7.45f)
                close()
            }
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A slanted capsule: lineTo runs from (6.99,6.56) to (5.84,4.92) and from
                // (7.48,3.78) to (8.63,5.42), with curves rounding each end.
                moveTo(7.81f, 6.99f)
                curveTo(7.49f, 6.99f, 7.19f, 6.84f, 6.99f, 6.56f)
                lineTo(5.84f, 4.92f)
                curveTo(5.52f, 4.47f, 5.63f, 3.84f, 6.09f, 3.53f)
                curveTo(6.54f, 3.21f, 7.17f, 3.32f, 7.48f, 3.78f)
                lineTo(8.63f, 5.42f)
                curveTo(8.95f, 5.87f, 8.84f, 6.5f, 8.38f, 6.81f)
                curveTo(8.21f, 6.93f, 8.0f, 6.99f, 7.81f, 6.99f)
                close()
            }
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Another slanted capsule, whose straight sides run from (5.76,8.57) to
                // (3.88,7.89) and from (3.2,9.77) to (5.08,10.45).
                moveTo(5.08f, 10.45f)
                curveTo(5.19f, 10.49f, 5.31f, 10.51f, 5.42f, 10.51f)
                curveTo(5.83f, 10.51f, 6.21f, 10.26f, 6.36f, 9.85f)
                curveTo(6.55f, 9.33f, 6.28f, 8.76f, 5.76f, 8.57f)
                lineTo(3.88f, 7.89f)
                curveTo(3.36f, 7.71f, 2.79f, 7.97f, 2.6f, 8.49f)
                curveTo(2.41f, 9.01f, 2.68f, 9.58f, 3.2f, 9.77f)
                lineTo(5.08f, 10.45f)
                close()
            }
        }.build()
        // The cache was filled just above, so this non-null assertion cannot fail.
        return _sunwebBottomMenuIcon!!
    }

/**
 * This backing storage stays null until the first read of sunwebBottomMenuIcon, and nothing in
 * this file clears it.
 */
@Suppress("ObjectPropertyName")
private var _sunwebBottomMenuIcon: ImageVector? = null
