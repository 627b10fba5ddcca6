// Stand-in for AndEngine's Background: a base type; draws nothing.
package org.anddev.andengine.entity.scene.background;

public class Background {
}
