/*
 * Finds the launcher activity through the manifest's launch intent, so the picture follows
 * whichever activity the manifest marks for launching.
 */
package com.pelverel.indonesia_newspapers

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Starts the app as a launcher would, with Robolectric as its host, and saves its screen to target/screen.png. */
@RunWith( RobolectricTestRunner::class )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
class StartExample
{
    @Test
    fun start()
    {
        val context = RuntimeEnvironment.getApplication()
        // Null, and so a failed test, if no activity declares the launcher category.
        val launch = context.packageManager.getLaunchIntentForPackage( context.packageName )!!
        @Suppress( "UNCHECKED_CAST" )
        val launcher = Class.forName( launch.component!!.className ) as Class<Activity>
        val screen = Robolectric.buildActivity( launcher, launch ).setup().get().window.decorView
        // createBitmap throws if the laid-out decor view has zero width or height.
        val picture = Bitmap.createBitmap( screen.width, screen.height, Bitmap.Config.ARGB_8888 )
        screen.draw( Canvas( picture ) )
        // The path is relative to the working directory, and target must already exist; PNG is
        // lossless, so the quality value has no effect.
        File( "target/screen.png" ).outputStream().use { picture.compress( Bitmap.CompressFormat.PNG, 100, it ) }
    }
}
