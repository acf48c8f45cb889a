/*
 * Base for screens: sets the layout and lets ARouter fill injected fields from the intent. It then
 * calls initView, initLiveDataBus, initData and setListener in that order, so views and injected
 * values exist before any hook runs.
 */
package com.template.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initLiveDataBus() {}

    open fun initData() {}

    open fun setListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        ARouter.getInstance().inject(this)
        initView()
        initLiveDataBus()
        initData()
        setListener()
    }
}
