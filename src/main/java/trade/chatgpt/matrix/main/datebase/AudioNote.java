/*
 * Room maps each public field to a column of this table. The constructor fills only the recording
 * and transcript fields and leaves every other field at its Java default: null, 0 or false.
 */
package trade.chatgpt.matrix.main.datebase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One audio note: the recording, its transcript and translations, and its state in the chat UI. */
@Entity
public class AudioNote {
    /**
     * Leave the id at 0 for a new row so that Room assigns one; a non-zero value is inserted as
     * given.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String serviceId;
    public String userId;
    public String antonymsUid;
    public String title;
    public String imgUrl;
    public String audioUrl;
    public String audioPath;
    public long audioTime;
    public String language;
    public String audioTxt;
    public String txtJsonArr;
    public long createTime;
    public String txtTranslation;
    public String txtTranslation1;
    public String txtTranslation2;
    public int type;
    public String content;
    public int isSend;
    public int status;
    public int status1;
    public String expand;
    public String expand2;
    public String expand3;
    public String errorMsg;
    public int uiStatus;
    public boolean isDefault;
    public String modelType;
    public int likeStatus;
    public long likeTime;

    public AudioNote(String userId, String title, String audioPath, String audioUrl, long audioTime, String audioTxt,
                     String txtJsonArr, long createTime) {
        this.userId = userId;
        this.title = title;
        this.audioPath = audioPath;
        this.audioUrl = audioUrl;
        this.audioTime = audioTime;
        this.audioTxt = audioTxt;
        this.txtJsonArr = txtJsonArr;
        this.createTime = createTime;
    }
}
