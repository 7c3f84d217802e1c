package com.selvavo.pikaread

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream

/**
 * Robolectric has no PDF engine behind android.graphics.pdf.PdfRenderer (its PdfProcessor calls
 * native pdfium). This shadow reads the page count and page sizes from the file's page objects;
 * rendering draws nothing, so pages stay as the caller cleared them.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {
    private var sizes: List<Pair<Int, Int>> = emptyList()

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        sizes = Regex("""/Type\s*/Page[^s].*?/MediaBox\s*\[\s*0\s+0\s+(\d+)\s+(\d+)\s*]""").findAll(text)
            .map { it.groupValues[1].toInt() to it.groupValues[2].toInt() }.toList()
    }

    @Implementation fun getNumPages() = sizes.size
    @Implementation fun getPageWidth(page: Int) = sizes[page].first
    @Implementation fun getPageHeight(page: Int) = sizes[page].second
    @Implementation fun retainPage(page: Int) {}
    @Implementation fun releasePage(page: Int) {}
    @Implementation fun ensurePdfDestroyed() {}

    @Implementation
    fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, forPrint: Boolean) {}
}
