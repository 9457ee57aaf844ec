// Part of the DKVideoPlayer stand-in (see ../player/VideoView.java): the ijkplayer engine choice.
package xyz.doikki.videoplayer.ijk

import xyz.doikki.videoplayer.player.PlayerFactory

class IjkPlayerFactory private constructor() : PlayerFactory() {
    companion object {
        @JvmStatic
        fun create() = IjkPlayerFactory()
    }
}
