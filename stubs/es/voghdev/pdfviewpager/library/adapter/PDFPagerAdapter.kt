// Stand-in for PdfViewPager's adapters: pages drawn by pdfbox-android (PdfRenderer can't run here).
package es.voghdev.pdfviewpager.library.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File

open class BasePDFPagerAdapter(context: Context, pdfPath: String) : PagerAdapter() {

    private val document: PDDocument?

    init {
        PDFBoxResourceLoader.init(context)
        val file = if (pdfPath.contains('/')) File(pdfPath) else File(context.cacheDir, pdfPath)
        // A file that pdfbox cannot parse makes this constructor throw, whereas the library
        // catches such IOExceptions during its own setup.
        document = if (file.isFile) PDDocument.load(file) else null
    }

    override fun getCount(): Int = document?.numberOfPages ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = ImageView(container.context)
        page.setImageBitmap(PDFRenderer(document).renderImage(position))
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    fun close() {
        document?.close()
    }
}

class PDFPagerAdapter(context: Context, pdfPath: String) : BasePDFPagerAdapter(context, pdfPath)
