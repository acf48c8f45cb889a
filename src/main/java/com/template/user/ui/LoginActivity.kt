/*
 * Login form: a phone number that is blank after trimming shows a toast and keeps the screen; any
 * other entry logs in through UserManager and closes it.
 */
package com.template.user.ui

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.template.common.base.BaseActivity
import com.template.user.R
import com.template.user.manager.UserManager

class LoginActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {}

    override fun setListener() {
        findViewById<View>(R.id.btnLogin).setOnClickListener {
            val phoneNumber = findViewById<EditText>(R.id.etPhone).text.toString().trim()
            if (phoneNumber.isEmpty()) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            } else {
                // UserManager also stores the id, so the login survives a restart.
                UserManager.login(this, phoneNumber)
                finish()
            }
        }
    }
}
