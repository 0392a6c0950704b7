/*
 * Hook given each per-request client builder last, so its settings override the defaults.
 */
package app.network.http;

import okhttp3.OkHttpClient;

public interface RequestConfigurer {

    void configure(OkHttpClient.Builder builder);
}
