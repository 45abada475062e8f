package com.google.android.gms.cast;

public final class y_2 implements Runnable
{
	public final zzbs session;
	public final int channelId;

	public y_2(zzbs session, int channelId)
	{
		this.session = session;
		this.channelId = channelId;
	}

	@Override
	public final void run()
	{
		zzbs session = this.session;
		int channelId = this.channelId;
        // session.zza is read when run executes, not when this Runnable is created.
        zzbt.zzp(session.zza).onApplicationDisconnected(channelId);
	}
}
