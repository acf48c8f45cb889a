/*
 * Implements InteractApp with a fixed config URL string and version name; init does nothing.
 */
package com.syrifen.template.arouter

import android.content.Context

import com.template.user.arouter.InteractApp

class InteractAppImpl:InteractApp {

    override fun init(context: Context) {

    }

    override fun getAppConfigUrl(): String {
        return "aKb85ygx"
    }

    override fun getVersionName(): String {
        return "V1.0"
    }
}
