// Stand-in for DKVideoPlayer's xyz.doikki.videoplayer.player.VideoView (dkplayer-java with the ijkplayer
// native decoder, JitPack-only and native): the called members, playing through Android's own
// android.widget.VideoView (MediaPlayer) instead of ijkplayer.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final android.widget.VideoView player;
    private MediaPlayer mediaPlayer;
    private OnStateChangeListener listener;
    private boolean looping;
    private boolean mute;
    private String url;
    private int playState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(-1, -1));
        player.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            mp.setLooping(looping);
            setMute(mute);
            state(STATE_PREPARED);
            state(STATE_PLAYING);
        });
        player.setOnCompletionListener(mp -> state(STATE_PLAYBACK_COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            state(STATE_ERROR);
            return true;
        });
    }

    private void state(int state) {
        playState = state;
        if (listener != null) listener.onPlayStateChanged(state);
    }

    public int getCurrentPlayState() {
        return playState;
    }

    /**
     * Empty here, so playback always goes through android.widget.VideoView, unlike DKVideoPlayer,
     * which builds its engine from this factory.
     */
    public void setPlayerFactory(PlayerFactory factory) {
    }

    /**
     * Ignored here; DKVideoPlayer attaches the controller's UI.
     */
    public void setVideoController(Object controller) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        float volume = mute ? 0f : 1f;
        if (mediaPlayer != null) mediaPlayer.setVolume(volume, volume);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (url == null) return;
        state(STATE_PREPARING);
        player.setVideoURI(Uri.parse(url));
        player.start();
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            state(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            player.start();
            state(STATE_PLAYING);
        }
    }

    public void release() {
        player.stopPlayback();
        mediaPlayer = null;
        state(STATE_IDLE);
    }
}
