package intents;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import annotations.MayBeNull;

import api.ApiMarker;

import receiver.BaseIntentReceiver;

import scope.ScopeMarker;

@ApiMarker
@ScopeMarker
public abstract class IntentSupport extends BaseIntentReceiver {
  /** Returns false for a null intent, otherwise defers to the base receiver. */
  @ApiMarker
  public static boolean canHandle(@NonNull Context context, @MayBeNull Intent intent) {
    // A null intent is rejected here, so the base receiver only ever receives a non-null intent.
    if (intent == null) {
      return false;
    }
    return BaseIntentReceiver.handleIntent(intent);
  }
}
