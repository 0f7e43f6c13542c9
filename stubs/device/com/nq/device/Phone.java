// Stand-in for the phone: runs PoolGameActivity under Robolectric on an 800x480 landscape screen and
// drives it with touches, keys, the trackball, the lifecycle and the clock; reads back the shown
// Android dialog and the engine's entity tree. Used by the start command and by the tests.
package com.nq.device;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.nq.game.pool.PoolGameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Phone
{

	public final ActivityController<PoolGameActivity> controller;
	public final PoolGameActivity activity;

	/** Launches the activity through its whole start-up and lets the game be created. */
	public Phone()
	{
		this.controller = Robolectric.buildActivity( PoolGameActivity.class ).setup();
		this.activity = this.controller.get();
		this.waitSeconds( 0.1f );
	}

	public Engine getEngine()
	{
		return this.activity.getEngine();
	}

	public void waitSeconds( final float pSeconds )
	{
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( ( long ) ( pSeconds * 1000 ) ) );
	}

	public void press( final float pX, final float pY )
	{
		this.touch( MotionEvent.ACTION_DOWN, pX, pY );
	}

	public void move( final float pX, final float pY )
	{
		this.touch( MotionEvent.ACTION_MOVE, pX, pY );
	}

	public void release( final float pX, final float pY )
	{
		this.touch( MotionEvent.ACTION_UP, pX, pY );
	}

	/** A press and a release, with one engine update between them, as a finger would give. */
	public void tap( final float pX, final float pY )
	{
		this.press( pX, pY );
		this.waitSeconds( 0.05f );
		this.release( pX, pY );
		this.waitSeconds( 0.05f );
	}

	/** Taps the centre of the visible entity showing the text; false when none shows it. */
	public boolean tap( final String pLabel )
	{
		final float[] rect = this.find( pLabel );
		if ( rect == null )
		{
			return false;
		}
		this.tap( ( rect[0] + rect[2] ) / 2, ( rect[1] + rect[3] ) / 2 );
		return true;
	}

	private void touch( final int pAction, final float pX, final float pY )
	{
		final long time = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain( time, time, pAction, pX, pY, 0 );
		this.view().dispatchTouchEvent( event );
		event.recycle();
	}

	private View view()
	{
		return this.activity.getWindow().getDecorView();
	}

	/** back, menu or search. The menu key opens the options menu as the system does. */
	public void key( final String pName )
	{
		if ( "menu".equals( pName ) )
		{
			final RoboMenu menu = new RoboMenu( this.activity );
			if ( this.activity.onCreatePanelMenu( Window.FEATURE_OPTIONS_PANEL, menu ) )
			{
				this.activity.onPreparePanel( Window.FEATURE_OPTIONS_PANEL, null, menu );
			}
			return;
		}
		final int code = "back".equals( pName ) ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_SEARCH;
		this.activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, code ) );
		this.activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_UP, code ) );
	}

	public void trackball( final boolean pDown )
	{
		final long time = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain( time, time, pDown ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 0, 0, 0 );
		this.activity.dispatchTrackballEvent( event );
		event.recycle();
	}

	public void pause()
	{
		this.controller.pause();
	}

	public void resume()
	{
		this.controller.resume();
	}

	/** Ends the activity as the system does: pause, stop, destroy. */
	public void close()
	{
		this.controller.pause().stop().destroy();
	}

	public boolean isFinishing()
	{
		return this.activity.isFinishing();
	}

	/** The topmost dialog of this activity: the last shown of those still showing. */
	public Dialog getDialog()
	{
		// Robolectric keeps the dialogs of every activity, in the order shown; only this activity's count.
		final List<Dialog> shown = ShadowDialog.getShownDialogs();
		for ( int i = shown.size() - 1; i >= 0; i-- )
		{
			final Dialog dialog = shown.get( i );
			Context context = dialog.getContext();
			while ( context instanceof ContextWrapper && context != this.activity )
			{
				context = ( ( ContextWrapper ) context ).getBaseContext();
			}
			if ( dialog.isShowing() && context == this.activity )
			{
				return dialog;
			}
		}
		return null;
	}

	/** Title, message or items, and buttons of the topmost dialog; "no dialog" when none shows. */
	public String dialog()
	{
		final Dialog dialog = this.getDialog();
		if ( dialog == null )
		{
			return "no dialog";
		}
		final StringBuilder text = new StringBuilder( "dialog" );
		if ( dialog instanceof AlertDialog )
		{
			final ShadowAlertDialog alert = shadowOf( ( AlertDialog ) dialog );
			append( text, "title", alert.getTitle() );
			append( text, "message", alert.getMessage() );
			if ( alert.getView() instanceof TextView )
			{
				append( text, "message", ( ( TextView ) alert.getView() ).getText() );
			}
			if ( ( ( AlertDialog ) dialog ).getListView() != null )
			{
				for ( CharSequence item : alert.getItems() )
				{
					append( text, "item", item );
				}
			}
			final String[] names = { "positive", "negative", "neutral" };
			final int[] buttons = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL };
			for ( int i = 0; i < buttons.length; i++ )
			{
				final Button button = ( ( AlertDialog ) dialog ).getButton( buttons[i] );
				if ( button != null && button.getVisibility() == View.VISIBLE && button.getText().length() > 0 )
				{
					append( text, names[i], button.getText() );
				}
			}
		}
		else
		{
			append( text, "title", shadowOf( dialog ).getTitle() );
			final View message = dialog.findViewById( android.R.id.message );
			if ( message instanceof TextView )
			{
				append( text, "message", ( ( TextView ) message ).getText() );
			}
		}
		return text.toString();
	}

	private static void append( final StringBuilder pText, final String pName, final CharSequence pValue )
	{
		if ( pValue != null && pValue.length() > 0 )
		{
			pText.append( "\n  " ).append( pName ).append( ": " ).append( pValue );
		}
	}

	/** Presses positive, negative or neutral on the topmost alert dialog. */
	public void dialog( final String pButton )
	{
		final int which = "positive".equals( pButton ) ? AlertDialog.BUTTON_POSITIVE
				: "negative".equals( pButton ) ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
		( ( AlertDialog ) this.getDialog() ).getButton( which ).performClick();
		shadowOf( Looper.getMainLooper() ).idle();
	}

	/** The scene, the overlay menus and the HUD as a tree of visible entities, then the dialog. */
	public String screen()
	{
		final StringBuilder text = new StringBuilder();
		final Engine engine = this.getEngine();
		Scene scene = engine.getScene();
		while ( scene != null )
		{
			this.print( text, scene, 0 );
			scene = scene.getChildScene();
		}
		if ( engine.getCamera().getHUD() != null )
		{
			this.print( text, engine.getCamera().getHUD(), 0 );
		}
		return text.append( this.dialog() ).toString();
	}

	private void print( final StringBuilder pText, final Entity pEntity, final int pDepth )
	{
		if ( !pEntity.isVisible() )
		{
			return;
		}
		final Object label = this.label( pEntity );
		final float[] rect = this.rectangle( pEntity );
		if ( pDepth == 0 || label != null || rect != null )
		{
			for ( int i = 0; i < pDepth; i++ )
			{
				pText.append( "  " );
			}
			pText.append( pEntity.getClass().getSimpleName().length() > 0 ? pEntity.getClass().getSimpleName() : pEntity.getClass().getSuperclass().getSimpleName() );
			if ( rect != null )
			{
				pText.append( String.format( " [%.0f,%.0f %.0fx%.0f]", rect[0], rect[1], rect[2] - rect[0], rect[3] - rect[1] ) );
			}
			if ( label != null )
			{
				pText.append( ' ' ).append( label );
			}
			pText.append( '\n' );
		}
		for ( int i = 0; i < pEntity.getChildCount(); i++ )
		{
			this.print( pText, ( Entity ) pEntity.getChildByIndex( i ), pDepth + 1 );
		}
	}

	private Object label( final IEntity pEntity )
	{
		if ( pEntity instanceof Text )
		{
			return "\"" + ( ( Text ) pEntity ).getText().toString().replace( "\n", "\\n" ) + "\"";
		}
		if ( pEntity instanceof AnimatedSprite )
		{
			return "tile " + ( ( AnimatedSprite ) pEntity ).getCurrentTileIndex();
		}
		return null;
	}

	/** The entity's rectangle in screen pixels (left, top, right, bottom), or null for a plain entity. */
	public float[] rectangle( final IEntity pEntity )
	{
		if ( !( pEntity instanceof RectangularShape ) )
		{
			return null;
		}
		final RectangularShape shape = ( RectangularShape ) pEntity;
		final float[] box = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for ( int corner = 0; corner < 4; corner++ )
		{
			final float[] scene = shape.convertLocalToSceneCoordinates( corner % 2 * shape.getWidth(), corner / 2 * shape.getHeight() );
			final float[] screen = this.toScreen( pEntity, scene[0], scene[1] );
			box[0] = Math.min( box[0], screen[0] );
			box[1] = Math.min( box[1], screen[1] );
			box[2] = Math.max( box[2], screen[0] );
			box[3] = Math.max( box[3], screen[1] );
		}
		return box;
	}

	/** Scene coordinates to screen pixels; under a camera scene they are relative to the camera. */
	private float[] toScreen( final IEntity pEntity, final float pX, final float pY )
	{
		IEntity root = pEntity;
		while ( root.getParent() != null )
		{
			root = root.getParent();
		}
		final Camera camera = this.getEngine().getCamera();
		return root instanceof CameraScene ? this.toScreen( pX + camera.getXMin(), pY + camera.getYMin() ) : this.toScreen( pX, pY );
	}

	/** Where a point of the game scene shows on the screen, in pixels. */
	public float[] toScreen( final float pX, final float pY )
	{
		final Camera camera = this.getEngine().getCamera();
		final View view = this.view();
		return new float[] {
				( pX - camera.getXMin() ) * view.getWidth() / camera.getWidth(),
				( pY - camera.getYMin() ) * view.getHeight() / camera.getHeight() };
	}

	/** The screen rectangle of the topmost visible entity showing the text, or null: the HUD, then the overlay scenes, then the scene. */
	public float[] find( final String pLabel )
	{
		final Engine engine = this.getEngine();
		final List<Scene> scenes = new ArrayList<Scene>();
		for ( Scene scene = engine.getScene(); scene != null; scene = scene.getChildScene() )
		{
			scenes.add( 0, scene );
		}
		if ( engine.getCamera().getHUD() != null )
		{
			scenes.add( 0, engine.getCamera().getHUD() );
		}
		for ( Scene scene : scenes )
		{
			final float[] found = this.find( scene, pLabel );
			if ( found != null )
			{
				return found;
			}
		}
		return null;
	}

	private float[] find( final Entity pEntity, final String pLabel )
	{
		if ( !pEntity.isVisible() )
		{
			return null;
		}
		if ( pEntity instanceof Text && ( ( Text ) pEntity ).getText().toString().equals( pLabel ) )
		{
			return this.rectangle( pEntity );
		}
		for ( int i = pEntity.getChildCount() - 1; i >= 0; i-- )
		{
			final float[] found = this.find( ( Entity ) pEntity.getChildByIndex( i ), pLabel );
			if ( found != null )
			{
				return found;
			}
		}
		return null;
	}
}
