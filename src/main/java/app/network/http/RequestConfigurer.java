package app.network.http;

import ei2tseest.us;

public interface RequestConfigurer {

    void configure(us.eu builder);
}
