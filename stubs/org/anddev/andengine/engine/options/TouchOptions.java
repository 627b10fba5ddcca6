// Stand-in for AndEngine's TouchOptions: the flag is ignored; touches run on the main thread.
package org.anddev.andengine.engine.options;

public class TouchOptions {
    public TouchOptions setRunOnUpdateThread(boolean runOnUpdateThread) { return this; }
}
