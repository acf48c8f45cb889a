// Stand-in for XPopup's builder: shows a popup view in a platform Dialog.
package com.lxj.xpopup

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import com.lxj.xpopup.core.CenterPopupView

class XPopup {

    class Builder(context: Context) {

        private val dialog = Dialog(context)

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { dialog.setCanceledOnTouchOutside(dismiss) }

        fun dismissOnBackPressed(dismiss: Boolean) = apply {
            dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && !dismiss }
        }

        fun asCustom(popupView: CenterPopupView) = popupView.also { it.dialog = dialog }
    }
}
