package com.app.sportydy.base

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers screens with the default EventBus. EventBus refuses a subscriber without @Subscribe
 * methods and a second registration, and the screens that take events register themselves while
 * they are created; so a screen is registered only after its creation has finished, and only if it
 * has @Subscribe methods and has not registered itself by then.
 */
class EventBusManager private constructor() {
    companion object {
        private val instance = EventBusManager()

        fun getInstance(): EventBusManager = instance
    }

    private val handler = Handler(Looper.getMainLooper())

    fun register(subscriber: Any) {
        handler.postAtTime({
            val eventBus = EventBus.getDefault()
            if (!eventBus.isRegistered(subscriber) && hasSubscribeMethod(subscriber.javaClass)) {
                eventBus.register(subscriber)
            }
        }, subscriber, SystemClock.uptimeMillis())
    }

    fun unregister(subscriber: Any) {
        // A registration still waiting is dropped with the subscriber.
        handler.removeCallbacksAndMessages(subscriber)
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber)
        }
    }

    private fun hasSubscribeMethod(type: Class<*>): Boolean {
        var cls: Class<*>? = type
        while (cls != null && !cls.name.startsWith("android") && !cls.name.startsWith("java")) {
            if (cls.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
                return true
            }
            cls = cls.superclass
        }
        return false
    }
}
