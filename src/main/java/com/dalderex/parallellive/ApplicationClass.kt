/*
 * Stores the application context in a static property during Application.onCreate. Reading
 * appContext before then throws UninitializedPropertyAccessException.
 */
package com.dalderex.parallellive

import android.app.Application
import android.content.Context

class ApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context
    }
}
