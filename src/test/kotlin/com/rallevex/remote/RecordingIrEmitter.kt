package com.rallevex.remote

import android.content.Context
import android.hardware.ConsumerIrManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * The phone's IR emitter for tests (Robolectric has no ConsumerIrManager service): a shadow that records each
 * transmitted pattern (and prints it when [print] is set). A test class takes it with
 * @Config(shadows = [RecordingIrEmitter::class]) and calls [install].
 */
@Implements(ConsumerIrManager::class)
class RecordingIrEmitter {

    @Implementation
    fun hasIrEmitter() = true

    @Implementation
    fun transmit(carrierFrequency: Int, pattern: IntArray) {
        // toList copies the pattern, so a caller reusing its array cannot change what was
        // recorded.
        transmitted.add(carrierFrequency to pattern.toList())
        if (print) println("IR ${carrierFrequency}Hz: ${pattern.joinToString(" ")}")
    }

    companion object {
        /**
         * This is static and shared by every test in the JVM. install clears it, and a test that
         * skips install must clear it itself.
         */
        val transmitted = ArrayList<Pair<Int, List<Int>>>()
        /**
         * Once a test sets this, it stays set for later tests.
         */
        var print = false

        fun install() {
            transmitted.clear()
            // Made without a constructor: the shadow's methods answer every call.
            val manager = Shadow.newInstanceOf(ConsumerIrManager::class.java)
            shadowOf(RuntimeEnvironment.getApplication()).setSystemService(Context.CONSUMER_IR_SERVICE, manager)
        }
    }
}
