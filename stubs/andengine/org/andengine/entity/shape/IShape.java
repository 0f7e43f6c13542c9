// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An entity that can be touched. The drawing settings are kept but nothing is drawn.
 */
public interface IShape extends IEntity, ITouchArea {
	boolean collidesWith(IShape pOtherShape);

	boolean isCullingEnabled();

	void setCullingEnabled(boolean pCullingEnabled);

	boolean isBlendingEnabled();

	void setBlendingEnabled(boolean pBlendingEnabled);

	int getBlendFunctionSource();

	int getBlendFunctionDestination();

	void setBlendFunctionSource(int pBlendFunctionSource);

	void setBlendFunctionDestination(int pBlendFunctionDestination);

	void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination);

	VertexBufferObjectManager getVertexBufferObjectManager();

	IVertexBufferObject getVertexBufferObject();

	ShaderProgram getShaderProgram();

	void setShaderProgram(ShaderProgram pShaderProgram);
}
