/*
 * A result holding a Status plus optional JSON custom data, which a() returns. p1_2 builds it when
 * a request completes.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import androidx.annotation.Nullable;

final class s1_2 implements l_2.a_2
{
	private final Status status;
	@Nullable
	private final JSONObject customData;

	s1_2(Status status, @Nullable JSONObject customData)
	{
		this.status = status;
		this.customData = customData;
	}

	@Nullable
	@Override
	public final JSONObject a()
	{
		return customData;
	}

	@Override
	public final Status getStatus()
	{
		return status;
	}
}
