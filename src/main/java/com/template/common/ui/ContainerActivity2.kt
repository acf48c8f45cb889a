/*
 * Shows any routed fragment under a title bar. The intent names the title, the fragment's route
 * path and a title-bar flag, which goes on to the fragment as an argument.
 */
package com.template.common.ui

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.R
import com.template.common.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class ContainerActivity2 : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_container

    override fun initView() {
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = intent.getStringExtra("title")
        // For a fragment route, navigation() returns a new instance; any other route makes the
        // cast throw.
        val fragment = ARouter.getInstance().build(intent.getStringExtra("path"))
                .withBoolean("isShowTitleBar", intent.getBooleanExtra("isShowTitleBar", false))
                .navigation() as Fragment
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun setListener() {
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener { finish() }
    }
}
