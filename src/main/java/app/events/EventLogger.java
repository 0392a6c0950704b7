/*
 * Builds analytics bundles and sends them, subject to sampling, to a lazily created EventBuilder.
 * reportError, logEvent and logAccountEvent each fill a bundle with a fixed first entry, the name
 * from getEventName, and further fixed or caller-supplied entries. Each then hands the bundle to
 * sendBundle, which AccountHelper also calls directly. sendBundle reads a rate from AppFacade,
 * lets SamplingGate decide, and only then fetches the shared builder through getStore.
 */
package app.events;

import android.os.Bundle;

import java.util.regex.Pattern;

import sdk.account.lib.core.model.AccountRecord;
import app.registry.ServiceRegistry;
import sp.u6.eu.oio.event.builder.EventBuilder;
import app.core.AppFacade;
import app.util2.SamplingGate;
import app.config.BytesHelper;

public final class EventLogger {
    /**
     * The shared builder, created on first use by getStore. It is public and static, so code
     * outside the lock can reach it.
     */
    public static EventBuilder instance;

    public static final EventLogger INSTANCE = new EventLogger();

    /**
     * Synchronized on the EventLogger object, so concurrent first calls through INSTANCE create
     * the builder once. If createBuilder returns null, the next call tries again.
     */
    public final synchronized EventBuilder getStore() {
        if (instance == null) {
            instance = ServiceRegistry.createBuilder(BytesHelper.concat(new byte[]{
            }, new byte[]{
            }));
        }
        return EventLogger.instance;
    }

    /**
     * i selects the name via getEventName. i2 is stored as a decimal string, so 404 becomes "404",
     * and str is stored as given.
     */
    public final void reportError(int i, int i2, String str) {
        Bundle bundle = new Bundle();
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        String eventName = INSTANCE.getEventName(i);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), eventName);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        String valueOf = String.valueOf(i2);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), valueOf);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), str);
        sendBundle(bundle);
    }

    public final void logEvent(int i) {
        Bundle bundle = new Bundle();
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        String eventName = INSTANCE.getEventName(i);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), eventName);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        sendBundle(bundle);
    }

    /**
     * accountRecord must be non-null because its userId is read directly.
     */
    public final void logAccountEvent(int i, AccountRecord accountRecord) {
        Bundle bundle = new Bundle();
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        String eventName = INSTANCE.getEventName(i);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), eventName);
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        String str = accountRecord.userId;
        bundle.putString(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), str);
        sendBundle(bundle);
    }

    /**
     * Uses matches(), so the whole string must fit the pattern, not only part of it. The pattern
     * is compiled again on every call.
     */
    public final boolean isNumeric(String str) {
        if (Pattern.compile(BytesHelper.concat(new byte[]{}, new byte[]{})).matcher(str).matches()) {
            return true;
        }
        return false;
    }

    public final void sendBundle(Bundle bundle) {
        int i;
        String resolveProperty = AppFacade.resolveProperty(BytesHelper.concat(new byte[]{
        }, new byte[]{
        }), BytesHelper.concat(new byte[]{
        }, new byte[]{
        }));
        // Sampling rate from the configured property; falls back to 1 when it is not numeric.
        if (isNumeric(resolveProperty)) {
            i = Integer.parseInt(resolveProperty);
        } else {
            i = 1;
        }
        // The bundle is reported under the fixed id 84058229 only when SamplingGate admits this
        // call and a builder exists; otherwise it is dropped silently.
        if (SamplingGate.isInPercent(AppFacade.getContext2(), i)) {
            EventBuilder store = getStore();
            if (store != null) {
                store.reportWithBundle(84058229, bundle);
            }
        }
    }

    /**
     * Maps a type to a name: 3, 14, 8 and 9 each have their own string, while 11 and every other
     * value fall through to the shared default at the end. For example, i = 11 skips the three
     * inner checks and i = 5 fails them, so both return the default.
     */
    public final String getEventName(int i) {
        String str;
        if (i != 3) {
            if (i != 11) {
                if (i == 14) {
                    return BytesHelper.concat(new byte[]{
                    }, new byte[]{
                    });
                }
                if (i == 8) {
                    return BytesHelper.concat(new byte[]{
                    }, new byte[]{
                    });
                }
                if (i == 9) {
                    return BytesHelper.concat(new byte[]{
                    }, new byte[]{
                    });
                }
            }
            str = BytesHelper.concat(new byte[]{
                    }, new byte[]{
                    });
        } else {
            str = BytesHelper.concat(new byte[]{
            }, new byte[]{
            });
        }
        return str;
    }
}
