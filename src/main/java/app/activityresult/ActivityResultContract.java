package app.activityresult;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.D_2;

public abstract class ActivityResultContract {

  @NonNull
  public abstract Intent createIntent(@NonNull D_2 host, Object obj);

  @Nullable
  public abstract Object parseResult(int i, @Nullable Intent intent);

  /**
   * Returns null unless overridden, meaning no synchronous result is available.
   */
  @Nullable
  public ResultGate createSynchronousResult(@NonNull D_2 host, Object obj) {
    return null;
  }
}
