/*
 * Android Handler bound to the calling thread's Looper or to a given Looper, which also keeps the
 * main thread's Looper in a field.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler
{
	private final Looper mainLooper;

	public MainThreadHandler()
	{
		super();
		this.mainLooper = Looper.getMainLooper();
	}

	public MainThreadHandler(Looper looper)
	{
		super(looper);
		this.mainLooper = Looper.getMainLooper();
	}
}
