/*
 * Attach, detach and release hooks; ContextProvider here is the interface's own generic type
 * parameter, not an imported type.
 */
package app.trade;

public interface ProfitService<ContextProvider> {
    void attach(ContextProvider provider);
    void detach(ContextProvider provider);
    void release();
}
