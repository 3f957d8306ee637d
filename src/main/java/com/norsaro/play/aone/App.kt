/*
 * Holds the process-wide application object and a shared flag for whether a device counts as
 * connected.
 */
package com.norsaro.play.aone

import android.app.Application

class App : Application() {
    var deviceConnected = false

    init {
        instance = this
    }

    companion object {
        private lateinit var instance: App

        fun getInstance() = instance
    }
}
