package app.trade;

import app.callback.ContextProvider;

public interface ProfitService {
    void attach(ContextProvider provider);
    void detach(ContextProvider provider);
    void release();
}
