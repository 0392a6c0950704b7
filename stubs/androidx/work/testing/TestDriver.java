// Stand-in for androidx.work:work-testing (TestDriver): lets a test end a request's initial delay.
package androidx.work.testing;

import java.util.UUID;

public interface TestDriver {
    void setInitialDelayMet(UUID workSpecId);
}
