// Stand-in for AndEngine's IResolutionPolicy: a marker interface.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
