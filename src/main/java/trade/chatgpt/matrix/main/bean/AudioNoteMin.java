package trade.chatgpt.matrix.main.bean;

/** The list columns of an audio note. */
public class AudioNoteMin {
    public int id;
    public String title;
    public long audioTime;
    public String audioUrl;
    public long createTime;
}
