// Stand-in for the phone's screen and buttons: the start command. Starts PoolGameActivity on the
// Phone stand-in and carries out the commands read from standard input, one a line.
package com.nq.device;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith( RobolectricTestRunner.class )
public class PhoneConsole
{
	public static void main( final String[] pArguments )
	{
		// Robolectric keeps a non-daemon main thread, so the run ends here.
		System.exit( JUnitCore.runClasses( PhoneConsole.class ).wasSuccessful() ? 0 : 1 );
	}

	@Test
	public void run() throws Exception
	{
		final Phone phone = new Phone();
		System.out.println( "started: tap, press, move, release X Y | tap LABEL | wait S | key back|menu|search"
				+ " | trackball down|up | pause | resume | dialog [positive|negative|neutral] | screen | quit" );
		final BufferedReader in = new BufferedReader( new InputStreamReader( System.in ) );
		String line;
		while ( !phone.isFinishing() && ( line = in.readLine() ) != null )
		{
			final String[] word = line.trim().split( "\\s+", 2 );
			final String arg = word.length > 1 ? word[1] : "";
			try
			{
				System.out.println( "> " + line.trim() + "\n" + run( phone, word[0], arg ) );
			}
			catch ( RuntimeException e )
			{
				System.out.println( "> " + line.trim() + "\nerror: " + e );
			}
		}
		System.out.println( phone.isFinishing() ? "activity finished" : "end of input" );
	}

	private static String run( final Phone pPhone, final String pCommand, final String pArgument )
	{
		final String[] xy = pArgument.split( "\\s+" );
		switch ( pCommand )
		{
			case "tap":
				if ( xy.length == 2 && xy[0].matches( "[-0-9.]+" ) && xy[1].matches( "[-0-9.]+" ) )
				{
					pPhone.tap( Float.parseFloat( xy[0] ), Float.parseFloat( xy[1] ) );
					return "tapped";
				}
				return pPhone.tap( pArgument ) ? "tapped " + pArgument : "no visible \"" + pArgument + "\"";
			case "press":
				pPhone.press( Float.parseFloat( xy[0] ), Float.parseFloat( xy[1] ) );
				return "pressed";
			case "move":
				pPhone.move( Float.parseFloat( xy[0] ), Float.parseFloat( xy[1] ) );
				return "moved";
			case "release":
				pPhone.release( Float.parseFloat( xy[0] ), Float.parseFloat( xy[1] ) );
				return "released";
			case "wait":
				pPhone.waitSeconds( Float.parseFloat( pArgument ) );
				return "waited " + pArgument + " s";
			case "key":
				pPhone.key( pArgument );
				return "key " + pArgument;
			case "trackball":
				pPhone.trackball( "down".equals( pArgument ) );
				return "trackball " + pArgument;
			case "pause":
				pPhone.pause();
				return "paused";
			case "resume":
				pPhone.resume();
				return "resumed";
			case "dialog":
				if ( pArgument.length() > 0 && pPhone.getDialog() != null )
				{
					pPhone.dialog( pArgument );
					return "pressed " + pArgument;
				}
				return pPhone.dialog();
			case "screen":
				return pPhone.screen();
			case "quit":
				pPhone.activity.finish();
				return "quit";
			default:
				return "unknown command";
		}
	}
}
