/*
 * Downloads a URL with OkHttp on the IO dispatcher. It writes into a sibling ".part" file and
 * renames it to the destination once the body is fully copied.
 */
package app.webbridge.core.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads one URL into a file, sending the given request headers; the file appears only when complete.
 */
object FileDownloader {
    private val client = OkHttpClient()

    suspend fun download(url: String, headers: Map<String, String>?, dest: File) = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(url)
        headers?.forEach { (name, value) -> builder.header(name, value) }
        client.newCall(builder.build()).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                // A non-2xx status or a missing body fails with the status and URL in the message,
                // before any file is touched.
                throw IOException("HTTP " + response.code() + " " + url)
            }
            dest.parentFile?.mkdirs()
            // For example, dest "/d/a.apk" is first written as "/d/a.apk.part".
            val part = File(dest.path + ".part")
            part.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
            if (!part.renameTo(dest)) {
                part.delete()
                throw IOException("rename failed: $dest")
            }
        }
    }
}
