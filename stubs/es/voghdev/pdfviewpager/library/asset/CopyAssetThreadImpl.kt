// Stand-in for PdfViewPager's CopyAssetThreadImpl: copies an asset to a file on a worker thread.
package es.voghdev.pdfviewpager.library.asset

import android.content.Context
import android.os.Handler
import java.io.File
import kotlin.concurrent.thread

class CopyAssetThreadImpl(private val context: Context, @Suppress("UNUSED_PARAMETER") handler: Handler) {

    fun copy(assetName: String, destinationPath: String) {
        thread { context.assets.open(assetName).use { input -> File(destinationPath).outputStream().use { input.copyTo(it) } } }
    }
}
