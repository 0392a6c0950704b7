package sp.config;

public interface ConfigProvider {

    int getVersion();

    String getName();

    String getPath();

    String getKey();

    int getInt(String key, int def);

    long getLong(String key, long def);

    String getString(String key, String def);

}
