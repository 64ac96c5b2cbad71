package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * Abstracts the clock so a fixed or fake time can be supplied.
 * 提供对基于时间的操作的访问。 等效于{@link android.os.SystemClock}。
 */
public interface TimeSource {
  long getTimeMillis();

  /**
   * 默认实现
   */
  TimeSource DEFAULT = new SystemTimeSource();

  /**
   * 从系统启动开始返回毫秒数，不包括深度睡眠时间
   */
  long uptimeMillis();

  /**
   * 返回自系统启动以来经过的毫秒数。 包括深度睡眠时间。
   */
  long elapsedRealtime();

  void start();

  /**
   * Returns the project's LooperHandler for the given looper. The callback may be null.
   */
  LooperHandler createHandler(Looper looper, @Nullable Handler.Callback callback);
}
