package trade.chatgpt.matrix.main.trade.chatgpt.matrix.main.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 识别到的文字结果数据
 */
data class TxtOnTimeBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("result")
    val result: TxtResult,
    @SerializedName("voice_id")
    val voiceId: String
) : Serializable
