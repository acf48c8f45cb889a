// Stand-in for PdfViewPager's PDFViewPager: a ViewPager of PDF pages.
package es.voghdev.pdfviewpager.library

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class PDFViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
