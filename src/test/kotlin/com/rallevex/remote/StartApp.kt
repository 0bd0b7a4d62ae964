package com.rallevex.remote

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app (`mvn -B test -Dtest=StartApp`): Robolectric boots the Application and the launcher activity of
 * the manifest, with a logging IR emitter as the phone's; prints the screen's texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RecordingIrEmitter::class])
class StartApp {

    @Test
    fun start() {
        RecordingIrEmitter.install()
        RecordingIrEmitter.print = true
        val app = RuntimeEnvironment.getApplication()
        // Fails here if the manifest has no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val root = activity.window.decorView
        // More than five texts is taken as the screen having loaded its data.
        Screens.idleUntil { Screens.texts(root).size > 5 }
        println("Screen of ${cls.name}:")
        Screens.texts(root).forEach { println("  $it") }
        // createBitmap throws on a zero size, so the decor view must already be laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Real pixels are drawn only under the native graphics mode set on the class.
        root.draw(Canvas(bitmap))
        // Relative to the working directory.
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${file.absolutePath} (${root.width}x${root.height})")
    }
}
