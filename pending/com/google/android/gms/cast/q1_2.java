/*
 * A result that carries only a Status. Its r1_2 argument is not stored, and a() always returns
 * null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import androidx.annotation.Nullable;

final class q1_2 implements l_2.a_2
{
	final Status status;

	q1_2(r1_2 operation, Status status)
	{
		this.status = status;
	}

	@Nullable
	@Override
	public final JSONObject a()
	{
		return null;
	}

	@Override
	public final Status getStatus()
	{
		return status;
	}
}
