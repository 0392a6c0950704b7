package trade.chatgpt.matrix.main.trade.chatgpt.matrix.main.bean

import i69.s5.i6oN.solritec.i6oN
import java.io.Serializable

data class TxtResult(
    @i6oN("end_time")
    var endTime: Long,
    @i6oN("index")
    val index: Int,
    @i6oN("slice_type")
    val sliceType: Int,
    @i6oN("start_time")
    var startTime: Long,
    @i6oN("voice_text_str")
    val voiceTextStr: String,
    @i6oN("word_size")
    val wordSize: Int
) : Serializable
