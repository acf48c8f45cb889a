package com.template.common.ext

import android.os.Handler
import android.os.Looper
import kotlin.concurrent.thread

/** `load { work }.then { result }`: the work runs off the main thread, the result on it. */
class Load<T>(val work: () -> T)

fun <T> load(work: () -> T) = Load(work)

fun <T> Load<T>.then(result: (T) -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    thread { work().let { handler.post { result(it) } } }
}
