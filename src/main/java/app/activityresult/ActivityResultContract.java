/*
 * Abstract contract that builds a launch Intent from an input object and turns a result code and
 * returned Intent into an output object.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityResultContract {

  @NonNull
  public abstract Intent createIntent(@NonNull Context host, Object obj);

  @Nullable
  public abstract Object parseResult(int i, @Nullable Intent intent);

  /**
   * The base implementation always returns null; subclasses may override it.
   */
  @Nullable
  public ResultGate createSynchronousResult(@NonNull Context host, Object obj) {
    return null;
  }
}
