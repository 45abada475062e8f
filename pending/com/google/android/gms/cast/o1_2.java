/*
 * Implements MessageSender by forwarding each message through Cast.CastApi.sendMessage on a
 * GoogleApiClient that callers install with setApiClient. It also hands out request ids.
 */
package com.google.android.gms.cast;

import androidx.annotation.Nullable;

import castinternal.MessageSender;

final class o1_2 implements MessageSender
{
	@Nullable
	private com.google.android.gms.common.api.GoogleApiClient apiClient;
	final l_2 owner;
	/**
	 * The counter starts at 0 and nextRequestId pre-increments it, so the first id returned is 1.
	 */
	private long counter;

	public o1_2(l_2 owner)
	{
		this.owner = owner;
		counter = 0;
	}

	@Override
	public final void sendMessage(String namespace, String message, long requestId, @Nullable String senderId)
	{
		com.google.android.gms.common.api.GoogleApiClient apiClient = this.apiClient;
		// Sending with no client installed throws instead of queuing the message.
		if (apiClient == null)
		{
			throw new IllegalStateException("No GoogleApiClient available");
		}
		Cast.CastApi.sendMessage(apiClient, namespace, message).setResultCallback(new n1_2(this, requestId));
	}

	public final void setApiClient(@Nullable com.google.android.gms.common.api.GoogleApiClient apiClient)
	{
		this.apiClient = apiClient;
	}

	@Override
	public final long nextRequestId()
	{
		return ++counter;
	}
}
