/*
 * Holds one recognized text slice that Gson parses from snake_case JSON keys. startTime and
 * endTime are var, so they can be reassigned after parsing, unlike the other fields.
 */
package trade.chatgpt.matrix.main.trade.chatgpt.matrix.main.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TxtResult(
    @SerializedName("end_time")
    var endTime: Long,
    @SerializedName("index")
    val index: Int,
    @SerializedName("slice_type")
    val sliceType: Int,
    @SerializedName("start_time")
    var startTime: Long,
    @SerializedName("voice_text_str")
    val voiceTextStr: String,
    @SerializedName("word_size")
    val wordSize: Int
) : Serializable
