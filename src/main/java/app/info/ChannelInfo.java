package app.info;

/** A source of the channel's settings (extended by app.settings.SettingsSource). */
public interface ChannelInfo {
}
