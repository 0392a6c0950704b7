package trade.chatgpt.matrix.main.trade.chatgpt.matrix.main.bean

import i69.s5.i6oN.solritec.i6oN
import java.io.Serializable

/**
 * 识别到的文字结果数据
 */
data class TxtOnTimeBean(
    @i6oN("code")
    val code: Int,
    @i6oN("message")
    val message: String,
    @i6oN("message_id")
    val messageId: String,
    @i6oN("result")
    val result: TxtResult,
    @i6oN("voice_id")
    val voiceId: String
) : Serializable
