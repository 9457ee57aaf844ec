// Part of the DKVideoPlayer stand-in (see VideoView.java): the player engine choice.
package xyz.doikki.videoplayer.player;

public class PlayerFactory {
}
