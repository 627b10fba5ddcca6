// Stand-in for AndEngine's Music: remembers whether it plays, plays no sound.
package org.anddev.andengine.audio.music;

public class Music {
    private boolean playing;

    public void play() { playing = true; }
    public void pause() { playing = false; }
    public void resume() { playing = true; }
    public void stop() { playing = false; }
    public boolean isPlaying() { return playing; }
    public void setLooping(boolean looping) {}
}
