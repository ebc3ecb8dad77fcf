package com.obritra.android.movetovsmart

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.awt.Color
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): starts the app as Android does, the manifest's application and then
 * its launcher activity, on a host set up as a phone; prints the texts of the screen and writes
 * its picture to target/start-N.png, after the start and after each tap; then keeps the app
 * running for start.seconds. Properties: start.system (installed as a system app), start.grant
 * (permissions the user allows when the app asks), start.tap (ids of views to tap, in order).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Phone.setUp(app, System.getProperty("start.system").toBoolean())
        val granted = System.getProperty("start.grant", "").split(',').filter { it.isNotBlank() }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        Phone.idle(1000)
        show(activity, 1)
        System.getProperty("start.tap", "").split(',').filter { it.isNotBlank() }.forEachIndexed { i, id ->
            val view = activity.findViewById<View>(app.resources.getIdentifier(id, "id", app.packageName))
            println("-- tap $id")
            view?.performClick()
            Phone.idle(500)
            Phone.answerPermissions(activity, granted)
            Phone.idle(1000)
            show(activity, i + 2)
        }
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds") ?: "0").toLong()
        while (System.currentTimeMillis() < end) Phone.idle(200)
    }

    private fun show(activity: Activity, n: Int) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}, screen $n")
        texts(root)
        val picture = BufferedImage(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), BufferedImage.TYPE_INT_RGB)
        val g = picture.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, picture.width, picture.height)
        draw(root, g)
        val file = File("target/start-$n.png")
        ImageIO.write(picture, "png", file)
        println("picture: ${file.absolutePath}")
    }

    private fun texts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }

    /** Each shown view as its background colour, picture and text at its place on the screen. */
    private fun draw(view: View, g: Graphics2D) {
        if (!view.isShown) return
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        when (val background = view.background) {
            is ColorDrawable -> fill(g, background.color, at, view)
            is GradientDrawable -> background.color?.let { fill(g, it.defaultColor, at, view) }
        }
        if (view is ImageView) (view.drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
            val w = minOf(bitmap.width, view.width)
            val h = minOf(bitmap.height, view.height)
            for (y in 0 until h) for (x in 0 until w) picturePixel(g, at[0] + x, at[1] + y, bitmap.getPixel(x, y))
        }
        if (view is TextView && view.text.isNotBlank()) {
            g.color = Color(view.currentTextColor, true)
            g.drawString(view.text.toString(), at[0] + view.paddingLeft, at[1] + view.height / 2 + 5)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) draw(view.getChildAt(i), g)
    }

    private fun fill(g: Graphics2D, argb: Int, at: IntArray, view: View) {
        g.color = Color(argb, true)
        g.fillRect(at[0], at[1], view.width, view.height)
    }

    private fun picturePixel(g: Graphics2D, x: Int, y: Int, argb: Int) {
        g.color = Color(argb, true)
        g.fillRect(x, y, 1, 1)
    }
}
