// Stand-in for AndEngine's MusicManager: an empty holder.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
