package sp.config;

public class DefaultConfigProvider implements ConfigProvider {

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getInt(final String key, final int def) {
        return def;
    }


    @Override
    public long getLong(final String key, final long def) {
        return def;
    }


    @Override
    public String getString(final String key, final String def) {
        return def;
    }

}
