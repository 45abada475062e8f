package com.google.android.gms.cast;

public final class y_2 implements Runnable
{
	public final f0_2 session;
	public final int channelId;

	public y_2(f0_2 session, int channelId)
	{
		this.session = session;
		this.channelId = channelId;
	}

	@Override
	public final void run()
	{
		f0_2 session = this.session;
		int channelId = this.channelId;
        // session.d is read when run executes, not when this Runnable is created.
        g0_2.o0(session.d).b(channelId);
	}
}
