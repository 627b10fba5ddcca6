// Stand-in for AndEngine's FillResolutionPolicy: no behaviour.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
