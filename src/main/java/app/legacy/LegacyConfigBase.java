package app.legacy;

/** Recorder type handed out by AppFacade.getRecorder(); no recorder is installed in this app. */
public abstract class LegacyConfigBase {
}
