// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.shape;

import android.opengl.GLES20;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An entity with drawing settings. A touch on it does nothing unless a subclass handles it.
 */
public abstract class Shape extends Entity implements IShape {
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private boolean mCullingEnabled;
	private boolean mBlendingEnabled;
	private int mBlendFunctionSource = GLES20.GL_SRC_ALPHA;
	private int mBlendFunctionDestination = GLES20.GL_ONE_MINUS_SRC_ALPHA;
	/**
	 * This is null until setShaderProgram is called, unlike AndEngine, where each shape is built
	 * with a shader program.
	 */
	private ShaderProgram mShaderProgram;

	public Shape(final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Not used by the game; shapes never report a collision.
	 */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		// AndEngine tests real overlap for rectangles and lines, but here every pair misses.
		return false;
	}

	@Override
	public boolean isCullingEnabled() {
		return this.mCullingEnabled;
	}

	@Override
	public void setCullingEnabled(final boolean pCullingEnabled) {
		this.mCullingEnabled = pCullingEnabled;
	}

	@Override
	public boolean isBlendingEnabled() {
		return this.mBlendingEnabled;
	}

	@Override
	public void setBlendingEnabled(final boolean pBlendingEnabled) {
		this.mBlendingEnabled = pBlendingEnabled;
	}

	@Override
	public int getBlendFunctionSource() {
		return this.mBlendFunctionSource;
	}

	@Override
	public int getBlendFunctionDestination() {
		return this.mBlendFunctionDestination;
	}

	@Override
	public void setBlendFunctionSource(final int pBlendFunctionSource) {
		this.mBlendFunctionSource = pBlendFunctionSource;
	}

	@Override
	public void setBlendFunctionDestination(final int pBlendFunctionDestination) {
		this.mBlendFunctionDestination = pBlendFunctionDestination;
	}

	@Override
	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		this.mBlendFunctionSource = pBlendFunctionSource;
		this.mBlendFunctionDestination = pBlendFunctionDestination;
	}

	@Override
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	/**
	 * Nothing is drawn, so there is no vertex buffer.
	 */
	@Override
	public IVertexBufferObject getVertexBufferObject() {
		// AndEngine returns the shape's own buffer here.
		return null;
	}

	@Override
	public ShaderProgram getShaderProgram() {
		return this.mShaderProgram;
	}

	@Override
	public void setShaderProgram(final ShaderProgram pShaderProgram) {
		this.mShaderProgram = pShaderProgram;
	}
}
