/*
 * Serves as the process-wide handler for uncaught exceptions, which
 * YanosikApplication.initializeBase installs. For each crash it logs the throwable and its full
 * stack trace text, tries to shut the application's services down through uninitialize, and then
 * passes the same thread and throwable to the handler that was installed before it.
 */
package pl.lorletix.yanosik.mobi.android.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.Logger2;

/**
 * Centralized application exception handler.
 *
 */
class AppCrashHandler implements Thread.UncaughtExceptionHandler
{

	final YanosikApplication	app;

	AppCrashHandler(YanosikApplication app)
	{
		super();
		this.app = app;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e)
	{
		Logger.logInfo( "uncaughtException - 1" );
		{
			final Writer result = new StringWriter();
			final PrintWriter printWriter = new PrintWriter( result );
			e.printStackTrace( printWriter );
			Logger.logException( "UncaughtExceptionHandler", e );
			Logger2.logError( result.toString() );
			// A failure during shutdown is logged instead of thrown, so the previous handler is
			// still called.
			try
			{
				this.app.uninitialize();
			}
			catch (Exception e2)
			{
				Logger.logException( e2 );
			}
			// When no handler was installed before, the exception ends here after logging.
			if ( this.app.defaultUncaughtHandler != null )
			{
				this.app.defaultUncaughtHandler.uncaughtException( t, e );
			}
		}
	}
}
