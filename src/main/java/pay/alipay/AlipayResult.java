/*
 * Holds the three fields of an Alipay SDK result map, copied by key in the constructor;
 * handleResult reads only the status.
 */
package pay.alipay;

import android.text.TextUtils;

import java.util.Map;

import app.config.BytesHelper;

public class AlipayResult {

    public String resultStatus;
    public String result;
    public String memo;

    /**
     * A null map leaves all three fields null. Keys other than the three recognised ones are
     * ignored, and each key appears once in a map, so no field is set twice.
     */
    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, BytesHelper.concat(new byte[] {  }, new byte[] {  }))) {
                resultStatus = rawResult.get(key);
                continue;
            }
            if (TextUtils.equals(key, BytesHelper.concat(new byte[] {  }, new byte[] {  }))) {
                result = rawResult.get(key);
                continue;
            }
            if (TextUtils.equals(key, BytesHelper.concat(new byte[] {  }, new byte[] {  }))) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Renders the three fields between fixed labels; a null field prints as the text null
        // through string concatenation.
        return BytesHelper.concat(new byte[] {  }, new byte[] {  }) + resultStatus + BytesHelper.concat(new byte[] {  }, new byte[] {  })
                + memo + BytesHelper.concat(new byte[] {  }, new byte[] {  })
                + result + BytesHelper.concat(new byte[] {  }, new byte[] {  });
    }
}
