// Stand-in for the AndEngine engine: it renders nothing.
package org.andengine.entity.scene.background;

public interface IBackground {
}
