package app.core.remote.config;

import java.util.Map;

/** The config server's answer: its values, version, result code and message. */
public final class ConfigResult {
    public Map<String, String> values;
    public String version;
    public int code;
    public String message;
}
