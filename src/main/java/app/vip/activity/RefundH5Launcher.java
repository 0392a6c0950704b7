/*
 * Starts the refund H5 activity from any Context.
 */
package app.vip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brilaria.lazyprofit.activity.RefundH5Activity;

import app.config.BytesHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 打开退款H5页的入口。
 */
public final class RefundH5Launcher {

  /**
   * 启动退款H5页
   */
  public static final void start(Context context) {
    Intrinsics.checkNotNullParameter(context, BytesHelper.concat(new byte[]{}, new byte[]{}));
    Intent intent = new Intent(context, RefundH5Activity.class);
    // Android rejects an activity start from a non-Activity context, such as the application
    // context, unless FLAG_ACTIVITY_NEW_TASK is set.
    if (!(context instanceof Activity)) {
      // 如果context不是Activity，添加FLAG_ACTIVITY_NEW_TASK
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
