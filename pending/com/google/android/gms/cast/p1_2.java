/*
 * Turns StatusCallback events into the result of its r1_2 operation. A replaced request yields a
 * q1_2 with status 2103. A completed one yields an s1_2 with the given status and any JSON data.
 */
package com.google.android.gms.cast;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import androidx.annotation.Nullable;

import castinternal.JsonResponse;
import app.cast2.StatusCallback;

final class p1_2 implements StatusCallback
{
	final r1_2 owner;

	p1_2(r1_2 owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onRequestReplaced(long requestId)
	{
		try
		{
			// setResult throws IllegalStateException if a result was already set; the exception is
			// logged, not rethrown.
			owner.setResult(new q1_2(owner, new Status(2103)));
		}
		catch (IllegalStateException exception)
		{
			Log.e("RemoteMediaPlayer", "Result already set when calling onRequestReplaced", exception);
		}
	}

	@Override
	public final void onRequestCompleted(long requestId, int status, @Nullable Object data)
	{
		// Any data that is not a JsonResponse, including null, gives a result without custom data.
		JsonResponse response = data instanceof JsonResponse ? (JsonResponse) data : null;
		try
		{
			owner.setResult(new s1_2(new Status(status), response != null ? response.data : null));
		}
		catch (IllegalStateException exception)
		{
			Log.e("RemoteMediaPlayer", "Result already set when calling onRequestCompleted", exception);
		}
	}
}
