/*
 * Provider interface found through ARouter for app-level values: a config URL and the version
 * name.
 */
package com.template.user.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface InteractApp : IProvider {

    fun getAppConfigUrl(): String

    fun getVersionName(): String
}
