// Stand-in for XPopup's CenterPopupView: inflates getImplLayoutId into itself and shows in the builder's Dialog.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

abstract class CenterPopupView(context: Context) : FrameLayout(context) {

    lateinit var dialog: Dialog

    abstract fun getImplLayoutId(): Int

    open fun onCreate() {}

    fun show() {
        LayoutInflater.from(context).inflate(getImplLayoutId(), this)
        onCreate()
        dialog.setContentView(this)
        dialog.show()
    }

    fun dismiss() = dialog.dismiss()
}
